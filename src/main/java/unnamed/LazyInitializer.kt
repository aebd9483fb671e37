package unnamed

import com.brabenia.reader.database.AppDatabase_Impl

/**
 * Creates one DAO of [database], chosen by [which]: 0 book, 1 repo, 2 bookmark, 3 chapter, 4 opds,
 * 5 onlineSource, 6 shelf, 7 history, 8 page metadata (see AppDatabase_Impl).
 */
class LazyInitializer(private val database: AppDatabase_Impl, private val which: Byte) : () -> Any {
    override fun invoke(): Any = when (which.toInt()) {
        0 -> BookDao(database)
        1 -> RepoDao(database)
        2 -> BookmarkDao(database)
        3 -> BookmarkRepository(database)
        4 -> ShareScanner(database)
        5 -> PointerStateHolder(database)
        6 -> LayerPair(database)
        7 -> HistoryDao(database)
        8 -> PageMetadataDao(database)
        else -> throw IllegalArgumentException("no DAO $which")
    }
}
