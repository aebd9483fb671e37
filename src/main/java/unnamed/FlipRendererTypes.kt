package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/*
 * FlipRenderer's own types that have no file in the tree, written from its uses. The renderer has
 * two modes with a set each: mode 0 (the fold engine PageCurlView) queues LegacyCommands and draws
 * a ClassicTurnState; mode 1 (the slide engine PageFlipView2) queues Commands and draws a
 * TurnState. Both modes keep their pages by ClassicPageSlot.
 */

/** A command mode 0 queues for the GL thread; each frame applies the queue before drawing. */
interface LegacyCommand

/** Uploads [bitmap] into [slot]'s texture, or empties the slot for a null or recycled bitmap. */
class LegacyBitmapCommand(@JvmField val slot: ClassicPageSlot, @JvmField val bitmap: Bitmap?) : LegacyCommand

/** A forward turn finished: PREV takes CURRENT, CURRENT takes NEXT, NEXT is emptied. */
object ForwardCommitEvent : LegacyCommand

/** A backward turn finished: NEXT takes CURRENT, CURRENT takes PREV, PREV is emptied. */
object BackwardCommitEvent : LegacyCommand

/** Frees every page texture (a jump to another page); the paper stays. */
object ResetEvent : LegacyCommand

/** Frees every page texture (the view closes). */
object CloseEvent : LegacyCommand

/** Sets ([bitmap]) or removes (null) the paper texture. */
class ThemeChangeEvent(@JvmField val bitmap: Bitmap?) : LegacyCommand

/** A command mode 1 queues for the GL thread (BitmapSlotKey uploads a page). */
interface Command

/** Mode 1's ResetToIdle (mode 0's: drops the drawn turn unless the generation moved on). */
class CancelCommand(@JvmField val generation: Int) : Command

/** Mode 1's [ForwardCommitEvent]. */
object ForwardCommitCommand : Command

/** Mode 1's [BackwardCommitEvent]. */
object BackwardCommitCommand : Command

/** Mode 1's [ResetEvent]. */
object ResetCommand : Command

/** Mode 1's [CloseEvent]. */
object CloseCommand : Command

/** Mode 1's [ThemeChangeEvent]: sets or removes the paper texture. */
class RecycleCommand(@JvmField val bitmap: Bitmap?) : Command

/** Where a mode-0 turn stands: none, forward or backward. */
enum class ClassicTurnPhase { IDLE, FORWARD, BACKWARD }

/** Where a mode-1 turn stands: none, forward or backward. */
enum class TurnPhase { IDLE, FORWARD, BACKWARD }

/**
 * A released mode-0 turn gliding from the page rectangle [from] (fold at [fromProgress] of its
 * width) to [to] ([toProgress]), [alpha] of the way; the touch point is mapped from [reference].
 */
class ClassicSettleState(
    @JvmField val from: Float2,
    @JvmField val fromProgress: Float,
    @JvmField val to: Float2,
    @JvmField val toProgress: Float,
    @JvmField val alpha: Float,
    @JvmField val reference: Float2,
)

/** Mode 1's [ClassicSettleState]. */
class SettleState(
    @JvmField val from: RectF,
    @JvmField val fromProgress: Float,
    @JvmField val to: RectF,
    @JvmField val toProgress: Float,
    @JvmField val alpha: Float,
    @JvmField val reference: RectF,
)

/**
 * The mode-0 turn FlipRenderer draws (its pendingFlip): the phase, the fold's start and end
 * progress (both null until the page is grabbed), the touch point, which edge the corner starts on
 * ([swapEdges]: the bottom) and the glide after release ([settle]).
 */
class ClassicTurnState(
    @JvmField val phase: ClassicTurnPhase,
    @JvmField val startProgress: Float?,
    @JvmField val endProgress: Float?,
    @JvmField val touchX: Float,
    @JvmField val touchY: Float,
    @JvmField val edgeY: Float,
    @JvmField val swapEdges: Boolean,
    @JvmField val invertDirection: Boolean,
    @JvmField val slotOrder: Boolean,
    @JvmField val settle: ClassicSettleState?,
)

/** Mode 1's [ClassicTurnState]. */
class TurnState(
    @JvmField val phase: TurnPhase,
    @JvmField val startProgress: Float?,
    @JvmField val endProgress: Float?,
    @JvmField val touchX: Float,
    @JvmField val touchY: Float,
    @JvmField val edgeY: Float?,
    @JvmField val swapEdges: Boolean,
    @JvmField val invertDirection: Boolean,
    @JvmField val slotOrder: Boolean,
    @JvmField val settle: SettleState?,
)

/** A direct, natively ordered float buffer of [count] floats (the GL vertex buffers). */
object FloatBuffers {
    @JvmStatic
    fun allocate(count: Int): FloatBuffer =
        ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
}

/** Mode 0's name for [FloatBuffers.allocate]. */
object GlBuffers {
    @JvmStatic
    fun newFloatBuffer(count: Int): FloatBuffer = FloatBuffers.allocate(count)
}
