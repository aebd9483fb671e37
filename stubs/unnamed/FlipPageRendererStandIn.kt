package unnamed

import android.opengl.GLES20
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * STAND-IN for the fold page-turn view's OpenGL renderer (FlipPageView's `FlipPageRenderer`,
 * engine "flipV3"), which the tree does not hold. It draws no pages: each frame clears to the
 * page background, and a finished turn in the frame is reported once to the holder's listener
 * (ActionDispatcher kind 14), which retires the turn on the view, as the real renderer does after
 * drawing it.
 */
class FlipPageRenderer(private val holder: FoldRenderState, val engine: String) : GLSurfaceView.Renderer {
    /** The last turn reported (-1: none since the surface was made). */
    @JvmField var reportedTurn = -1L

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        reportedTurn = -1L
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        val frame = holder.state
        val background = frame.config.background
        GLES20.glClearColor(((background shr 16) and 0xff) / 255f, ((background shr 8) and 0xff) / 255f, (background and 0xff) / 255f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        val turn = frame.turn ?: return
        if (turn.finished && turn.id != reportedTurn) {
            reportedTurn = turn.id
            holder.listener?.invoke(turn.id)
        }
    }
}
