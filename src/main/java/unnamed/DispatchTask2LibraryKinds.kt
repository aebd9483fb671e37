package unnamed

import android.graphics.Typeface
import android.util.LongSparseArray

/**
 * Copy of library internals: DispatchTask2 tags 0, 1 and 27, moved unchanged out of
 * DispatchTask2OtherKinds.kt (their only creators are the copies ImageAvailableDispatcher.java and
 * TypefaceCompat.java): tag 0 is compose-ui's AndroidContentCaptureManager
 * onVirtualViewTranslationResponses post of ViewTranslationHelperMethodsS.doTranslation (the copy
 * ViewTranslationHelper.java), tag 1 camera-core's AndroidImageReaderProxy image-available listener
 * Runnable (listener.onImageAvailable(reader) on the listener's executor) and tag 27 androidx-core's
 * ResourcesCompat.FontCallback.callbackSuccessAsync Runnable (onFontRetrieved(typeface) on the
 * handler). Stays out of the build; the real libraries are used.
 */
internal class DispatchTask2LibraryKinds(val first: Any?, val second: Any?, val tag: Byte) : Runnable {
    override fun run() {
        when(tag.toInt()) {
            0 -> {
                val surface = first as TranslationTarget
                val text = second as LongSparseArray<CharSequence>
                ViewTranslationHelper.applyTranslationResponses(surface, text)
            }

            1 -> {
                val result = first as ApiClient
                val listener = second as ImageListener
                listener.onResult(result)
            }

            27 -> {
                val bitmap = first as TypefaceReceiver
                val surface = second
                (surface as Typeface?).let { face ->
                    bitmap.applyTypeface(face)
                }
            }

        }
    }
}
