package unnamed

/**
 * What a sub-folder of a book is (ArchiveScanner.detectChapterType): a chapter of images, a child
 * book (it holds folders or book files), or nothing to keep.
 */
enum class DropStatus { IMAGE_CHAPTER, SUB_BOOK, DROP }

/** BookAnalyzerTask's name for [DropStatus]. */
typealias ChapterType = DropStatus
