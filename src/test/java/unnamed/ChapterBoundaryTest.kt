package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Chapter boundaries: after a chapter switch only the previews of the chapters next to the
 * current one stay armed (PageBoundaryRenderer.rearmAdjacent); a page counts as a spread when
 * its source knows a spine split (PageBoundaryRenderer.checkPageRange / probePage).
 */
@RunWith(RobolectricTestRunner::class)
class ChapterBoundaryTest {
    @After
    fun finishStart() = finishStartupWork()

    private fun chapter(i: Int) = ChapterDescriptor(i, 10, 0, 0L, object : ReaderSettings {}, "ch$i", "zip", "uri$i", "")

    private fun bitmap() = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)

    @Test
    fun onlyAdjacentChapterPreviewsStayArmedAfterASwitch() {
        val chapters = (0..7).map { chapter(it) }
        val view = PageRenderer(ApplicationProvider.getApplicationContext())
        val next = bitmap()
        val prev = bitmap()
        val stale = bitmap()
        val map = mutableMapOf(
            6 to BoundaryEntry(0, next, 0.5f, true),
            4 to BoundaryEntry(9, prev, null, false),
            // Rendered for the backward side although chapter 6 is next: kept, not shown.
            5 to BoundaryEntry(0, bitmap(), null, true),
            7 to BoundaryEntry(0, stale, null, true),
        )
        view.setBoundaryPreview(true, stale, null)

        PageBoundaryRenderer.rearmAdjacent(map, mutableStateOf(ChapterList("book", chapters, 5)), mutableStateOf(view))

        assertEquals(setOf(4, 5, 6), map.keys)
        assertSame(next, view.boundaryPreview(true)!!.bitmap)
        assertEquals(0.5f, view.boundaryPreview(true)!!.split)
        assertSame(prev, view.boundaryPreview(false)!!.bitmap)

        // At the last chapter nothing lies ahead: the forward preview is cleared.
        PageBoundaryRenderer.rearmAdjacent(map, mutableStateOf(ChapterList("book", chapters, 7)), mutableStateOf(view))
        assertEquals(setOf(6), map.keys)
        assertNull(view.boundaryPreview(true))
        assertNull(view.boundaryPreview(false))

        // Without a chapter list every entry and both previews go.
        view.setBoundaryPreview(false, prev, null)
        PageBoundaryRenderer.rearmAdjacent(map, mutableStateOf(null), mutableStateOf(view))
        assertTrue(map.isEmpty())
        assertNull(view.boundaryPreview(false))
    }

    /** Pages 0..3: page 1 is a spread (split known), pages 0 and 2 have sizes only, page 3 nothing. */
    private val pages = object : PageSource {
        override val id = "doc"
        override val isRemoteBacked = false
        override suspend fun pageCount() = 4
        override suspend fun pageInfo(index: Int) = if (index == 3) null else PageInfo(index, 800, 1200, "image/jpeg")
        override suspend fun pageSplit(index: Int) = if (index == 1) PageSplit(0.5f) else null
        override suspend fun renderPreview(index: Int, maxW: Int, maxH: Int): Bitmap = throw UnsupportedOperationException()
        override suspend fun renderTile(request: TileRequest): Bitmap? = null
        override fun close() {}
    }

    @Test
    fun spreadProbeAroundThePage() = runBlocking {
        assertEquals(true, PageBoundaryRenderer.probePage(4, pages, 1))
        assertEquals(false, PageBoundaryRenderer.probePage(4, pages, 0))
        assertNull(PageBoundaryRenderer.probePage(4, pages, 3))
        assertNull(PageBoundaryRenderer.probePage(4, pages, 4))

        // Current page first: a single page next to a spread counts, an undecidable page falls back.
        assertTrue(PageBoundaryRenderer.checkPageRange(pages, 0, 4, false, true))
        assertTrue(PageBoundaryRenderer.checkPageRange(pages, 3, 4, true, true))
        assertFalse(PageBoundaryRenderer.checkPageRange(pages, 3, 4, false, true))
        // Symmetric check: every probed page must be a spread, and an undecidable one falls back.
        assertFalse(PageBoundaryRenderer.checkPageRange(pages, 1, 4, true, false))
        assertTrue(PageBoundaryRenderer.checkPageRange(pages, 2, 4, true, false))
    }
}
