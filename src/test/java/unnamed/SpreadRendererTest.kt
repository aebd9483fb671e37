/*
 * Checks how SpreadLayout.build groups source pages into displayed pages under the double-page and
 * split switches, and how it maps page numbers in both directions. It then wraps an in-memory
 * PageSource in SpreadRenderer and checks the page counts, sizes, previews and tiles that
 * prepare() produces. SpreadOptions is built positionally through options(), and Pages serves
 * plain bitmaps. The last test checks that a source whose pageCount throws makes prepare fail
 * instead of yielding a book.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.brabenia.reader.app.finishStartupWork
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

/** The spread layout's pairing and split rules, and the pages SpreadRenderer draws from them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpreadRendererTest {
    @After
    fun finishStart() = finishStartupWork()

    /**
     * The positional order is split, double, crop, rtl, cover, start, and the last two flags stay
     * false; start = 5 keeps the four pages before 1-based page 5 alone.
     */
    private fun options(split: Boolean = false, double: Boolean = false, crop: Boolean = false, rtl: Boolean = false, cover: Boolean = true, start: Int = 0) =
        SpreadOptions(split, double, crop, rtl, cover, start, false, false)

    /**
     * Reduces each displayed page to its source indices, so a layout compares as nested lists.
     */
    private fun SpreadLayout.sources() = pages.map { page -> page.map { it.sourceIndex } }

    @Test
    fun doublePagePairsSinglePagesAfterTheCoverAndLeavesSpreadsAlone() {
        // Source 2 is the only wide page.
        val wide = listOf(false, false, true, false, false, false)
        // The cover alone; page 1 has no single partner (page 2 is a spread); the last page pairs.
        val cover = SpreadLayout.build(wide, options(double = true))
        // Page 0 stands alone as the cover; page 1 cannot pair with the wide page 2, so it stands
        // alone; 2 stands alone; 3 and 4 pair; 5 has no partner left.
        assertEquals(listOf(listOf(0), listOf(1), listOf(2), listOf(3, 4), listOf(5)), cover.sources())
        // sourcePage maps displayed page 3 to source 3; displayPage maps source 4 to displayed
        // page 3, which holds the pair (3, 4).
        assertEquals(3, cover.sourcePage(3))
        assertEquals(3, cover.displayPage(4))
        // Without the cover alone, pairing starts at the first page.
        assertEquals(listOf(listOf(0, 1), listOf(2), listOf(3, 4), listOf(5)), SpreadLayout.build(wide, options(double = true, cover = false)).sources())
        // From page 5 (1-based) on: the four pages before it stand alone, whatever the cover switch says.
        assertEquals(listOf(listOf(0), listOf(1), listOf(2), listOf(3), listOf(4, 5)), SpreadLayout.build(wide, options(double = true, cover = false, start = 5)).sources())
    }

    @Test
    fun splitShowsASpreadsHalvesInReadingOrderAndMapsPagesBothWays() {
        val wide = listOf(false, true, false)
        // Splitting turns three source pages into four displayed pages.
        val ltr = SpreadLayout.build(wide, options(split = true))
        assertEquals(listOf(SpreadPart(1, PageHalf.LEFT)), ltr.pages[1])
        assertEquals(listOf(SpreadPart(1, PageHalf.RIGHT)), ltr.pages[2])
        // Right to left, the spread's first displayed half is its right half.
        assertEquals(PageHalf.RIGHT, SpreadLayout.build(wide, options(split = true, rtl = true)).pages[1].single().half)
        // Both halves map back to source 1, and source 2 lands on displayed page 3 because the
        // spread takes two slots.
        assertEquals(listOf(0, 1, 1, 2), (0 until 4).map { ltr.sourcePage(it) })
        assertEquals(listOf(0, 1, 3), (0 until 3).map { ltr.displayPage(it) })
    }

    /** Pages of plain colours; a spread is [left] beside [right]. */
    private class Pages(private val pages: List<Bitmap>) : PageSource {
        override val id = "pages"
        override val isRemoteBacked = false
        override suspend fun pageCount() = pages.size
        override suspend fun pageInfo(index: Int) = PageInfo(index, pages[index].width, pages[index].height, "image/png")
        override suspend fun renderPreview(index: Int, maxW: Int, maxH: Int): Bitmap {
            val page = pages[index]
            // The scale is capped at 1, so a preview only ever shrinks: a 40x60 page asked for
            // 400x600 stays 40x60, and each side is at least 1 px.
            val f = min(1f, min(maxW.toFloat() / page.width, maxH.toFloat() / page.height))
            return Bitmap.createScaledBitmap(page, max(1, (page.width * f).toInt()), max(1, (page.height * f).toInt()), false)
        }
        /**
         * The tile is cut straight from the page bitmap using only the request's page and source
         * rectangle.
         */
        override suspend fun renderTile(request: TileRequest): Bitmap =
            Bitmap.createBitmap(pages[request.page], request.sourceX, request.sourceY, request.sourceWidth, request.sourceHeight)
        override fun close() {}
    }

    private fun plain(colour: Int, w: Int = 40, h: Int = 60) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }

    /**
     * An 80x60 bitmap whose columns 40 to 79 are repainted with the right colour.
     */
    private fun spread(left: Int, right: Int) = plain(left, 80).apply { for (x in 40 until 80) for (y in 0 until 60) setPixel(x, y, right) }

    /**
     * Samples the middle row at a fraction of the width: at(0.25f) on an 80-wide page reads x =
     * 20.
     */
    private fun Bitmap.at(fx: Float) = getPixel((width * fx).toInt(), height / 2)

    @Test
    fun theRendererDrawsHalvesPairsAndCroppedPages() = runBlocking {
        val book = Pages(listOf(plain(Color.RED), spread(Color.GREEN, Color.BLUE), plain(Color.YELLOW), plain(Color.CYAN)))
        val split = SpreadRenderer(book, options(split = true)).prepare()
        // Four source pages plus one extra half for the green/blue spread gives 5.
        assertEquals(5, split.pageCount())
        // Displayed page 2 is the spread's right half: half of its 80 px width by 60.
        assertEquals(PageInfo(2, 40, 60, "image/png"), split.pageInfo(2))
        assertEquals(Color.GREEN, split.renderPreview(1, 400, 600)!!.at(0.5f))
        assertEquals(Color.BLUE, split.renderPreview(2, 400, 600)!!.at(0.5f))
        // At x = 4 the tile is blue, so it comes from the right half.
        assertEquals(Color.BLUE, split.renderTile(TileRequest(2, 0, 0, 40, 60, 40, 60, 0))!!.at(0.1f))

        // Right to left: the cover alone, the spread alone, pages 2 and 3 side by side with 2 on the right.
        val paired = SpreadRenderer(book, options(double = true, rtl = true)).prepare()
        // The cover, the spread, and the pair of pages 2 and 3 give 3 displayed pages.
        assertEquals(3, paired.pageCount())
        // The pair is two 40 px pages side by side.
        assertEquals(80, paired.pageInfo(2)!!.width)
        val pair = paired.renderPreview(2, 800, 600)!!
        assertEquals(listOf(Color.CYAN, Color.YELLOW), listOf(pair.at(0.25f), pair.at(0.75f)))
        // A 40-wide window offset by 20 straddles the seam at 40: cyan at tile x = 10, yellow at x
        // = 30.
        val tile = paired.renderTile(TileRequest(2, 20, 0, 40, 60, 40, 60, 0))!!
        assertEquals(listOf(Color.CYAN, Color.YELLOW), listOf(tile.at(0.25f), tile.at(0.75f)))
        assertEquals(2, paired.spreadIndex(2))
        // Source 3 sits in the pair shown as displayed page 2.
        assertEquals(2, paired.fromSourcePage(3))

        // Auto-crop trims a page's plain white border (10 px each side here).
        val framed = plain(Color.WHITE, 60, 80).apply { for (x in 10 until 50) for (y in 10 until 70) setPixel(x, y, Color.BLACK) }
        // The 60x80 white frame around a 40x60 black interior is cropped down to 40x60.
        val cropped = SpreadRenderer(Pages(listOf(framed)), options(crop = true)).prepare()
        assertEquals(PageInfo(0, 40, 60, "image/png"), cropped.pageInfo(0))
        // A black pixel at (1, 1) shows the white border is gone from the preview.
        assertEquals(Color.BLACK, cropped.renderPreview(0, 40, 60)!!.getPixel(1, 1))
    }

    @Test
    fun aBookWhosePageCountFailsIsNotPreparedAsAnEmptyOne() {
        // The chapter switch shows its error card for a failing open; an empty book would hide it.
        val broken = object : PageSource by Pages(emptyList()) {
            // Every other member delegates to an empty Pages; only pageCount throws.
            override suspend fun pageCount(): Int = throw IOException("archive closed")
        }
        // The IOException must reach the caller of prepare().
        assertThrows(IOException::class.java) { runBlocking { SpreadRenderer(broken, options(split = true)).prepare() } }
    }
}
