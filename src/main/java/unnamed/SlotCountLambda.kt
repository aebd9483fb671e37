package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * BookshelfUi.ShelfBookItem's cover loader: decodes [book]'s cover file ([ChapterListEntry.coverPath])
 * at the slot's pixel size through [BitmapCache.decodeSampledBitmap] (which caches it) off the main
 * thread and shows it through [state]. No cover path, or a failed decode, leaves the state as it is.
 */
class SlotCountLambda(
    private val book: ChapterListEntry,
    private val width: Int,
    private val height: Int,
    private val state: MutableState<ImageBitmap?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        val path = book.coverPath
        if (path != null) {
            val cover = withContext(Dispatchers.IO) { BitmapCache.decodeSampledBitmap(width, height, path) }
            if (cover != null) state.value = cover
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
}
