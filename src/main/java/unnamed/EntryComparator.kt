package unnamed

/**
 * One comparator whose order is chosen by kind (the shrunk build merged several `compareBy`
 * lambdas into it). Kind 13: a book's chapter rows (bookCacheTask's chapter list) in chapter
 * order; kind 14: DiskCache2's entries, least recently read first. Kinds 21 (the okio ZipFiles
 * copy) and 25 (PreviewCacheUpdater) are their callers' to write.
 */
class EntryComparator(private val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind.toInt()) {
        13 -> (a as ChapterEntity).chapterIndex.compareTo((b as ChapterEntity).chapterIndex)
        // DiskCache2.trim deletes the least recently read files first.
        14 -> (a as DiskCacheEntry).lastAccess.compareTo((b as DiskCacheEntry).lastAccess)
        else -> error("EntryComparator kind $kind: no caller in the build")
    }
}
