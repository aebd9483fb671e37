package unnamed

import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tap zones: where a tap lands decides page back, menu or page forward. */
@RunWith(RobolectricTestRunner::class)
class TapZonesTest {
    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun defaultZonesSplitTheWidthInThirds() {
        val zones = TapZones()
        assertEquals(TapAction.PREV_PAGE, TapZones2.tapZoneAction(zones, 0.2f, 0.9f))
        assertEquals(TapAction.MENU, TapZones2.tapZoneAction(zones, 0.5f, 0.9f))
        assertEquals(TapAction.NEXT_PAGE, TapZones2.tapZoneAction(zones, 0.8f, 0.1f))
    }

    @Test
    fun topBottomModeReadsTheHeight() {
        val zones = TapZones(mode = TapZoneMode.TOP_BOTTOM, tbStart = 0.25f, tbEnd = 0.75f)
        assertEquals(TapAction.PREV_PAGE, TapZones2.tapZoneAction(zones, 0.9f, 0.2f))
        assertEquals(TapAction.NEXT_PAGE, TapZones2.tapZoneAction(zones, 0.1f, 0.8f))
        // A tap exactly on an edge opens the menu.
        assertEquals(TapAction.MENU, TapZones2.tapZoneAction(zones, 0.5f, 0.25f))
        // Top/bottom zones turn forward at the bottom unless reading right to left.
        assertTrue(TapZones2.tapZoneForward(TapZoneMode.TOP_BOTTOM, false, false))
        assertFalse(TapZones2.tapZoneForward(TapZoneMode.TOP_BOTTOM, true, false))
    }

    @Test
    fun storedEdgesAreKeptInsideTheEditorsRule() {
        assertEquals(Pair(0.2f, 0.7f), TapZones.sanitizeEdges(0.2f, 0.7f))
        // Too close together: the end moves to start + 0.1.
        assertEquals(0.5f + 0.1f, TapZones.sanitizeEdges(0.5f, 0.52f).second, 1e-6f)
        // Out of range: clamped to 0.02 and 0.98.
        assertEquals(Pair(0.02f, 0.98f), TapZones.sanitizeEdges(-1f, 2f))
        // A start at the far end still leaves a valid pair.
        val (start, end) = TapZones.sanitizeEdges(1f, 1f)
        assertEquals(0.88f, start, 1e-6f)
        assertEquals(0.98f, end, 1e-6f)
    }
}
