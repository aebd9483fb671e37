package com.belremex.bartoshyk.avif.coder

import android.graphics.Bitmap
import android.util.Size

/*
 * STAND-IN for avif-coder's native `Coder` (the avif-coder library is not served and its .so
 * decoders can't be had). It DECODES NOTHING: every call throws, as the real coder does on bytes
 * it can't read, so its callers (SettingsToggleAction cases 9/10, ActionDispatcher2) answer null
 * and AVIF pages report "unsupported", like AvifSupport and AvifCoderDecoders.
 */
class Coder {
    fun decode(bytes: ByteArray, preferredColorConfig: PreferredColorConfig): Bitmap =
        throw UnsupportedOperationException("no AVIF decoder in this build")

    fun decodeSampled(bytes: ByteArray, scaledWidth: Int, scaledHeight: Int, preferredColorConfig: PreferredColorConfig, scaleMode: ScaleMode, scalingQuality: ScalingQuality): Bitmap =
        throw UnsupportedOperationException("no AVIF decoder in this build")

    fun getSize(bytes: ByteArray): Size =
        throw UnsupportedOperationException("no AVIF decoder in this build")
}
