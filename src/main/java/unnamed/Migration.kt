/*
 * Holds one Room upgrade step. migrate asks statements for the SQL list that the step byte selects
 * and runs each statement on the connection in list order. As the inline comments mark, bytes 17
 * to 24 cover versions 2 to 10 and bytes 0 to 16 cover 10 to 27. addColumn builds the ALTER TABLE
 * text for every added column. A byte outside 0 to 24 throws only when migrate runs, because
 * statements is called nowhere else.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * One upgrade step of AppDatabase (Room's Migration). [step] is the byte AppDatabase gives each
 * step; it selects the step's statements and is not worked out from the versions. Columns that a
 * step adds to an existing table carry a DEFAULT, as SQLite requires for NOT NULL; tables that a
 * step creates get their version-27 shape minus the columns that later steps add.
 */
class Migration(startVersion: Int, endVersion: Int, @JvmField val step: Byte) :
    androidx.room.migration.Migration(startVersion, endVersion) {

    /**
     * Statements run one at a time in list order; when one throws, the exception leaves migrate
     * and the rest of this step's statements do not run.
     */
    override fun migrate(connection: SQLiteConnection) {
        for (sql in statements()) connection.execSQL(sql)
    }

    /**
     * Each branch builds a new list on every call; for example, step 23 maps four column names
     * through addColumn into four ALTER TABLE statements on books.
     */
    private fun statements(): List<String> = when (step.toInt()) {
        // chapters is keyed by the pair bookId and chapterIndex, giving one row per chapter index
        // of a book; IF NOT EXISTS keeps the CREATE from failing when the table is already there.
        17 -> listOf( // 2 -> 3
            "CREATE TABLE IF NOT EXISTS `chapters` (`bookId` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `title` TEXT NOT NULL, `uri` TEXT NOT NULL, `entryName` TEXT NOT NULL, `kind` TEXT NOT NULL, `pageCount` INTEGER NOT NULL, `currentPage` INTEGER NOT NULL, `lastReadAt` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `chapterIndex`))",
            addColumn("books", "chapterCount", "INTEGER NOT NULL DEFAULT 0"),
        )
        18 -> listOf(addColumn("books", "coverPath", "TEXT NOT NULL DEFAULT ''")) // 3 -> 4
        // repos gets an AUTOINCREMENT id, and through their DEFAULT the books columns fromScan and
        // repoId start at 0 in every existing row.
        19 -> listOf( // 4 -> 5
            "CREATE TABLE IF NOT EXISTS `repos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `name` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `lastScanAt` INTEGER NOT NULL, `bookCount` INTEGER NOT NULL)",
            addColumn("books", "fromScan", "INTEGER NOT NULL DEFAULT 0"),
            addColumn("books", "repoId", "INTEGER NOT NULL DEFAULT 0"),
        )
        20 -> listOf(addColumn("books", "analyzedAt", "INTEGER NOT NULL DEFAULT 0")) // 5 -> 6
        21 -> listOf( // 6 -> 7
            "CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `pageIndex` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `note` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_bookmarks_bookId` ON `bookmarks` (`bookId`)",
        )
        22 -> listOf(addColumn("books", "readerSettings", "TEXT NOT NULL DEFAULT ''")) // 7 -> 8
        // SQLite adds one column per ALTER TABLE, so the four names become four statements, each
        // giving existing rows an empty string.
        23 -> listOf("customTitle", "author", "description", "tags") // 8 -> 9
            .map { addColumn("books", it, "TEXT NOT NULL DEFAULT ''") }
        24 -> listOf(addColumn("books", "coverSource", "TEXT NOT NULL DEFAULT ''")) // 9 -> 10
        // shelf_books keys each row by shelfId and bookId, so a book appears at most once on a
        // shelf, and each of the two columns gets its own index.
        0 -> listOf( // 10 -> 11
            "CREATE TABLE IF NOT EXISTS `shelves` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_shelves_createdAt` ON `shelves` (`createdAt`)",
            "CREATE TABLE IF NOT EXISTS `shelf_books` (`shelfId` INTEGER NOT NULL, `bookId` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`shelfId`, `bookId`))",
            "CREATE INDEX IF NOT EXISTS `index_shelf_books_bookId` ON `shelf_books` (`bookId`)",
            "CREATE INDEX IF NOT EXISTS `index_shelf_books_shelfId` ON `shelf_books` (`shelfId`)",
        )
        1 -> listOf(addColumn("books", "encrypted", "INTEGER NOT NULL DEFAULT 0")) // 11 -> 12
        2 -> listOf(addColumn("books", "favorite", "INTEGER NOT NULL DEFAULT 0")) // 12 -> 13
        3 -> listOf(addColumn("shelves", "hideBooks", "INTEGER NOT NULL DEFAULT 0")) // 13 -> 14
        4 -> listOf( // 14 -> 15
            addColumn("books", "metaSubjectId", "INTEGER NOT NULL DEFAULT 0"),
            addColumn("books", "metaMatchState", "INTEGER NOT NULL DEFAULT 0"),
        )
        // srRenderedModel has neither NOT NULL nor DEFAULT, so existing books get NULL, while
        // srRenderedAt gets 0.
        5 -> listOf( // 15 -> 16
            addColumn("books", "srRenderedModel", "TEXT"),
            addColumn("books", "srRenderedAt", "INTEGER NOT NULL DEFAULT 0"),
        )
        6 -> listOf( // 16 -> 17: libraries before this step were all folder (SAF) libraries
            addColumn("repos", "type", "TEXT NOT NULL DEFAULT 'SAF'"),
            addColumn("repos", "config", "TEXT"),
        )
        // parentId is nullable with no DEFAULT, which leaves existing books at NULL; its index is
        // created in the same step.
        7 -> listOf( // 17 -> 18
            addColumn("books", "parentId", "TEXT"),
            "CREATE INDEX IF NOT EXISTS `index_books_parentId` ON `books` (`parentId`)",
        )
        8 -> listOf( // 18 -> 19
            "CREATE TABLE IF NOT EXISTS `online_sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `json` TEXT NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_online_sources_sourceUrl` ON `online_sources` (`sourceUrl`)",
        )
        // Both tables use bookKey alone as primary key, so a book key has at most one favourite
        // row and one history row.
        9 -> listOf( // 19 -> 20
            "CREATE TABLE IF NOT EXISTS `online_favorites` (`bookKey` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, `name` TEXT NOT NULL, `coverUrl` TEXT NOT NULL DEFAULT '', `detailUrl` TEXT NOT NULL, `addedAt` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`bookKey`))",
            "CREATE TABLE IF NOT EXISTS `online_history` (`bookKey` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, `name` TEXT NOT NULL, `coverUrl` TEXT NOT NULL DEFAULT '', `detailUrl` TEXT NOT NULL, `lastReadAt` INTEGER NOT NULL DEFAULT 0, `lastChapterIndex` INTEGER NOT NULL DEFAULT 0, `lastChapterTitle` TEXT NOT NULL DEFAULT '', `lastPage` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`bookKey`))",
        )
        // enabled defaults to 1, so sources already stored stay enabled after the upgrade, while
        // groupLabel starts empty and addedAt at 0.
        10 -> listOf( // 20 -> 21
            addColumn("online_sources", "groupLabel", "TEXT NOT NULL DEFAULT ''"),
            addColumn("online_sources", "enabled", "INTEGER NOT NULL DEFAULT 1"),
            addColumn("online_sources", "addedAt", "INTEGER NOT NULL DEFAULT 0"),
        )
        11 -> listOf("description", "coverPath") // 21 -> 22
            .map { addColumn("shelves", it, "TEXT NOT NULL DEFAULT ''") }
        // Every existing shelf starts with an empty lockPassword, an empty lockHint and 0 for
        // lockBiometric.
        12 -> listOf( // 22 -> 23
            addColumn("shelves", "lockPassword", "TEXT NOT NULL DEFAULT ''"),
            addColumn("shelves", "lockHint", "TEXT NOT NULL DEFAULT ''"),
            addColumn("shelves", "lockBiometric", "INTEGER NOT NULL DEFAULT 0"),
        )
        13 -> listOf(addColumn("books", "extraMeta", "TEXT")) // 23 -> 24
        // opds_publications is keyed by repoId and publicationKey and indexed on repoId and on
        // repoId with generation; opds_sync_state keeps one row per repoId.
        14 -> listOf( // 24 -> 25
            "CREATE TABLE IF NOT EXISTS `opds_publications` (`repoId` INTEGER NOT NULL, `publicationKey` TEXT NOT NULL, `sourceId` TEXT, `sourceFeedUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `description` TEXT NOT NULL, `tags` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `acquisitionUrl` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `format` TEXT NOT NULL, `contentLength` INTEGER NOT NULL, `pseTemplate` TEXT NOT NULL, `pseCount` INTEGER NOT NULL, `updated` TEXT NOT NULL, `dataJson` TEXT NOT NULL, `generation` INTEGER NOT NULL, `unstableIdentity` INTEGER NOT NULL, PRIMARY KEY(`repoId`, `publicationKey`))",
            "CREATE INDEX IF NOT EXISTS `index_opds_publications_repoId` ON `opds_publications` (`repoId`)",
            "CREATE INDEX IF NOT EXISTS `index_opds_publications_repoId_generation` ON `opds_publications` (`repoId`, `generation`)",
            "CREATE TABLE IF NOT EXISTS `opds_sync_state` (`repoId` INTEGER NOT NULL, `generation` INTEGER NOT NULL, `frontierJson` TEXT NOT NULL, `visitedJson` TEXT NOT NULL, `complete` INTEGER NOT NULL, `lastError` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`repoId`))",
        )
        15 -> listOf(addColumn("opds_publications", "seriesTitle", "TEXT NOT NULL DEFAULT ''")) // 25 -> 26
        16 -> listOf("seriesSyncKey", "chaptersSyncKey", "seriesFeedUrl") // 26 -> 27
            .map { addColumn("books", it, "TEXT") }
        else -> throw IllegalStateException("no migration step $step")
    }

    /**
     * table and column go inside backticks, while definition is appended as given, so it carries
     * the type, nullability and any DEFAULT.
     */
    private fun addColumn(table: String, column: String, definition: String) =
        "ALTER TABLE `$table` ADD COLUMN `$column` $definition"
}
