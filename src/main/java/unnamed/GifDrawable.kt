package unnamed

import android.graphics.Bitmap

/** A parsed GIF as a [FrameSource]: frames are composed by [GifDecoder.FrameRenderer]. */
class GifDrawable(private val animation: GifDecoder.GifAnimation, bytes: ByteArray) : FrameSource {
    private val renderer = GifDecoder.FrameRenderer(animation, bytes)

    override val frameCount: Int get() = animation.frameCount

    override fun delayMs(index: Int): Int = animation.delayMs(index)

    override fun renderFrame(index: Int, width: Int, height: Int): Bitmap {
        val w = animation.width
        val h = animation.height
        // The renderer keeps the composed canvas between calls, so frames are decoded one at a time.
        val pixels = synchronized(renderer) { renderer.decodeFrame(index, IntArray(w * h)) }
        val frame = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        if (width <= 0 || height <= 0 || (width == w && height == h)) return frame
        return Bitmap.createScaledBitmap(frame, width, height, true).also { if (it !== frame) frame.recycle() }
    }
}
