package unnamed

import android.content.Context
import androidx.compose.ui.graphics.painter.BitmapPainter

/**
 * Loads the pictures of a dropped pile ([PileLayoutCoroutine], on a background dispatcher): for
 * each card, its book's cover file ([ChapterListEntry.coverPath]) decoded and cached by
 * [BitmapCache.decodeSampledBitmap] at twice the card's size, or, for a book without a readable
 * cover, the shelf-book mockup ([MockupBitmapCache.SHELF_BOOK_MOCKUP]). The map is keyed by the card's book index.
 */
class PileBitmapLoader(
    private val books: List<ChapterListEntry>,
    private val context: Context,
    private val pile: PileSet,
) {
    fun invoke(): Map<Int, BitmapPainter> {
        val painters = HashMap<Int, BitmapPainter>()
        val mockup by lazy { MockupBitmapCache.loadMockupBitmap(MockupBitmapCache.SHELF_BOOK_MOCKUP, context) }
        for (item in pile.items) {
            val book = books.getOrNull(item.index) ?: continue
            val painter = book.coverPath?.let { path ->
                BitmapCache.decodeSampledBitmap(item.bookWidth.toInt() * 2, item.bookHeight.toInt() * 2, path)?.let(::BitmapPainter)
            } ?: mockup
            if (painter != null) painters[item.index] = painter
        }
        return painters
    }
}
