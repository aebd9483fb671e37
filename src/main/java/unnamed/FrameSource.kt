package unnamed

import android.graphics.Bitmap

/** The frames of an animated page (a GIF), decoded one at a time. */
interface FrameSource {
    val frameCount: Int

    /** How long frame [index] stays on screen. */
    fun delayMs(index: Int): Int

    /** Frame [index] as a new bitmap of [width] x [height]. */
    fun renderFrame(index: Int, width: Int, height: Int): Bitmap

    /** PageLoadTask's next frame of the page bound by [args]: at the animation's own size (replaceBitmap keeps the page's layout). */
    fun decodeFrame(index: Int, args: BindArgs): Bitmap = renderFrame(index, 0, 0)

    companion object {
        /** The animation in [bytes], or null when they are no GIF or exceed [GifLoader]'s limits. */
        @JvmStatic
        fun fromBytes(bytes: ByteArray): FrameSource? = GifLoader.INSTANCE.fromBytes(bytes)
    }
}
