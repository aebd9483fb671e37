package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.brabenia.reader.database.AppDatabase

/**
 * Renders the first pages of a document as Bitmap objects.
 */
class FirstPagesRenderer(
    val context: Context,
    val database: AppDatabase,
    val documentId: String
) {
    /**
     * Renders at most the first six pages of the document.
     * Returns an empty list if the document has no entry or rendering fails.
     */
    suspend fun renderFirstPages(): List<Bitmap> {
        val result = runCatching {
            val bitmaps = mutableListOf<Bitmap>()

            // This non-local return leaves the function with an empty list, so neither failure
            // handler runs.
            val bookId = database.chapterDao().findByDocumentId(documentId).firstOrNull() ?: return emptyList()

            val source = bookId.toSource()
            val readerdocument = database.readerDocumentDao().findByDocumentId(documentId)
            val password = CoverLogger.passwordFor(context, readerdocument)

            val api = DocumentOpener.open(
                context, source,
                password, 32L * 1024 * 1024
            )
            try {
                // A failing page count is treated as an empty document.
                val total = runCatching { api.pageCount() }.getOrDefault(0)
                // For example, 10 pages gives 6 and 0 pages gives 0.
                val rangepage = total.coerceIn(0, 6)
                for (i in 0 until rangepage) {
                    val bitmap = CoverLogger.renderPage(api, i)
                    // Pages that render as null are dropped, so a list index need not equal the
                    // page number.
                    if (bitmap != null) {
                        bitmaps.add(bitmap)
                    }
                }
            } finally {
                // Runs even when a page render throws.
                api.close()
            }
            bitmaps
        }
        // Both handlers run in order on any failure, and an empty list is then returned.
        result.onFailure { CoverLogger.handleFailure(it) }
        result.onFailure { throwablepage ->
            CoverLogger.logError(
                "renderFirstPages", documentId,
                throwablepage
            )
        }
        return result.getOrDefault(emptyList())
    }
}
