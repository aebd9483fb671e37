package unnamed

import android.graphics.Bitmap

/**
 * STAND-IN for the AVIF software decoder (the avif-coder / dav1d native library, which can't be
 * had here). It offers no decoder, so ImageScaler.avifFallbackDecode reports the fallback as not
 * attempted and AVIF pages show their "unsupported" error instead of a made-up picture.
 */
object AvifSupport {
    /** Decodes AVIF bytes to fit (maxWidth, maxHeight); null: no AVIF decoder on this build. */
    val avifDecoder: Function3<ByteArray, Int, Int, Bitmap?>? = null
}
