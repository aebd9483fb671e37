/*
 * Checks each trial cap that TrialLimiter applies over the database and preferences: free book
 * slots counted across libraries, online favourites, bookmarks, a single library, the chapter
 * limit, per-feature cooldowns and the sync that prunes books past the slot cap. Books come from
 * book(), where only the id, library id and last-read time vary. addBooks numbers the books so
 * that a higher index counts as read more recently, which the pruning test relies on.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trial's limits, as TrialLimiter enforces them over the program's database. */
@RunWith(RobolectricTestRunner::class)
class TrialLimiterTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)

    @Before
    fun startsBehindTheTrial() = assertTrue(TrialLimiter.isTrialActive)

    @After
    fun closeDatabase() = finishStartupWork()

    /**
     * Only the id, its file URI, the title, repoId and lastReadAt vary; every other column is
     * fixed, so the limiter's counts depend on these alone.
     */
    private fun book(id: String, repoId: Long, lastReadAt: Long) = BookEntity(
        id, "file:///$id", "Title $id", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, lastReadAt, 0,
        "", true, repoId, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
    )

    private suspend fun addBooks(repoId: Long, count: Int, from: Int = 0) {
        // Ids read "r<repoId>-<i>" and lastReadAt equals i, so r1-0 is the least recently read
        // book of library 1.
        for (i in from until from + count) db.bookDao().upsert(book("r$repoId-$i", repoId, i.toLong()))
    }

    @Test
    fun eighteenFreeSlotsCountOnlyTheBooksOfOtherLibraries() = runBlocking {
        assertEquals(18, TrialLimiter.remainingFreeSlots(db, 1))
        addBooks(2, 15)
        addBooks(1, 2)
        // Free slots are 18 minus the books in other libraries: 18 - 15 = 3 for library 1 and 18 -
        // 2 = 16 for library 2. With 20 books in library 2, library 1's result stops at 0 instead
        // of going to -2.
        assertEquals(3, TrialLimiter.remainingFreeSlots(db, 1))
        assertEquals(16, TrialLimiter.remainingFreeSlots(db, 2))
        addBooks(2, 5, from = 15)
        assertEquals(0, TrialLimiter.remainingFreeSlots(db, 1))
    }

    @Test
    fun onlineFavouritesStopAtNine() = runBlocking {
        repeat(8) { db.onlineSourceDao().upsertFavorite(OnlineFavoriteRow("k$it", 1, "B$it", "", "u$it", 0)) }
        assertTrue(TrialLimiter.isBelowShelfLimit(db))
        db.onlineSourceDao().upsertFavorite(OnlineFavoriteRow("k9", 1, "B9", "", "u9", 0))
        assertFalse(TrialLimiter.isBelowShelfLimit(db))
    }

    @Test
    fun bookmarksStopAtTen() = runBlocking {
        // Nine bookmarks stay below the cap and the tenth reaches it; each row gets a different
        // page and time.
        repeat(9) { db.chapterDao().insertBookmark(BookmarkRow(0, "a", 0, it, "Ch 1", "", it.toLong())) }
        assertTrue(TrialLimiter.isBelowFavoriteLimit(db))
        db.chapterDao().insertBookmark(BookmarkRow(0, "a", 0, 9, "Ch 1", "", 9L))
        assertFalse(TrialLimiter.isBelowFavoriteLimit(db))
    }

    @Test
    fun aSecondLibraryIsRefusedOnceOneExists() = runBlocking {
        assertTrue(TrialLimiter.isLibraryEmpty(db))
        // The library row goes in through bookmarkDao; once any row exists, isLibraryEmpty turns
        // false.
        db.bookmarkDao().insert(RepoEntity(0L, "smb://host/share", "One", 10L, 0L, 0, "SMB", null))
        assertFalse(TrialLimiter.isLibraryEmpty(db))
    }

    @Test
    fun twelveChaptersOpen() {
        // The message appears only past 12 and names both 12 and 13, while isAtPageLimit already
        // reports true at 12.
        assertNull(TrialLimiter.pageLimitMessage(12))
        val message = TrialLimiter.pageLimitMessage(13)!!
        assertTrue(message, message.contains("12") && message.contains("13"))
        assertFalse(TrialLimiter.isAtPageLimit(11))
        assertTrue(TrialLimiter.isAtPageLimit(12))
    }

    @Test
    fun aFeatureCoolsDownForTenMinutes() {
        assertEquals(0L, TrialLimiter.remainingCooldown(context, "sr"))
        TrialLimiter.recordCooldown(context, "sr")
        val left = TrialLimiter.remainingCooldown(context, "sr")
        // A fresh cooldown lasts 600 000 ms; the lower bound leaves 10 s for the time spent
        // between recording and reading.
        assertTrue("$left", left in 590_000L..600_000L)
        assertEquals(0L, TrialLimiter.remainingCooldown(context, "panel"))

        // The start time is stored in milliseconds under "cd_" plus the feature name, so writing
        // it directly fakes elapsed time: 4 minutes ago leaves about 360 000 ms, and 11 minutes
        // ago leaves 0.
        val prefs = context.getSharedPreferences("trial_policy", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        prefs.edit().putLong("cd_sr", now - 4 * 60_000L).commit()
        assertTrue(TrialLimiter.remainingCooldown(context, "sr") in 350_000L..360_000L)
        prefs.edit().putLong("cd_sr", now - 11 * 60_000L).commit()
        assertEquals(0L, TrialLimiter.remainingCooldown(context, "sr"))
        // A clock moved back past the stored time ends the cooldown.
        prefs.edit().putLong("cd_sr", now + 60 * 60_000L).commit()
        assertEquals(0L, TrialLimiter.remainingCooldown(context, "sr"))
    }

    @Test
    fun syncRemovesTheBooksBeyondEighteenWithTheirCoversAndChapters() = runBlocking {
        val covers = CoverCache(context)
        addBooks(1, 20)
        // Only the two oldest books, which must go, and the newest, which must stay, get a cover
        // file and one chapter row.
        for (id in listOf("r1-0", "r1-1", "r1-19")) {
            covers.coversDir.mkdirs()
            covers.coverFile(id).writeBytes(byteArrayOf(1))
            db.repoDao().insertAll(listOf(ChapterEntity(id, 0, "Ch 1", "u", "e", "ENTRY", 4, 0, 0)))
        }
        // Twenty books against 18 slots puts two over the cap, so syncChapters reports 2 removed;
        // run again, it finds nothing to remove.
        assertEquals(2, TrialLimiter.syncChapters(db, covers))

        // The two read longest ago go; the rest stay.
        assertEquals(18, db.bookDao().count())
        assertEquals((2 until 20).map { "r1-$it" }.toSet(), db.bookDao().observeAll().first().map { it.id }.toSet())
        for (gone in listOf("r1-0", "r1-1")) {
            assertFalse(covers.coverFile(gone).exists())
            assertEquals(0, db.repoDao().getByBook(gone).size)
        }
        assertTrue(covers.coverFile("r1-19").exists())
        assertEquals(1, db.repoDao().getByBook("r1-19").size)
        assertEquals(0, TrialLimiter.syncChapters(db, covers))
    }
}
