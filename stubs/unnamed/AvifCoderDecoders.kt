package unnamed

import android.graphics.Bitmap
import android.util.Size

/*
 * STAND-IN for the avif-coder native decoder entry points (`mo(0)`, `ji(9)`, `ji(10)` in
 * MainActivity.onCreate: sampled decode, full decode, size probe), which can't be had here (the
 * dav1d/avif-coder .so files). Each hook answers null, "not decodable", as [AvifSupport] does, so
 * AVIF pages report "unsupported" and no picture or size is made up.
 */

/** `mo(0)`: decode AVIF bytes to fit (maxWidth, maxHeight). */
fun avifSampledDecoder(kind: Byte): (ByteArray, Int, Int) -> Bitmap? = { _, _, _ -> null }

/** `ji(9)`: the full decoder ((ByteArray) -> Bitmap?); `ji(10)`: the size probe ((ByteArray) -> Size?). */
fun avifDecoderHook(kind: Byte): (ByteArray) -> Any? = when (kind.toInt()) {
    10 -> { _: ByteArray -> null as Size? }
    else -> { _: ByteArray -> null as Bitmap? }
}
