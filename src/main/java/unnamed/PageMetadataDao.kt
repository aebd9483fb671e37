package unnamed

import androidx.room.RoomDatabase

/**
 * The DAO of `page_metadata`. The shrunk build kept no accessor for it, only its place among
 * AppDatabase_Impl's DAO classes (created lazily, never read), so it has no queries.
 */
class PageMetadataDao(@JvmField val database: RoomDatabase)
