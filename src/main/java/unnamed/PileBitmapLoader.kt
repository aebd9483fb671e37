package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import java.io.File

/**
 * Loads the pictures of a dropped pile ([PileLayoutCoroutine], on a background dispatcher): for
 * each card, its book's cover file ([ChapterListEntry.coverPath]) decoded no larger than twice
 * the card, or, for a book without a readable cover, the shelf-book mockup
 * ([MockupBitmapCache.SHELF_BOOK_MOCKUP]). The map is keyed by the card's book index.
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
            val painter = book.coverPath?.let { decode(it, item.bookWidth.toInt() * 2) } ?: mockup
            if (painter != null) painters[item.index] = painter
        }
        return painters
    }

    private fun decode(path: String, maxWidth: Int): BitmapPainter? {
        if (!File(path).isFile) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth.coerceAtLeast(1)) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        return BitmapPainter(bitmap.asImageBitmap())
    }
}
