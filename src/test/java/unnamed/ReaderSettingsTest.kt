package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Reader settings: the global settings kept in "reader_prefs", and per-book overrides, which
 * win over them and are kept with the book.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReaderSettingsTest {
    private val global = ReaderPrefs()

    @Test
    fun globalSettingsAreLoadedAndSavedByTheStore() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("reader_prefs", 0).edit()
            .putString("direction", "rtl").putString("zoom_mode", "smart_fit")
            .putString("screen_orientation", "landscape").putFloat("brightness_value", 0.01f).apply()
        val loaded = SettingsStore.loadSettings(context)
        assertEquals("rtl", loaded.direction)
        // Smart fit is read as fit-screen, and the brightness is kept at 0.05 or more.
        assertEquals(ZoomMode.FIT_SCREEN, loaded.zoomMode)
        assertEquals(ScreenOrientation.LANDSCAPE, loaded.screenOrientation)
        assertEquals(0.05f, loaded.brightnessValue, 0f)
        SettingsStore.saveSettings(context, loaded)
        assertEquals(loaded, SettingsStore.loadSettings(context))
    }

    @Test
    fun theSrSkipTierOutlivesASave() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("reader_prefs", 0).edit()
            .putBoolean("sr_skip_migrated", true).putInt("sr_skip_long_edge", 2400).apply()
        // A long-edge threshold of 2400 is read as the 4K tier, and a save keeps that tier.
        val loaded = SettingsStore.loadSettings(context)
        assertEquals(2160, loaded.srSkipLongEdge)
        SettingsStore.saveSettings(context, loaded)
        assertEquals(2160, SettingsStore.loadSettings(context).srSkipLongEdge)
    }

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

    @Test
    fun verticalReadingTurnsPanelAndBubbleReadingOff() {
        val book = BangumiSubjectApi.mergeOverrides(null, direction = "vertical", panelRead = true, bubbleRead = true)
        val vertical = BangumiSubjectApi.buildState(global, book, false, false, false)
        assertFalse(vertical.panelRead)
        assertFalse(vertical.bubbleRead)
    }

    @Test
    fun bookSettingsAreStoredWithTheBookAndReadBack() = runBlocking {
        val db = AppDatabase.baseMigration.getInstance(ApplicationProvider.getApplicationContext<Context>())
        try {
            db.bookDao().upsert(BookEntity(
                "b", "file:///b", "Title", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 0,
                "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
            ))
            val settings = BangumiSubjectApi.mergeOverrides(
                null, direction = "rtl", flipEngine = "v2", tapZoneLrStart = 0.2f, tapZoneLrEnd = 0.7f, panelRead = true
            )
            saveSettings(db, "b", settings)
            assertEquals(settings, ReaderSettingsParser.parse(db.bookDao().findById("b")!!.readerSettings))
            // Clearing the book's settings stores none.
            saveSettings(db, "b", null)
            assertNull(ReaderSettingsParser.parse(db.bookDao().findById("b")!!.readerSettings))
        } finally {
            db.close()
            AppDatabase.instance = null
        }
    }
}
