package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J27 per-book overrides: a book's own reader settings win over the global ones. */
class ReaderSettingsOverrideTest {
    private val global = ReaderPrefs()

    @Test
    fun bookOverridesWinOverTheGlobalSettings() {
        // Nothing overridden: no per-book settings are kept.
        assertNull(BangumiSubjectApi.mergeOverrides(null))
        val book = BangumiSubjectApi.mergeOverrides(null, direction = "rtl", zoomMode = "fit_width")!!
        // A later override keeps what the book already has.
        val merged = BangumiSubjectApi.mergeOverrides(book, superResolution = true)!!
        assertEquals("rtl", merged.direction)
        assertEquals(true, merged.superResolution)

        val effective = BangumiSubjectApi.buildState(global, merged, false, false, false)
        assertEquals("rtl", effective.direction)
        assertEquals(ZoomMode.FIT_WIDTH, effective.zoomMode)
        assertTrue(effective.superResolution)
        // What the book leaves unset comes from the global settings.
        assertEquals(global.background, effective.background)
        assertEquals(global.tapZoneMode, effective.tapZoneMode)
    }

    @Test
    fun orientationAndWebtoonDecideTheDualPage() {
        // Landscape with the global auto-dual setting: double page is forced on, spreads not split.
        val landscape = BangumiSubjectApi.buildState(global, null, true, false, false)
        assertTrue(landscape.dualForcedByLandscape)
        assertTrue(landscape.doublePage)
        assertFalse(landscape.splitSpreads)
        // A book locked to portrait reads as portrait even on a landscape screen.
        val portrait = BangumiSubjectApi.mergeOverrides(null, screenOrientation = "lock_portrait")
        assertFalse(BangumiSubjectApi.buildState(global, portrait, true, false, false).doublePage)
        // A detected webtoon reads vertically with top/bottom tap zones and no dual page.
        val webtoon = BangumiSubjectApi.buildState(global, null, true, true, false)
        assertEquals("vertical", webtoon.direction)
        assertEquals("tb", webtoon.tapZoneMode)
        assertFalse(webtoon.dualForcedByLandscape)
    }
}
