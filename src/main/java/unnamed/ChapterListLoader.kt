/*
 * Replaces a book's stored chapter list with one built from server books, keeping the locally
 * saved page and last-read time of any chapter whose URL already exists. It then chooses the
 * current chapter and an overall progress fraction, and writes the updated book row. Finally it
 * deletes and reinserts every chapter row.
 */
package unnamed

import com.brabenia.reader.database.AppDatabase
import org.json.JSONObject

suspend fun AppDatabase.loadChapterRows(
    b: BookInfo,
    komgaBooks: List<KomgaBook>
) {
    fun defaultTitle(o: Int): String {
        // Fallback title for a blank name, numbered from one.
        return "第 ${o + 1} 章"
    }

    val existing = chapterDao().getChapters(b.bookUrl)
    val existingMap = existing.associateBy { it.url }
    // No sync key yet and nothing stored: the reading position comes from the server
    val hasOnlyLocal = b.syncedKey == null && existingMap.isEmpty()

    val chapters = komgaBooks.mapIndexed { index, book ->
        val url = "komga://${b.komgaServerId}/book/${book.id}"
        val local = existingMap[url]
        val pageCount = book.pagesCount
        Chapter2(
            bookUrl = b.bookUrl,
            chapterIndex = index,
            title = book.name.ifBlank { defaultTitle(index) },
            url = url,
            format = ChapterFormats.labelOf(book.mediaType),
            pages = pageCount,
            page = local?.page ?: (book.readPage - 1).coerceIn(0, (pageCount - 1).coerceAtLeast(0)),
            lastReadAt = local?.lastReadAt ?: 0L
        )
    }

    val localUrl = existingMap.values.find { it.chapterIndex == b.durChapterIndex }?.url
    // The server's reading position is the last book that is partly read and not completed.
    // Failing that, it is the last completed book, or index 0.
    var localIndex = komgaBooks.indexOfLast {
        it.readPage > 0 && !it.completed
    }
    if (localIndex < 0) localIndex = komgaBooks.indexOfLast(KomgaBook::completed).coerceAtLeast(0)

    // A stored current chapter found again by its URL wins. Otherwise the server position is used
    // when nothing local exists, and the stored index, clamped to range, is used in every other
    // case.
    val targetIndex = when {
        localUrl != null -> {
            val idx = chapters.indexOfFirst { it.url == localUrl }
            if (idx >= 0) idx
            else if (hasOnlyLocal) localIndex else b.durChapterIndex.coerceIn(0, (chapters.size - 1).coerceAtLeast(0))
        }

        hasOnlyLocal -> localIndex
        chapters.isEmpty() -> 0
        else -> b.durChapterIndex.coerceIn(0, chapters.size - 1)
    }

    val targetChapter = chapters.getOrNull(targetIndex)
    val targetPage = targetChapter?.page ?: 0

    val progressFraction = when {
        chapters.isEmpty() -> 0f
        else -> {
            val chapter = chapters[targetIndex]
            // For example, target index 3 of 10 chapters at page 4 of 9 pages gives intra 4/8 =
            // 0.5, so the fraction is 3.5/10 = 0.35.
            val intra = if (chapter.pages > 1) targetPage / (chapter.pages - 1).toFloat() else 0f
            ((targetIndex + intra) / chapters.size).coerceIn(0f, 1f)
        }
    }

    val bookDao = bookDao()
    val totalSize = komgaBooks.sumOf { it.sizeBytes }
    val formats = komgaBooks.mapNotNull { BookFormats.labelOf(it.mediaType) }.distinct().sorted().joinToString("/")
    val formatSummary = if (formats.isBlank()) null else JSONObject().put("format", formats).toString()

    val updated = b.copy(
        totalSize = totalSize,
        totalPages = chapters.sumOf { it.pages },
        durChapterIndex = targetIndex,
        durChapterProgress = if (hasOnlyLocal) progressFraction else b.durChapterProgress,
        totalChapterNum = chapters.size,
        lastCheckTime = System.currentTimeMillis(),
        formatSummary = formatSummary,
        syncedKey = b.syncKey
    )
    bookDao.update(updated)

    // Deleting before inserting leaves exactly the rebuilt list, including when it is empty.
    chapterDao().deleteByBook(b.bookUrl)
    chapterDao().insert(chapters)
}
