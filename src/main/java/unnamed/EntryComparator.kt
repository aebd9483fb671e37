package unnamed

/**
 * One comparator whose order is chosen by kind (the shrunk build merged several `compareBy`
 * lambdas into it). Only kind 13 has a caller in the build: a book's chapter rows
 * (bookCacheTask's chapter list) in chapter order. Kinds 14 (DiskCache2), 21 (the okio ZipFiles
 * copy) and 25 (PreviewCacheUpdater) are their callers' to write.
 */
class EntryComparator(private val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind.toInt()) {
        13 -> (a as ChapterEntity).chapterIndex.compareTo((b as ChapterEntity).chapterIndex)
        else -> error("EntryComparator kind $kind: no caller in the build")
    }
}
