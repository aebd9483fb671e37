/*
 * Creates, drops and checks a fixed SQLite schema of twelve application tables, plus a master
 * table that holds one identity-hash row, all through an androidx.sqlite SQLiteConnection.
 * createAllTables issues one CREATE statement per AppUtils.executeAndClose call, and dropAllTables
 * removes the same twelve tables. onValidateSchema rebuilds the expected shape of each table in
 * memory, reads the live shape with UiHelpers2.queryTableInfo, and stops at the first table that
 * differs. The create and open hooks do nothing, while the upgrade and downgrade hooks throw, so a
 * version change routed here fails instead of migrating. The constructor only stores its three
 * arguments in the public fields.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.SQLiteConnection;
import unnamed.schema.AppUtils;
import unnamed.schema.Column;
import unnamed.schema.TableInfo;
import unnamed.schema.UiHelpers2;

/**
 * Holds two unrelated sets of state: one constructor sets up an orientation helper tied to a
 * LayoutManager, the other a database schema delegate built from an identity hash and version. The
 * Object-typed fields hold different types depending on which constructor ran, so cast them only
 * after knowing how the instance was built.
 * (The layout half now stands in OrientationHelper.java, a recyclerview copy out of the build.)
 */
public abstract class ReaderSchemaDelegate {
    /**
     * Holds the schema version passed to the constructor, which copies it here unchanged; no
     * method in this class reads it.
     */
    public int lastLayoutStart;

    /**
     * Holds the constructor's legacyIdentityHash argument as an Object; cast it to String only on
     * instances built through that constructor.
     */
    public final Object tmpRect;

    /**
     * Holds the constructor's identityHash argument as an Object; createAllTables writes its own
     * literal hash and does not read this field.
     */
    public final Object host;


    /**
     * Builds every table and index in a fixed order: each index statement follows the CREATE TABLE
     * of its table, since SQLite rejects an index on a missing table. Every statement uses IF NOT
     * EXISTS, so a second call on a populated database leaves existing tables, rows and indexes
     * untouched.
     */
    public void createAllTables(SQLiteConnection connection) {
        // Only srRenderedModel, parentId, extraMeta, seriesSyncKey, chaptersSyncKey and
        // seriesFeedUrl may be NULL; every other column is NOT NULL with no DEFAULT, so an insert
        // that omits any of them fails.
        AppUtils.executeAndClose(connection,
                "CREATE TABLE IF NOT EXISTS `books` (`id` TEXT NOT NULL, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, "
                        + "`format` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `fingerprint` TEXT NOT NULL, "
                        + "`pageCount` INTEGER NOT NULL, `currentPage` INTEGER NOT NULL, `progress` REAL NOT NULL, `readingMode` TEXT NOT "
                        + "NULL, `direction` TEXT NOT NULL, `zoomMode` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `lastReadAt` INTEGER "
                        + "NOT NULL, `chapterCount` INTEGER NOT NULL, `coverPath` TEXT NOT NULL, `fromScan` INTEGER NOT NULL, `repoId` "
                        + "INTEGER NOT NULL, `analyzedAt` INTEGER NOT NULL, `readerSettings` TEXT NOT NULL, `customTitle` TEXT NOT NULL, "
                        + "`author` TEXT NOT NULL, `description` TEXT NOT NULL, `tags` TEXT NOT NULL, `coverSource` TEXT NOT NULL, "
                        + "`encrypted` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `metaSubjectId` INTEGER NOT NULL, `metaMatchState` "
                        + "INTEGER NOT NULL, `srRenderedModel` TEXT, `srRenderedAt` INTEGER NOT NULL, `parentId` TEXT, `extraMeta` TEXT, "
                        + "`seriesSyncKey` TEXT, `chaptersSyncKey` TEXT, `seriesFeedUrl` TEXT, PRIMARY KEY(`id`))");
        // Non-unique, so many books may share one parentId, and rows with a NULL parentId are
        // allowed.
        AppUtils.executeAndClose(connection,
                "CREATE INDEX IF NOT EXISTS `index_books_parentId` ON `books` (`parentId`)");
        // The composite key (bookId, page) allows one row per page of each book; width, height and
        // mime stay nullable for pages whose size or type is unknown.
        AppUtils.executeAndClose(connection,
                "CREATE TABLE IF NOT EXISTS `page_metadata` (`bookId` TEXT NOT NULL, `page` INTEGER NOT NULL, "
                        + "`width` INTEGER, `height` INTEGER, `mime` TEXT, PRIMARY KEY(`bookId`, `page`))");
        // Keyed on (bookId, chapterIndex), so inserting the same chapter index twice for one book
        // violates the key unless the insert uses a replace conflict mode.
        AppUtils.executeAndClose(connection,
                "CREATE TABLE IF NOT EXISTS `chapters` (`bookId` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, "
                        + "`title` TEXT NOT NULL, `uri` TEXT NOT NULL, `entryName` TEXT NOT NULL, `kind` TEXT NOT NULL, "
                        + "`pageCount` INTEGER NOT NULL, `currentPage` INTEGER NOT NULL, `lastReadAt` INTEGER NOT NULL, "
                        + "PRIMARY KEY(`bookId`, `chapterIndex`))");
        // INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite assign the id and never reuse one after
        // its row is deleted; config is the only nullable column.
        AppUtils.executeAndClose(connection,
                "CREATE TABLE IF NOT EXISTS `repos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, "
                        + "`name` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `lastScanAt` INTEGER NOT NULL, `bookCount` INTEGER NOT NULL, "
                        + "`type` TEXT NOT NULL, `config` TEXT)");
        // Bookmarks carry their own autoincrement id, so several bookmarks may point at the same
        // bookId, chapterIndex and pageIndex.
        AppUtils.executeAndClose(connection,
                "CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` TEXT NOT NULL, "
                        + "`chapterIndex` INTEGER NOT NULL, `pageIndex` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `note` TEXT NOT "
                        + "NULL, `createdAt` INTEGER NOT NULL)");
        AppUtils.executeAndClose(connection,
                "CREATE INDEX IF NOT EXISTS `index_bookmarks_bookId` ON `bookmarks` (`bookId`)");
        // All six columns after createdAt carry DEFAULT clauses, so an insert may supply only name
        // and createdAt; onValidateSchema expects exactly these default strings.
        AppUtils.executeAndClose(connection,
                "CREATE TABLE IF NOT EXISTS `shelves` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `hideBooks` INTEGER NOT NULL DEFAULT 0, `description` TEXT NOT NULL DEFAULT '', `coverPath` TEXT NOT NULL DEFAULT '', `lockPassword` TEXT NOT NULL DEFAULT '', `lockHint` TEXT NOT NULL DEFAULT '', `lockBiometric` INTEGER NOT NULL DEFAULT 0)");
        AppUtils.executeAndClose(connection,
                "CREATE INDEX IF NOT EXISTS `index_shelves_createdAt` ON `shelves` (`createdAt`)");
        // The pair (shelfId, bookId) is the key, so one book is listed at most once per shelf but
        // may appear on several shelves.
        AppUtils.executeAndClose(connection,
                "CREATE TABLE IF NOT EXISTS `shelf_books` (`shelfId` INTEGER NOT NULL, `bookId` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`shelfId`, `bookId`))");
        // Separate index on bookId serves lookups by book, because the composite key leads with
        // shelfId.
        AppUtils.executeAndClose(connection,
                "CREATE INDEX IF NOT EXISTS `index_shelf_books_bookId` ON `shelf_books` (`bookId`)");
        // Also indexes shelfId alone; onValidateSchema expects both single-column indexes here.
        AppUtils.executeAndClose(connection,
                "CREATE INDEX IF NOT EXISTS `index_shelf_books_shelfId` ON `shelf_books` (`shelfId`)");
        // enabled defaults to 1 and groupLabel to an empty string; the sourceUrl index is
        // non-unique, so duplicate URLs are accepted.
        AppUtils.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `online_sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `groupLabel` TEXT NOT NULL DEFAULT '', `json` TEXT NOT NULL, `enabled` INTEGER NOT NULL DEFAULT 1, `addedAt` INTEGER NOT NULL DEFAULT 0)");
        AppUtils.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_online_sources_sourceUrl` ON `online_sources` (`sourceUrl`)");
        // bookKey alone is the key, so a second row with the same bookKey conflicts even if its
        // sourceId differs.
        AppUtils.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `online_favorites` (`bookKey` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, `name` TEXT NOT NULL, `coverUrl` TEXT NOT NULL DEFAULT '', `detailUrl` TEXT NOT NULL, `addedAt` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`bookKey`))");
        // Shares the bookKey-only key of online_favorites; every reading-position column defaults
        // to 0 or an empty string.
        AppUtils.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `online_history` (`bookKey` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, `name` TEXT NOT NULL, `coverUrl` TEXT NOT NULL DEFAULT '', `detailUrl` TEXT NOT NULL, `lastReadAt` INTEGER NOT NULL DEFAULT 0, `lastChapterIndex` INTEGER NOT NULL DEFAULT 0, `lastChapterTitle` TEXT NOT NULL DEFAULT '', `lastPage` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`bookKey`))");
        // Keyed on (repoId, publicationKey); sourceId is the only nullable column here, and
        // seriesTitle is the only one with a DEFAULT.
        AppUtils.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `opds_publications` (`repoId` INTEGER NOT NULL, `publicationKey` TEXT NOT NULL, `sourceId` TEXT, `sourceFeedUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `seriesTitle` TEXT NOT NULL DEFAULT '', `author` TEXT NOT NULL, `description` TEXT NOT NULL, `tags` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `acquisitionUrl` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `format` TEXT NOT NULL, `contentLength` INTEGER NOT NULL, `pseTemplate` TEXT NOT NULL, `pseCount` INTEGER NOT NULL, `updated` TEXT NOT NULL, `dataJson` TEXT NOT NULL, `generation` INTEGER NOT NULL, `unstableIdentity` INTEGER NOT NULL, PRIMARY KEY(`repoId`, `publicationKey`))");
        AppUtils.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_opds_publications_repoId` ON `opds_publications` (`repoId`)");
        // Both opds_publications indexes lead with repoId; the second adds generation for queries
        // that filter on both.
        AppUtils.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_opds_publications_repoId_generation` ON `opds_publications` (`repoId`, `generation`)");
        // repoId alone is the key, so each repo holds exactly one sync-state row.
        AppUtils.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `opds_sync_state` (`repoId` INTEGER NOT NULL, `generation` INTEGER NOT NULL, `frontierJson` TEXT NOT NULL, `visitedJson` TEXT NOT NULL, `complete` INTEGER NOT NULL, `lastError` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`repoId`))");
        // Created without backticks and absent from dropAllTables, so this table and its row
        // survive a drop-all.
        AppUtils.executeAndClose(connection,
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row: a repeat call overwrites the
        // stored hash instead of adding a second row.
        AppUtils.executeAndClose(connection,
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abf02ec35648af0c10a3d506d1200b7b')");
    }

    /**
     * Drops the same twelve tables in creation order; SQLite removes each table's indexes along
     * with it. IF EXISTS lets this run on a partly built or empty database without error.
     */
    public void dropAllTables(SQLiteConnection connection) {
        AppUtils.executeAndClose(connection, "DROP TABLE IF EXISTS `books`");
        AppUtils.executeAndClose(connection, "DROP TABLE IF EXISTS `page_metadata`");
        AppUtils.executeAndClose(connection, "DROP TABLE IF EXISTS `chapters`");
        AppUtils.executeAndClose(connection, "DROP TABLE IF EXISTS `repos`");
        AppUtils.executeAndClose(connection, "DROP TABLE IF EXISTS `bookmarks`");
        AppUtils.executeAndClose(connection, "DROP TABLE IF EXISTS `shelves`");
        AppUtils.executeAndClose(connection, "DROP TABLE IF EXISTS `shelf_books`");
        AppUtils.executeAndClose(connection, "DROP TABLE IF EXISTS `online_sources`");
        AppUtils.executeAndClose(connection, "DROP TABLE IF EXISTS `online_favorites`");
        AppUtils.executeAndClose(connection, "DROP TABLE IF EXISTS `online_history`");
        AppUtils.executeAndClose(connection, "DROP TABLE IF EXISTS `opds_publications`");
        AppUtils.executeAndClose(connection, "DROP TABLE IF EXISTS `opds_sync_state`");
    }

    /**
     * Left empty: createAllTables already builds the schema, and nothing else runs at creation
     * time.
     */
    public void onCreate(SQLiteConnection connection) {
    }

    /**
     * Any call throws IllegalStateException, so a downgrade through this object aborts instead of
     * changing data.
     */
    public void onDowngrade(SQLiteConnection connection) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onOpen(SQLiteConnection connection) {
    }

    /**
     * Throws just as onDowngrade does; no migration path passes through this class.
     */
    public void onUpgrade(SQLiteConnection connection) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * For each of the twelve tables, in creation order, builds the expected TableInfo from Column
     * and Index objects, reads the actual one from the connection, and compares the two with
     * equals. The first mismatch returns a failed ValidationResult naming that table, so later
     * tables go unchecked. Only when all twelve match does it return success.
     */
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Entries go in the column order of the CREATE TABLE statement; the map is keyed by column
        // name, so each key must match the name passed to Column.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Each Column's arguments follow its DDL: the third is the column's place in the PRIMARY
        // KEY (1 first, 2 second, 0 if not a key column), the fourth is the DEFAULT text or null,
        // and the boolean matches NOT NULL. Here `id` TEXT NOT NULL with PRIMARY KEY(`id`) gives
        // ("id", "TEXT", 1, null, 1, true).
        linkedHashMap.put("id", new Column("id", "TEXT", 1, null, 1, true));
        linkedHashMap.put("uri", new Column("uri", "TEXT", 0, null, 1, true));
        linkedHashMap.put("title", new Column("title", "TEXT", 0, null, 1, true));
        linkedHashMap.put("format", new Column("format", "TEXT", 0, null, 1, true));
        linkedHashMap.put("fileSize", new Column("fileSize", "INTEGER", 0, null, 1, true));
        linkedHashMap.put("modified", new Column("modified", "INTEGER", 0, null, 1, true));
        linkedHashMap.put("fingerprint", new Column("fingerprint", "TEXT", 0, null, 1, true));
        linkedHashMap.put("pageCount", new Column("pageCount", "INTEGER", 0, null, 1, true));
        linkedHashMap.put("currentPage", new Column("currentPage", "INTEGER", 0, null, 1, true));
        linkedHashMap.put("progress", new Column("progress", "REAL", 0, null, 1, true));
        linkedHashMap.put("readingMode", new Column("readingMode", "TEXT", 0, null, 1, true));
        linkedHashMap.put("direction", new Column("direction", "TEXT", 0, null, 1, true));
        linkedHashMap.put("zoomMode", new Column("zoomMode", "TEXT", 0, null, 1, true));
        linkedHashMap.put("createdAt", new Column("createdAt", "INTEGER", 0, null, 1, true));
        linkedHashMap.put("lastReadAt", new Column("lastReadAt", "INTEGER", 0, null, 1, true));
        linkedHashMap.put("chapterCount", new Column("chapterCount", "INTEGER", 0, null, 1, true));
        linkedHashMap.put("coverPath", new Column("coverPath", "TEXT", 0, null, 1, true));
        linkedHashMap.put("fromScan", new Column("fromScan", "INTEGER", 0, null, 1, true));
        linkedHashMap.put("repoId", new Column("repoId", "INTEGER", 0, null, 1, true));
        linkedHashMap.put("analyzedAt", new Column("analyzedAt", "INTEGER", 0, null, 1, true));
        linkedHashMap.put("readerSettings", new Column("readerSettings", "TEXT", 0, null, 1, true));
        linkedHashMap.put("customTitle", new Column("customTitle", "TEXT", 0, null, 1, true));
        linkedHashMap.put("author", new Column("author", "TEXT", 0, null, 1, true));
        linkedHashMap.put("description", new Column("description", "TEXT", 0, null, 1, true));
        linkedHashMap.put("tags", new Column("tags", "TEXT", 0, null, 1, true));
        linkedHashMap.put("coverSource", new Column("coverSource", "TEXT", 0, null, 1, true));
        linkedHashMap.put("encrypted", new Column("encrypted", "INTEGER", 0, null, 1, true));
        linkedHashMap.put("favorite", new Column("favorite", "INTEGER", 0, null, 1, true));
        linkedHashMap.put("metaSubjectId", new Column("metaSubjectId", "INTEGER", 0, null, 1, true));
        linkedHashMap.put("metaMatchState", new Column("metaMatchState", "INTEGER", 0, null, 1, true));
        // The first nullable books column, so its boolean is false; parentId and the four columns
        // after it follow the same pattern.
        linkedHashMap.put("srRenderedModel", new Column("srRenderedModel", "TEXT", 0, null, 1, false));
        linkedHashMap.put("srRenderedAt", new Column("srRenderedAt", "INTEGER", 0, null, 1, true));
        linkedHashMap.put("parentId", new Column("parentId", "TEXT", 0, null, 1, false));
        linkedHashMap.put("extraMeta", new Column("extraMeta", "TEXT", 0, null, 1, false));
        linkedHashMap.put("seriesSyncKey", new Column("seriesSyncKey", "TEXT", 0, null, 1, false));
        linkedHashMap.put("chaptersSyncKey", new Column("chaptersSyncKey", "TEXT", 0, null, 1, false));
        linkedHashMap.put("seriesFeedUrl", new Column("seriesFeedUrl", "TEXT", 0, null, 1, false));
        // The third TableInfo argument is an empty set for every table in this method; the fourth
        // holds the expected indexes.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        // Arguments mirror CREATE INDEX `index_books_parentId`: the name, false because it is not
        // UNIQUE, the one indexed column, and its ASC order.
        linkedHashSet2.add(new Index("index_books_parentId", false, CollectionUtils.listOf("parentId"), CollectionUtils.listOf("ASC")));
        TableInfo tableInfo = new TableInfo("books", linkedHashMap, linkedHashSet, linkedHashSet2);
        // Reads the live definition of books from the open connection so it can be compared with
        // the expectation above.
        TableInfo queryTableInfo = UiHelpers2.queryTableInfo(connection, "books");
        // Any difference in columns, key positions, defaults, nullability or indexes fails the
        // whole check here.
        if (!tableInfo.equals(queryTableInfo)) {
            // The message prints the expected TableInfo, then the found one, to show where the
            // live table differs.
            return new ValidationResult(false, "books(com.brabenia.reader.database.entity.BookEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + queryTableInfo);
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("bookId", new Column("bookId", "TEXT", 1, null, 1, true));
        // page is the second PRIMARY KEY column, so its position is 2, matching PRIMARY
        // KEY(`bookId`, `page`).
        linkedHashMap2.put("page", new Column("page", "INTEGER", 2, null, 1, true));
        linkedHashMap2.put("width", new Column("width", "INTEGER", 0, null, 1, false));
        linkedHashMap2.put("height", new Column("height", "INTEGER", 0, null, 1, false));
        linkedHashMap2.put("mime", new Column("mime", "TEXT", 0, null, 1, false));
        // page_metadata declares no index, so both sets are empty.
        TableInfo tableInfo2 = new TableInfo("page_metadata", linkedHashMap2, new LinkedHashSet(), new LinkedHashSet());
        TableInfo queryTableInfo2 = UiHelpers2.queryTableInfo(connection, "page_metadata");
        if (!tableInfo2.equals(queryTableInfo2)) {
            return new ValidationResult(false, "page_metadata(com.brabenia.reader.database.entity.PageMetadataEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + queryTableInfo2);
        }
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        linkedHashMap3.put("bookId", new Column("bookId", "TEXT", 1, null, 1, true));
        // chapterIndex takes key position 2 after bookId, matching the composite key in the DDL.
        linkedHashMap3.put("chapterIndex", new Column("chapterIndex", "INTEGER", 2, null, 1, true));
        linkedHashMap3.put("title", new Column("title", "TEXT", 0, null, 1, true));
        linkedHashMap3.put("uri", new Column("uri", "TEXT", 0, null, 1, true));
        linkedHashMap3.put("entryName", new Column("entryName", "TEXT", 0, null, 1, true));
        linkedHashMap3.put("kind", new Column("kind", "TEXT", 0, null, 1, true));
        linkedHashMap3.put("pageCount", new Column("pageCount", "INTEGER", 0, null, 1, true));
        linkedHashMap3.put("currentPage", new Column("currentPage", "INTEGER", 0, null, 1, true));
        linkedHashMap3.put("lastReadAt", new Column("lastReadAt", "INTEGER", 0, null, 1, true));
        TableInfo tableInfo3 = new TableInfo("chapters", linkedHashMap3, new LinkedHashSet(), new LinkedHashSet());
        TableInfo queryTableInfo3 = UiHelpers2.queryTableInfo(connection, "chapters");
        if (!tableInfo3.equals(queryTableInfo3)) {
            return new ValidationResult(false, "chapters(com.brabenia.reader.database.entity.ChapterEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + queryTableInfo3);
        }
        LinkedHashMap linkedHashMap4 = new LinkedHashMap();
        // Only type, key position and nullability describe id here; AUTOINCREMENT has no field in
        // Column.
        linkedHashMap4.put("id", new Column("id", "INTEGER", 1, null, 1, true));
        linkedHashMap4.put("uri", new Column("uri", "TEXT", 0, null, 1, true));
        linkedHashMap4.put("name", new Column("name", "TEXT", 0, null, 1, true));
        linkedHashMap4.put("addedAt", new Column("addedAt", "INTEGER", 0, null, 1, true));
        linkedHashMap4.put("lastScanAt", new Column("lastScanAt", "INTEGER", 0, null, 1, true));
        linkedHashMap4.put("bookCount", new Column("bookCount", "INTEGER", 0, null, 1, true));
        linkedHashMap4.put("type", new Column("type", "TEXT", 0, null, 1, true));
        linkedHashMap4.put("config", new Column("config", "TEXT", 0, null, 1, false));
        // repos declares no index, so both sets are empty.
        TableInfo tableInfo4 = new TableInfo("repos", linkedHashMap4, new LinkedHashSet(), new LinkedHashSet());
        TableInfo queryTableInfo4 = UiHelpers2.queryTableInfo(connection, "repos");
        if (!tableInfo4.equals(queryTableInfo4)) {
            return new ValidationResult(false, "repos(com.brabenia.reader.database.entity.RepoEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + queryTableInfo4);
        }
        LinkedHashMap linkedHashMap5 = new LinkedHashMap();
        linkedHashMap5.put("id", new Column("id", "INTEGER", 1, null, 1, true));
        linkedHashMap5.put("bookId", new Column("bookId", "TEXT", 0, null, 1, true));
        linkedHashMap5.put("chapterIndex", new Column("chapterIndex", "INTEGER", 0, null, 1, true));
        linkedHashMap5.put("pageIndex", new Column("pageIndex", "INTEGER", 0, null, 1, true));
        linkedHashMap5.put("chapterTitle", new Column("chapterTitle", "TEXT", 0, null, 1, true));
        linkedHashMap5.put("note", new Column("note", "TEXT", 0, null, 1, true));
        linkedHashMap5.put("createdAt", new Column("createdAt", "INTEGER", 0, null, 1, true));
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        // Mirrors `index_bookmarks_bookId`; dropping the index or renaming it in createAllTables
        // alone would fail this check.
        linkedHashSet4.add(new Index("index_bookmarks_bookId", false, CollectionUtils.listOf("bookId"), CollectionUtils.listOf("ASC")));
        TableInfo tableInfo5 = new TableInfo("bookmarks", linkedHashMap5, linkedHashSet3, linkedHashSet4);
        TableInfo queryTableInfo5 = UiHelpers2.queryTableInfo(connection, "bookmarks");
        if (!tableInfo5.equals(queryTableInfo5)) {
            return new ValidationResult(false, "bookmarks(com.brabenia.reader.database.entity.BookmarkEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + queryTableInfo5);
        }
        LinkedHashMap linkedHashMap6 = new LinkedHashMap();
        linkedHashMap6.put("id", new Column("id", "INTEGER", 1, null, 1, true));
        linkedHashMap6.put("name", new Column("name", "TEXT", 0, null, 1, true));
        linkedHashMap6.put("createdAt", new Column("createdAt", "INTEGER", 0, null, 1, true));
        // Defaults are given as the SQL text of the DEFAULT clause: DEFAULT 0 becomes "0", and
        // DEFAULT '' becomes "''" with the quotes kept.
        linkedHashMap6.put("hideBooks", new Column("hideBooks", "INTEGER", 0, "0", 1, true));
        linkedHashMap6.put("description", new Column("description", "TEXT", 0, "''", 1, true));
        linkedHashMap6.put("coverPath", new Column("coverPath", "TEXT", 0, "''", 1, true));
        linkedHashMap6.put("lockPassword", new Column("lockPassword", "TEXT", 0, "''", 1, true));
        linkedHashMap6.put("lockHint", new Column("lockHint", "TEXT", 0, "''", 1, true));
        linkedHashMap6.put("lockBiometric", new Column("lockBiometric", "INTEGER", 0, "0", 1, true));
        LinkedHashSet linkedHashSet5 = new LinkedHashSet();
        LinkedHashSet linkedHashSet6 = new LinkedHashSet();
        // The createdAt index is expected here; without it in createAllTables, shelves fails
        // validation.
        linkedHashSet6.add(new Index("index_shelves_createdAt", false, CollectionUtils.listOf("createdAt"), CollectionUtils.listOf("ASC")));
        TableInfo tableInfo6 = new TableInfo("shelves", linkedHashMap6, linkedHashSet5, linkedHashSet6);
        TableInfo queryTableInfo6 = UiHelpers2.queryTableInfo(connection, "shelves");
        if (!tableInfo6.equals(queryTableInfo6)) {
            return new ValidationResult(false, "shelves(com.brabenia.reader.database.entity.ShelfEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + queryTableInfo6);
        }
        LinkedHashMap linkedHashMap7 = new LinkedHashMap();
        linkedHashMap7.put("shelfId", new Column("shelfId", "INTEGER", 1, null, 1, true));
        // bookId is the second key column, after shelfId, so its position is 2.
        linkedHashMap7.put("bookId", new Column("bookId", "TEXT", 2, null, 1, true));
        linkedHashMap7.put("addedAt", new Column("addedAt", "INTEGER", 0, null, 1, true));
        LinkedHashSet linkedHashSet7 = new LinkedHashSet();
        LinkedHashSet linkedHashSet8 = new LinkedHashSet();
        linkedHashSet8.add(new Index("index_shelf_books_bookId", false, CollectionUtils.listOf("bookId"), CollectionUtils.listOf("ASC")));
        // Both single-column indexes are expected, matching the two CREATE INDEX statements for
        // shelf_books.
        linkedHashSet8.add(new Index("index_shelf_books_shelfId", false, CollectionUtils.listOf("shelfId"), CollectionUtils.listOf("ASC")));
        TableInfo tableInfo7 = new TableInfo("shelf_books", linkedHashMap7, linkedHashSet7, linkedHashSet8);
        TableInfo queryTableInfo7 = UiHelpers2.queryTableInfo(connection, "shelf_books");
        if (!tableInfo7.equals(queryTableInfo7)) {
            return new ValidationResult(false, "shelf_books(com.brabenia.reader.database.entity.ShelfBookEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + queryTableInfo7);
        }
        LinkedHashMap linkedHashMap8 = new LinkedHashMap();
        linkedHashMap8.put("id", new Column("id", "INTEGER", 1, null, 1, true));
        linkedHashMap8.put("sourceUrl", new Column("sourceUrl", "TEXT", 0, null, 1, true));
        linkedHashMap8.put("name", new Column("name", "TEXT", 0, null, 1, true));
        // groupLabel expects the quoted empty-string default "''", and enabled below expects "1".
        linkedHashMap8.put("groupLabel", new Column("groupLabel", "TEXT", 0, "''", 1, true));
        linkedHashMap8.put("json", new Column("json", "TEXT", 0, null, 1, true));
        linkedHashMap8.put("enabled", new Column("enabled", "INTEGER", 0, "1", 1, true));
        linkedHashMap8.put("addedAt", new Column("addedAt", "INTEGER", 0, "0", 1, true));
        LinkedHashSet linkedHashSet9 = new LinkedHashSet();
        LinkedHashSet linkedHashSet10 = new LinkedHashSet();
        // The sourceUrl index is non-unique, so false is passed for the unique flag.
        linkedHashSet10.add(new Index("index_online_sources_sourceUrl", false, CollectionUtils.listOf("sourceUrl"), CollectionUtils.listOf("ASC")));
        TableInfo tableInfo8 = new TableInfo("online_sources", linkedHashMap8, linkedHashSet9, linkedHashSet10);
        TableInfo queryTableInfo8 = UiHelpers2.queryTableInfo(connection, "online_sources");
        if (!tableInfo8.equals(queryTableInfo8)) {
            return new ValidationResult(false, "online_sources(com.brabenia.reader.database.entity.OnlineSourceEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + queryTableInfo8);
        }
        LinkedHashMap linkedHashMap9 = new LinkedHashMap();
        linkedHashMap9.put("bookKey", new Column("bookKey", "TEXT", 1, null, 1, true));
        linkedHashMap9.put("sourceId", new Column("sourceId", "INTEGER", 0, null, 1, true));
        linkedHashMap9.put("name", new Column("name", "TEXT", 0, null, 1, true));
        // coverUrl defaults to "''" here, while coverUrl in opds_publications has no default.
        linkedHashMap9.put("coverUrl", new Column("coverUrl", "TEXT", 0, "''", 1, true));
        linkedHashMap9.put("detailUrl", new Column("detailUrl", "TEXT", 0, null, 1, true));
        linkedHashMap9.put("addedAt", new Column("addedAt", "INTEGER", 0, "0", 1, true));
        // No index is declared, so the bookKey key alone defines the table besides its columns.
        TableInfo tableInfo9 = new TableInfo("online_favorites", linkedHashMap9, new LinkedHashSet(), new LinkedHashSet());
        TableInfo queryTableInfo9 = UiHelpers2.queryTableInfo(connection, "online_favorites");
        if (!tableInfo9.equals(queryTableInfo9)) {
            return new ValidationResult(false, "online_favorites(com.brabenia.reader.database.entity.OnlineFavoriteEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + queryTableInfo9);
        }
        LinkedHashMap linkedHashMap10 = new LinkedHashMap();
        linkedHashMap10.put("bookKey", new Column("bookKey", "TEXT", 1, null, 1, true));
        linkedHashMap10.put("sourceId", new Column("sourceId", "INTEGER", 0, null, 1, true));
        linkedHashMap10.put("name", new Column("name", "TEXT", 0, null, 1, true));
        linkedHashMap10.put("coverUrl", new Column("coverUrl", "TEXT", 0, "''", 1, true));
        linkedHashMap10.put("detailUrl", new Column("detailUrl", "TEXT", 0, null, 1, true));
        // All four reading-position columns expect a default of "0" or "''", matching the DEFAULT
        // clauses in the DDL.
        linkedHashMap10.put("lastReadAt", new Column("lastReadAt", "INTEGER", 0, "0", 1, true));
        linkedHashMap10.put("lastChapterIndex", new Column("lastChapterIndex", "INTEGER", 0, "0", 1, true));
        linkedHashMap10.put("lastChapterTitle", new Column("lastChapterTitle", "TEXT", 0, "''", 1, true));
        linkedHashMap10.put("lastPage", new Column("lastPage", "INTEGER", 0, "0", 1, true));
        // Like online_favorites, the history table has no index to compare.
        TableInfo tableInfo10 = new TableInfo("online_history", linkedHashMap10, new LinkedHashSet(), new LinkedHashSet());
        TableInfo queryTableInfo10 = UiHelpers2.queryTableInfo(connection, "online_history");
        if (!tableInfo10.equals(queryTableInfo10)) {
            return new ValidationResult(false, "online_history(com.brabenia.reader.database.entity.OnlineHistoryEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + queryTableInfo10);
        }
        LinkedHashMap linkedHashMap11 = new LinkedHashMap();
        linkedHashMap11.put("repoId", new Column("repoId", "INTEGER", 1, null, 1, true));
        // publicationKey takes position 2 after repoId in the composite key.
        linkedHashMap11.put("publicationKey", new Column("publicationKey", "TEXT", 2, null, 1, true));
        // sourceId is TEXT and nullable here, unlike the INTEGER NOT NULL sourceId of the online
        // tables.
        linkedHashMap11.put("sourceId", new Column("sourceId", "TEXT", 0, null, 1, false));
        linkedHashMap11.put("sourceFeedUrl", new Column("sourceFeedUrl", "TEXT", 0, null, 1, true));
        linkedHashMap11.put("title", new Column("title", "TEXT", 0, null, 1, true));
        // seriesTitle is the only opds_publications column with an expected default, "''".
        linkedHashMap11.put("seriesTitle", new Column("seriesTitle", "TEXT", 0, "''", 1, true));
        linkedHashMap11.put("author", new Column("author", "TEXT", 0, null, 1, true));
        linkedHashMap11.put("description", new Column("description", "TEXT", 0, null, 1, true));
        linkedHashMap11.put("tags", new Column("tags", "TEXT", 0, null, 1, true));
        linkedHashMap11.put("coverUrl", new Column("coverUrl", "TEXT", 0, null, 1, true));
        linkedHashMap11.put("acquisitionUrl", new Column("acquisitionUrl", "TEXT", 0, null, 1, true));
        linkedHashMap11.put("mediaType", new Column("mediaType", "TEXT", 0, null, 1, true));
        linkedHashMap11.put("format", new Column("format", "TEXT", 0, null, 1, true));
        linkedHashMap11.put("contentLength", new Column("contentLength", "INTEGER", 0, null, 1, true));
        linkedHashMap11.put("pseTemplate", new Column("pseTemplate", "TEXT", 0, null, 1, true));
        linkedHashMap11.put("pseCount", new Column("pseCount", "INTEGER", 0, null, 1, true));
        linkedHashMap11.put("updated", new Column("updated", "TEXT", 0, null, 1, true));
        linkedHashMap11.put("dataJson", new Column("dataJson", "TEXT", 0, null, 1, true));
        linkedHashMap11.put("generation", new Column("generation", "INTEGER", 0, null, 1, true));
        linkedHashMap11.put("unstableIdentity", new Column("unstableIdentity", "INTEGER", 0, null, 1, true));
        LinkedHashSet linkedHashSet11 = new LinkedHashSet();
        LinkedHashSet linkedHashSet12 = new LinkedHashSet();
        linkedHashSet12.add(new Index("index_opds_publications_repoId", false, CollectionUtils.listOf("repoId"), CollectionUtils.listOf("ASC")));
        // A two-column index uses listOfAll with parallel arrays: one order entry per column, so
        // ("repoId", "generation") pairs with ("ASC", "ASC").
        linkedHashSet12.add(new Index("index_opds_publications_repoId_generation", false, CollectionUtils.listOfAll(new String[]{"repoId", "generation"}), CollectionUtils.listOfAll(new String[]{"ASC", "ASC"})));
        TableInfo tableInfo11 = new TableInfo("opds_publications", linkedHashMap11, linkedHashSet11, linkedHashSet12);
        TableInfo queryTableInfo11 = UiHelpers2.queryTableInfo(connection, "opds_publications");
        if (!tableInfo11.equals(queryTableInfo11)) {
            return new ValidationResult(false, "opds_publications(com.brabenia.reader.database.entity.OpdsPublicationEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + queryTableInfo11);
        }
        LinkedHashMap linkedHashMap12 = new LinkedHashMap();
        // repoId is the only key column, so it alone has position 1 and every other column has 0.
        linkedHashMap12.put("repoId", new Column("repoId", "INTEGER", 1, null, 1, true));
        linkedHashMap12.put("generation", new Column("generation", "INTEGER", 0, null, 1, true));
        linkedHashMap12.put("frontierJson", new Column("frontierJson", "TEXT", 0, null, 1, true));
        linkedHashMap12.put("visitedJson", new Column("visitedJson", "TEXT", 0, null, 1, true));
        linkedHashMap12.put("complete", new Column("complete", "INTEGER", 0, null, 1, true));
        linkedHashMap12.put("lastError", new Column("lastError", "TEXT", 0, null, 1, true));
        linkedHashMap12.put("updatedAt", new Column("updatedAt", "INTEGER", 0, null, 1, true));
        // opds_sync_state declares no index, so both sets are empty.
        TableInfo tableInfo12 = new TableInfo("opds_sync_state", linkedHashMap12, new LinkedHashSet(), new LinkedHashSet());
        TableInfo queryTableInfo12 = UiHelpers2.queryTableInfo(connection, "opds_sync_state");
        if (!tableInfo12.equals(queryTableInfo12)) {
            return new ValidationResult(false, "opds_sync_state(com.brabenia.reader.database.entity.OpdsSyncStateEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + queryTableInfo12);
        }
        // Reached only after all twelve comparisons pass; the null message marks success.
        return new ValidationResult(true, null);
    }

    /**
     * Stores the arguments without checking them: a null hash or any version value is kept as
     * given.
     */
    public ReaderSchemaDelegate(String identityHash, int version, String legacyIdentityHash) {
        // The version goes into the int field; nothing here checks its range.
        this.lastLayoutStart = version;
        // The current identity hash goes into host, typed Object.
        this.host = identityHash;
        // The legacy hash goes into tmpRect, typed Object, so read it back with a String cast.
        this.tmpRect = legacyIdentityHash;
    }

}
