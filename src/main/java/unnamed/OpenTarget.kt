package unnamed

/**
 * Where the reader opens a book (MainActivity's `ez`, ActionLambda case 2's reader position, the
 * second value of [ReaderRoute]): the chapter and the page in it, as a bookmark jump hands them on
 * (BookmarkJumpFunction: book, chapter, page). The reader reads it as its one-time jump target
 * (`ChapterPosition` in OpenDocumentContinuation: `chapterIndex`, `page`). Null when a book opens
 * at its saved position.
 */
data class OpenTarget(@JvmField val chapterIndex: Int, @JvmField val page: Int)

typealias ez = OpenTarget

/** OpenDocumentContinuation's name of [OpenTarget] (the reader's jump target). */
typealias ChapterPosition = OpenTarget
