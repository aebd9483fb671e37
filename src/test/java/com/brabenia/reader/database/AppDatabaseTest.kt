/*
 * Checks the Room database that AppDatabase.baseMigration.getInstance opens, running under
 * Robolectric. One test starts from no file and expects schema version 27 with twelve tables.
 * Another writes a version-2 file with plain SQLiteDatabase and expects it to be carried up to 27
 * with its rows intact. A third writes a version-1 file and expects opening for writing to throw
 * while the file stays untouched. getInstance caches its result in AppDatabase.instance, so each
 * test must write its file before that call, and the @After step must close and clear the cache.
 */
package com.brabenia.reader.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.Base64Codec

/** The database as the program opens it: AppDatabase.baseMigration.getInstance(context). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * getInstance hands back the cached AppDatabase.instance, as the same-object check shows, so
     * leaving it set would give the next test this closed database.
     */
    @After
    fun closeDatabase() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Lists only the app's own tables. Android's metadata table, SQLite's sqlite_sequence and
     * Room's room_master_table are excluded, and the names are sorted so the result can be
     * compared with a fixed list.
     */
    private fun tables(db: AppDatabase): List<String> =
        db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence', 'room_master_table') ORDER BY name").use { c ->
            buildList { while (c.moveToNext()) add(c.getString(0)) }
        }

    @Test
    fun freshDatabaseOpensAtVersion27WithTwelveTables() {
        val db = AppDatabase.baseMigration.getInstance(context)
        // A second call returns the same object, not a new database.
        assertEquals(db, AppDatabase.baseMigration.getInstance(context))
        assertEquals(27, db.openHelper.readableDatabase.version)
        assertEquals(
            listOf(
                "bookmarks", "books", "chapters", "online_favorites", "online_history", "online_sources",
                "opds_publications", "opds_sync_state", "page_metadata", "repos", "shelf_books", "shelves",
            ),
            tables(db),
        )
        // The tests below write their hand-made files at this same path, so Room opens those files
        // in place of creating new ones.
        assertEquals(context.getDatabasePath(Base64Codec.DATABASE_NAME).path, db.openHelper.readableDatabase.path)
    }

    @Test
    fun versionTwoDatabaseIsMigratedStepByStepKeepingItsRows() {
        val file = context.getDatabasePath(Base64Codec.DATABASE_NAME)
        // The databases directory may not exist before anything has opened a database, and
        // openOrCreateDatabase needs its parent directory.
        file.parentFile!!.mkdirs()
        // The file is built and closed inside use before Room touches it, so Room sees a finished
        // version-2 file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE IF NOT EXISTS `books` (`id` TEXT NOT NULL, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, `format` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `fingerprint` TEXT NOT NULL, `pageCount` INTEGER NOT NULL, `currentPage` INTEGER NOT NULL, `progress` REAL NOT NULL, `readingMode` TEXT NOT NULL, `direction` TEXT NOT NULL, `zoomMode` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `lastReadAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE IF NOT EXISTS `page_metadata` (`bookId` TEXT NOT NULL, `page` INTEGER NOT NULL, `width` INTEGER, `height` INTEGER, `mime` TEXT, PRIMARY KEY(`bookId`, `page`))")
            // Book a gets lastReadAt 20 and b gets 10, which fixes the order expected later: a
            // before b, newest read first.
            for ((id, lastReadAt) in listOf("a" to 20L, "b" to 10L)) {
                old.execSQL(
                    "INSERT INTO books VALUES (?, ?, ?, 'ZIP', 100, 5, 'fp', 30, 7, 0.25, 'PAGED', 'LTR', 'FIT', 1, ?)",
                    arrayOf<Any>(id, "content://$id", "Title $id", lastReadAt),
                )
            }
            old.execSQL("INSERT INTO page_metadata VALUES ('a', 0, 800, 1200, 'image/jpeg')")
            // This sets SQLite's user_version, which Room reads to pick the migration path from 2
            // up to 27.
            old.version = 2
        }

        val db = AppDatabase.baseMigration.getInstance(context)
        val books = runBlocking { db.bookDao().observeAll().first() }

        assertEquals(27, db.openHelper.readableDatabase.version)
        // Both hand-inserted rows survived, ordered by lastReadAt descending (20, then 10).
        assertEquals(listOf("a", "b"), books.map { it.id })
        val a = books[0]
        assertEquals("Title a", a.title)
        assertEquals(7, a.currentPage)
        assertEquals(0.25f, a.progress)
        // Columns that later migrations added get their defaults on old rows: an empty cover path,
        // not favourite, and no parent.
        assertEquals("", a.coverPath)
        assertEquals(false, a.favorite)
        assertNull(a.parentId)
        db.openHelper.readableDatabase.query("SELECT width, mime FROM page_metadata WHERE bookId = 'a'").use { c ->
            c.moveToFirst()
            assertEquals(800, c.getInt(0))
            assertEquals("image/jpeg", c.getString(1))
        }
        // After migration, the table set matches a fresh database's twelve.
        assertEquals(12, tables(db).size)
        // Libraries from before the repo type existed are folder libraries.
        db.openHelper.writableDatabase.execSQL("INSERT INTO repos (uri, name, addedAt, lastScanAt, bookCount) VALUES ('u', 'n', 1, 0, 0)")
        // bookmarkDao().getAll() reads the repos rows back; the row inserted without a type comes
        // back as "SAF".
        assertEquals("SAF", runBlocking { db.bookmarkDao().getAll() }.single().type)
    }

    @Test
    fun databaseOlderThanVersionTwoIsNotWipedButRefused() {
        val file = context.getDatabasePath(Base64Codec.DATABASE_NAME)
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE books (id TEXT NOT NULL PRIMARY KEY)")
            old.execSQL("INSERT INTO books VALUES ('kept')")
            old.version = 1
        }

        // getInstance itself does not throw, because Room opens the file only when a connection is
        // first asked for.
        val db = AppDatabase.baseMigration.getInstance(context)
        // There is no path from version 1, and opening for writing throws IllegalStateException
        // rather than recreating the tables.
        assertThrows(IllegalStateException::class.java) { db.openHelper.writableDatabase }
        // The database is closed first so the file can be reopened directly.
        db.close()
        // The version is still 1 and the single row is still there, so the refused open left the
        // file unchanged.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { old ->
            assertEquals(1, old.version)
            old.rawQuery("SELECT id FROM books", null).use { c -> assertEquals(1, c.count) }
        }
    }
}
