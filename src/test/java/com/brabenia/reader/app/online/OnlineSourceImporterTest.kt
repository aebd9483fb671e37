/*
 * Tests OnlineSourceImporter.importText both on pasted JSON and on a URL it downloads from the
 * TestSite. The stored rows are checked through the online source DAO, and the parsed copy through
 * OnlineSources.get. Each test ends by closing the site and the database.
 */
package com.brabenia.reader.app.online

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.findOnlineSource

@RunWith(RobolectricTestRunner::class)
class OnlineSourceImporterTest {
    private val site = TestSite()
    private val ctx = ApplicationProvider.getApplicationContext<Context>()

    @After fun stop() {
        site.close()
        finishStartupWork()
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun json(name: String, url: String, group: String = "") =
        JSONObject().put("bookSourceName", name).put("bookSourceUrl", url).put("bookSourceGroup", group)

    /**
     * Runs one import and returns what it threw, or null if it succeeded, so a test can check the
     * exception type.
     */
    private fun failure(text: String) = runBlocking { runCatching { OnlineSourceImporter.importText(ctx, text) } }.exceptionOrNull()

    @Test fun importFromPastedJsonAndFromUrl() = runBlocking {
        val dao = AppDatabase.baseMigration.getInstance(ctx).onlineSourceDao()
        // The pasted object is accepted despite the leading spaces and trailing newline, and one
        // new source gives Result(1, 0).
        assertEquals(OnlineSourceImporter.Result(1, 0), OnlineSourceImporter.importText(ctx, "  ${json("A", "http://a.test/")}\n"))
        val id = dao.findOnlineSource("http://a.test/")!!.id
        assertEquals("A", OnlineSources.get(ctx, id)!!.name)

        // a list from a URL: A is updated (same id), B added, the object without a name dropped
        site.put("/sources.json", "[${json("A2", "http://a.test/", "G")}, ${json("B", "http://b.test/")}, {\"bookSourceUrl\":\"http://c.test/\"}]")
        // Of the three objects, A2 has A's URL and B is new, which gives Result(1, 1). The third
        // has no name and is not stored.
        assertEquals(OnlineSourceImporter.Result(1, 1), OnlineSourceImporter.importText(ctx, site.base + "sources.json"))
        val a = dao.findOnlineSource("http://a.test/")!!
        assertEquals(listOf(id, "A2", "G"), listOf(a.id, a.name, a.groupLabel))
        assertEquals(null, dao.findOnlineSource("http://c.test/"))
        // the parsed-source cache was dropped, so the update shows
        assertEquals("A2", OnlineSources.get(ctx, id)!!.name)
    }

    @Test fun malformedOrEmptyImportsAreRejected() {
        // An unclosed object, a list whose only source lacks a URL, and a URL the site answers
        // with 404 all end in ImportFail.
        assertTrue(failure("{\"bookSourceName\": \"A\"") is OnlineSourceImporter.ImportFail)
        assertTrue(failure("[{\"bookSourceName\": \"no url\"}]") is OnlineSourceImporter.ImportFail)
        assertTrue(failure(site.base + "missing.json") is OnlineSourceImporter.ImportFail)
    }
}
