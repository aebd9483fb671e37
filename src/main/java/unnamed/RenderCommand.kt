package unnamed

import android.graphics.Bitmap
import android.util.Log

/*
 * The curl renderer's (CurlRenderer.java) own types that have no file in the tree, written from its
 * uses: the commands the curl view queues for the GL thread, the texture and zoom values it hands
 * around (its ZoomTransform is kotlin.Triple, as its callers read it), its ready callback, and its tuning constants and small maths.
 */

/** A command the curl view queues; CurlRenderer applies the queue at the start of each frame. */
interface RenderCommand

/** Puts [bitmap] into [side]'s texture, or releases the side's page for a null or recycled bitmap. */
class BitmapUpload(@JvmField val side: PageSide, @JvmField val bitmap: Bitmap?) : RenderCommand

/** The curl finished forward: LEFT takes FRONT, FRONT takes RIGHT, RIGHT is emptied. */
object RotateForward : RenderCommand

/** The curl finished backward: RIGHT takes FRONT, FRONT takes LEFT, LEFT is emptied. */
object RotateBackward : RenderCommand

/** Releases every side's page (a new document). */
object ClearAllPages : RenderCommand

/** Releases every side's page (the view closes). */
object ReleaseAllPages : RenderCommand

/** Sets ([bitmap]) or removes (null) the paper texture. */
class SetBitmapCommand(@JvmField val bitmap: Bitmap?) : RenderCommand

/** A GL texture id with the aspect ratio (width / height) of the page it holds. */
class TextureRef(@JvmField val texture: Int, @JvmField val aspect: Float)

/** Called on the GL thread once the renderer's program is ready (after each context creation). */
fun interface ReadyCallback {
    fun invoke()
}

/**
 * The curl's tuning constants. No value in the tree tells them; these are chosen so that the rules
 * CurlRenderer applies hold: a forward curl (t up to 1.05) and a backward one (t from 1.125) carry
 * the page wholly off the view, and a lifted page shades no darker than [minShade].
 */
object CurlParams {
    /** The part of the turn (t) over which the lift ramps in from 0 to [liftMax]. */
    @JvmField val rampIn = 0.15f
    /** The highest lift: the page narrows by this fraction while it curls. */
    @JvmField val liftMax = 0.3f
    /** The front page starts sliding off once t passes this. */
    @JvmField val shiftStart = 0.3f
    /** How fast the left page slides in, per unit of t. */
    @JvmField val leftSpeed = 1f
    /** The front page's wave width (fraction of 50 columns per period). */
    @JvmField val waveWidth = 0.5f
    /** The darkest the edge shadow on the page below gets. */
    @JvmField val shadowStrength = 0.35f
    /** The shadow band's width, as a fraction of the page width. */
    @JvmField val shadowBand = 0.1f
    /** Darkening per unit of height. */
    @JvmField val shadeFactor = 0.5f
    @JvmField val minShade = 0.6f
}

/** How the stand-in image fades out over a freshly arrived front page. */
object FadeCurve {
    /** The fade's length in milliseconds. */
    const val DURATION_MS = 200f

    /** The stand-in's alpha at [now] for a fade begun at [start]: 1 down to 0 once done, eased out. */
    @JvmStatic
    fun alpha(start: Long, now: Long): Float {
        val t = (now - start) / DURATION_MS
        if (t >= 1f) return 0f
        val left = 1f - t
        return left * left
    }
}

object IndexMath {
    /** The first element of cell ([row], [col]) in a row-major grid [columns] wide with [stride] elements a cell. */
    @JvmStatic
    fun gridOffset(row: Int, columns: Int, col: Int, stride: Int): Int = (row * columns + col) * stride
}

/** The curl renderer's error log. */
object Log3 {
    @JvmStatic
    fun error(message: String) {
        Log.e("ReaderPerf", message)
    }
}
