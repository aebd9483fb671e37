package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

/*
 * The names BookCacheManager's whole-book render (runDownload, collectPageSizes) opens a chapter's
 * pages by: a chapter row's request (PageSources.of), the document it opens (PageReader.open, through
 * openDocument) and one page rendered at a target size (renderPage).
 */

/** A chapter row's index as BookCacheManager names it. */
val ChapterEntity.index: Int get() = chapterIndex

/** One page decoded to fit [width] x [height] (the render's target size, worked out from [info]). */
suspend fun PageSource.renderPage(page: Int, width: Int, height: Int, info: PageInfo?): Bitmap? =
    renderPreview(page, width, height)

object PageSources {
    /**
     * The request of one chapter, by its kind as ReaderUtils.createLoadRequest (out of the build)
     * tells a book's formats apart: an image folder, a PDF inside a zip, a whole file, else the
     * pages under the chapter's entry path of its archive (ARCHIVE_DIR).
     */
    fun of(chapter: ChapterEntity): LoadRequest {
        val uri = Uri.parse(chapter.uri)
        val key = PageInfo2(chapter.bookId, chapter.chapterIndex)
        return when (chapter.kind) {
            "IMAGE_DIR" -> FolderRequest(uri, chapter.title, key)
            "ARCHIVE_PDF" -> ZipEntryRequest(uri, chapter.entryName, chapter.title, key)
            "7Z", "CBZ", "PDF", "RAR", "TAR", "ZIP", "EPUB", "MOBI", "OPDS", "KOMGA", "OPDS_PSE" ->
                UriRequest(uri, chapter.title, key, chapter.kind.takeIf { FormatRules.check(it) })
            else -> ArchiveEntryRequest(uri, chapter.entryName, chapter.title, key)
        }
    }
}

object PageReader {
    /** A chapter of [book] opened with the book's stored password ("book_passwords", keyed by book id). */
    suspend fun open(context: Context, book: BookEntity, request: LoadRequest): PageSource {
        val password = context.getSharedPreferences("book_passwords", 0).getString(book.id, null)
        return openDocument(request, context, password, {}, null, false) ?: throw ApiException("无法打开章节")
    }

    suspend fun open(context: Context, request: LoadRequest): PageSource =
        openDocument(request, context, null, {}, null, false) ?: throw ApiException("无法打开章节")
}
