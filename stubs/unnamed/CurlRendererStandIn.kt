package unnamed

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import java.util.EnumMap
import java.util.concurrent.ConcurrentLinkedQueue
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/*
 * STAND-IN for the curl view's OpenGL renderer (CurlView's `RenderState` and `PageGlRenderer`; the
 * first commit's GL renderer is CurlRenderer.java, out of the build: its tuning constants, buffers and
 * shaders are not rebuilt). It keeps the state the view hands the renderer (the curl's side and
 * progress, zoom and pan, colours) and applies the view's commands to its three page slots as
 * CurlRenderer.onDrawFrame does (upload, rotate forward/backward, clear, release, reset the active
 * curl, paper texture), but draws no page: a frame only clears to the background colour.
 */

/** A command the curl view queues for its renderer (CurlRenderer's RenderCommand). */
interface ResetKey

/** The curl finished forward: LEFT takes FRONT, FRONT takes RIGHT, RIGHT is emptied (RotateForward). */
object TurnForwardCommand : ResetKey

/** The curl finished backward: RIGHT takes FRONT, FRONT takes LEFT, LEFT is emptied (RotateBackward). */
object TurnBackCommand : ResetKey

/** Drops every slot's page (ClearAllPages). */
object ClearCommand : ResetKey

/** Releases every slot's page when the view closes (ReleaseAllPages). */
object ReleaseCommand : ResetKey

/** Sets ([bitmap]) or removes (null) the paper texture (SetBitmapCommand). */
data class ThemeCommand(val bitmap: Bitmap?) : ResetKey

/** Puts [bitmap] into [side], or empties it for null (BitmapUpload). */
data class SlotUpload(val side: PageSide, val bitmap: Bitmap?) : ResetKey

/** The curl view's renderer state (see the top of this file). */
class RenderState {
    @JvmField val commandQueue = ConcurrentLinkedQueue<ResetKey>()
    /** Bumped for each new curl; a ResetActive of an older id is ignored. */
    @JvmField @Volatile var curPageId = 0
    /** The slot that curls now (FRONT forward, LEFT backward), or null when no page curls. */
    @JvmField @Volatile var currentSide: PageSide? = null
    /** 25 lies flat; a forward curl runs down to -1.25, a backward one starts at -3.125. */
    @JvmField @Volatile var curlProgress = 25f
    @JvmField @Volatile var zoom = 1f
    @JvmField @Volatile var offsetX = 0f
    @JvmField @Volatile var offsetY = 0f
    var panX: Float
        get() = offsetX
        set(value) { offsetX = value }
    var panY: Float
        get() = offsetY
        set(value) { offsetY = value }
    @JvmField @Volatile var firstReady = false
    @JvmField @Volatile var lastUpdate = 0L
    @JvmField @Volatile var placeholder: Bitmap? = null
    @JvmField @Volatile var restoreStarted = false
    @JvmField @Volatile var ready = false
    @JvmField @Volatile var red = 0f
    @JvmField @Volatile var green = 0f
    @JvmField @Volatile var blue = 0f
    @JvmField @Volatile var rtl = false
    @JvmField @Volatile var stretch = false
    @JvmField @Volatile var shadowDepth = 0f
    @JvmField @Volatile var shadeAmount = 0f
    @JvmField @Volatile var curlRadius = 1f
    @JvmField var onIdle: (() -> Unit)? = null
    @JvmField var frameListener: OwnerActionHandler? = null
    @JvmField var idleListener: OwnerActionHandler? = null

    private val slots = EnumMap<PageSide, Bitmap>(PageSide::class.java)
    private var paper: Bitmap? = null

    /** Queues [bitmap] (null empties it) for [side]. */
    fun queueBitmap(side: PageSide, bitmap: Bitmap?) {
        commandQueue.add(SlotUpload(side, bitmap))
    }

    /** PageRenderer's name for [queueBitmap]. */
    fun setSlot(side: PageSide, bitmap: Bitmap?) = queueBitmap(side, bitmap)

    /** Zoom, pan x and pan y. */
    fun transform(): Triple<Float, Float, Float> = Triple(zoom, panX, panY)

    /** CurlRestoreTask's and ZoomGestureListener's names for [transform]. */
    fun getZoom(): Triple<Float, Float, Float> = transform()

    fun getTransform(): Triple<Float, Float, Float> = transform()

    /** The zoom and pan as the gesture listeners read them. */
    class ZoomState(@JvmField val scale: Float, @JvmField val offsetX: Float, @JvmField val offsetY: Float)

    fun currentState(): ZoomState = ZoomState(zoom, offsetX, offsetY)

    fun setTransform(zoom: Float, x: Float, y: Float) {
        this.zoom = zoom
        panX = x
        panY = y
    }

    /** Drops the active curl: no side curls and the page lies flat. */
    fun reset() {
        currentSide = null
        curlProgress = 25f
    }

    /** The page each slot holds once the queued commands are applied. */
    @Synchronized
    fun pages(): Map<PageSide, Bitmap> {
        applyCommands()
        return EnumMap(slots)
    }

    /** Applies the queued commands in order, as a frame does before it draws. */
    @Synchronized
    fun applyCommands() {
        while (true) {
            val command = commandQueue.poll() ?: return
            when (command) {
                is SlotUpload -> if (command.bitmap == null) slots.remove(command.side) else slots[command.side] = command.bitmap
                TurnForwardCommand -> rotate(PageSide.LEFT, PageSide.FRONT, PageSide.RIGHT)
                TurnBackCommand -> rotate(PageSide.RIGHT, PageSide.FRONT, PageSide.LEFT)
                ClearCommand, ReleaseCommand -> slots.clear()
                is ResetActive -> if (command.version == curPageId) reset()
                is ThemeCommand -> paper = command.bitmap
            }
        }
    }

    private fun rotate(kept: PageSide, middle: PageSide, emptied: PageSide) {
        move(middle, kept)
        move(emptied, middle)
        slots.remove(emptied)
    }

    private fun move(from: PageSide, to: PageSide) {
        val bitmap = slots[from]
        if (bitmap == null) slots.remove(to) else slots[to] = bitmap
    }
}

/** The GL renderer the curl view sets ([name] names it in logs): applies the commands, clears to the background. */
class PageGlRenderer(private val state: RenderState, val name: String) : GLSurfaceView.Renderer {
    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        state.ready = true
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        state.applyCommands()
        GLES20.glClearColor(state.red, state.green, state.blue, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }
}
