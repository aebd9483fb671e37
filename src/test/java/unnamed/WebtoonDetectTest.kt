package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Reading mode auto-detect: PanelRefreshJob asks PageBoundaryRenderer.detectWebtoon whether a
 * local book is a webtoon (three tall pages in a row); the verdict is kept in the "webtoon_detect"
 * prefs under "id|pageCount", so a stored verdict wins until the page count changes.
 */
@RunWith(RobolectricTestRunner::class)
class WebtoonDetectTest {
    @After
    fun finishStart() = finishStartupWork()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun tallPages(docId: String, count: Int) = object : PageSource {
        override val id = docId
        override val isRemoteBacked = false
        override suspend fun pageCount() = count
        override suspend fun pageInfo(index: Int) = PageInfo(index, 800, 2400, "image/jpeg")
        override suspend fun renderPreview(index: Int, maxW: Int, maxH: Int): Bitmap = throw UnsupportedOperationException()
        override suspend fun renderTile(request: TileRequest): Bitmap? = null
        override fun close() {}
    }

    private fun detect(source: PageSource) =
        runBlocking { PanelRefreshJob(source, object : ReaderSettings {}, context, 0).run() }

    private fun stored() = context.getSharedPreferences("webtoon_detect", Context.MODE_PRIVATE).getString("results", null)

    @Test
    fun tallPagesAreDetectedAndTheStoredVerdictIsKeptPerPageCount() {
        assertTrue(detect(tallPages("book-a", 5)))
        assertEquals("book-a|5=true", stored())

        // A verdict stored for the same id and page count is used as it is.
        context.getSharedPreferences("webtoon_detect", Context.MODE_PRIVATE).edit()
            .putString("results", "book-a|5=true\nbook-b|6=false").commit()
        assertFalse(detect(tallPages("book-b", 6)))

        // Another page count is another key: detected again, appended after the older lines.
        assertTrue(detect(tallPages("book-b", 7)))
        assertEquals("book-a|5=true\nbook-b|6=false\nbook-b|7=true", stored())
    }

    @Test
    fun onlyTheNewest600VerdictsAreKept() {
        val old = (0 until 600).joinToString("\n") { "old$it|3=false" }
        context.getSharedPreferences("webtoon_detect", Context.MODE_PRIVATE).edit().putString("results", old).commit()

        assertTrue(detect(tallPages("new", 3)))

        val lines = stored()!!.split('\n')
        assertEquals(600, lines.size)
        assertEquals("old1|3=false", lines.first())
        assertEquals("new|3=true", lines.last())
    }
}
