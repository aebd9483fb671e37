package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Kind 24 (the one `BookshelfUi.BookRow` builds; the other kinds its other callers build are not
 * written): the latest read book's dominant colour, which the row's glow is tinted with. The
 * book's cover ([ChapterListEntry.coverPath]) is decoded small off the main thread and averaged to
 * one pixel; no book, no cover path or a failed decode leaves [colour] as it is.
 */
class ReaderPageComposable(
    private val book: Any?,
    private val colour: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        if (kind.toInt() != 24) throw IllegalStateException("ReaderPageComposable kind $kind")
        val path = (book as ChapterListEntry?)?.coverPath
        if (path != null) {
            val pixel = withContext(Dispatchers.IO) {
                BitmapCache.decodeSampledBitmap(32, 32, path)?.let {
                    Bitmap.createScaledBitmap(it.asAndroidBitmap(), 1, 1, true).getPixel(0, 0)
                }
            }
            if (pixel != null) (colour as MutableState<Any?>).value = Color(pixel)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
}
