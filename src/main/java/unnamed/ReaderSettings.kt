package unnamed

/**
 * What a reader session opens (a file, a folder, an archive entry, an online chapter); each
 * chapter of a [ChapterList] carries one.
 */
interface ReaderSettings
