package unnamed

import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Spread split: a wide source page becomes two logical pages, in reading order. */
@RunWith(RobolectricTestRunner::class)
class LogicalPageMapTest {
    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun wideSourcesSplitInReadingOrder() {
        val ltr = LogicalPageMap(listOf(false, true, false))
        assertEquals(4, ltr.logicalCount)
        assertEquals(LogicalPageMap.Logical(0, null), ltr.resolve(0))
        assertEquals(LogicalPageMap.Logical(1, PageHalf.LEFT), ltr.resolve(1))
        assertEquals(LogicalPageMap.Logical(1, PageHalf.RIGHT), ltr.resolve(2))
        assertEquals(LogicalPageMap.Logical(2, null), ltr.resolve(3))

        // Right to left reads the right half first; a wide last page is split too.
        val rtl = LogicalPageMap(listOf(false, true), rtl = true)
        assertEquals(LogicalPageMap.Logical(1, PageHalf.RIGHT), rtl.resolve(1))
        assertEquals(LogicalPageMap.Logical(1, PageHalf.LEFT), rtl.resolve(2))
        assertThrows(IllegalArgumentException::class.java) { rtl.resolve(3) }
    }
}
