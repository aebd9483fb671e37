package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The storage analysis (CacheUsageLoader mode 3, as ItemsLoader runs it on the IO dispatcher)
 * groups the app's files by cache folder with their sizes, largest first; the cleanups
 * (CacheClearTask kinds 0-4) empty the caches, step the refresh counter, and keep the library.
 */
@RunWith(RobolectricTestRunner::class)
class StorageCleanupTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun finishStart() = finishStartupWork()

    private fun write(dir: File, path: String, bytes: Int) =
        File(dir, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    /** The analysis: group key -> total bytes, in the order it shows them. */
    private fun analyse(): List<Pair<String, Long>> {
        val categories = mutableStateOf<Any?>(null)
        val scannedAt = mutableStateOf<Any?>(null)
        @Suppress("UNCHECKED_CAST")
        val block = CacheUsageLoader(app, categories, scannedAt, null, 3) as suspend CoroutineScope.() -> Unit
        runBlocking { withContext(Dispatchers.IO, block) }
        assertTrue(scannedAt.value is Long)
        return (categories.value as List<*>).map { (it as DownloadItem).key to it.bytes }
    }

    @Test
    fun sizesOfTheCacheFoldersAreShownAndTheCleanupsEmptyThemButKeepTheLibrary() {
        finishStartupWork() // its seeding would grow the database between the two analyses
        val db = AppDatabase.baseMigration.getInstance(app)
        runBlocking { db.bookmarkDao().insert(RepoEntity(0, "content://com.android.externalstorage.documents/tree/primary%3AComics", "我的漫画", 1, 0, 0, "SAF", null)) }
        val cache = app.cacheDir
        val files = app.filesDir
        write(files, "cached_chapters/ch1.cbz", 9000)
        write(cache, "remote_books/b.cbz", 1000)
        write(cache, "opds-3/feed.xml", 500)
        write(cache, "opds-x/keep.xml", 70)
        write(cache, "staged/zippdf_1.pdf", 4000)
        write(cache, "wifi_upload/part0", 3000)
        write(cache, "books/copy.cbz", 2500)
        write(cache, "online/page.jpg", 600)
        write(files, "online_cache/list.json", 400)
        write(files, "sr_cache/p1.png", 800)
        write(files, "covers/1.jpg", 300)

        val before = analyse()
        assertEquals(listOf("remote_books" to 10500L, "staged" to 4000L, "wifi_upload" to 3000L, "books" to 2500L, "online" to 1000L),
            before.filter { it.first != "databases" }.take(5))
        val byKey = before.toMap()
        assertEquals(800L, byKey["sr_cache"])
        assertEquals(300L, byKey["covers"])
        assertTrue(byKey.getValue("databases") > 0)
        assertEquals(before.map { it.second }.sortedDescending(), before.map { it.second })

        val refresh = lf3(0)
        for (kind in 0..4) {
            val cleared = mutableStateOf<Any?>(false)
            CacheClearTask(app, cleared, refresh, kind.toByte()).run()
            assertEquals(true, cleared.value)
        }
        assertEquals(5, refresh.h())

        val after = analyse().toMap()
        for (key in listOf("remote_books", "staged", "wifi_upload", "books", "online")) assertFalse(key, key in after)
        // Kept: the library (database, covers), the SR cache (it has its own clearing), and a
        // folder that only looks like a catalogue cache.
        assertEquals(byKey["databases"], after["databases"])
        assertEquals(300L, after["covers"])
        assertEquals(800L, after["sr_cache"])
        assertTrue(File(cache, "opds-x/keep.xml").exists())
        assertEquals(1, runBlocking { db.bookmarkDao().getAll() }.size)
    }
}
