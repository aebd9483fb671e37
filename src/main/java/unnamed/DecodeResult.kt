package unnamed

import android.graphics.Bitmap

/** A fallback decode: the bitmap, if any, and whether the fallback decoder was tried at all. */
data class DecodeResult(val bitmap: Bitmap?, val attempted: Boolean)
