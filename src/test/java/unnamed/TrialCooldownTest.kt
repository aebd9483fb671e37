/*
 * Drives the trial's super-resolution limit end to end. A PageTurnHandler built over fresh Compose
 * states is invoked once per page, and after the ninth turn the book's live settings must show the
 * "sharp" model. A later settings change through ChapterNavigator.applySettingsUpdate shares the
 * same live settings, counter, database, book id and timer, and must refuse the "hd" model while
 * the cooldown runs. TrialLimiter's trial state is global, so @Before checks that the trial is
 * active first.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The trial's super resolution goes back to "sharp" after 9 pages and stays off for the 10-minute cooldown. */
@RunWith(RobolectricTestRunner::class)
class TrialCooldownTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Main dispatcher with a SupervisorJob, so one failing child does not cancel the handler's
     * other launches; close() cancels the scope after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Before
    fun startsBehindTheTrial() = assertTrue(TrialLimiter.isTrialActive)

    @After
    fun close() {
        scope.cancel()
        finishStartupWork()
    }

    @Test
    fun superResolutionTurnsToSharpAfterNinePagesAndCannotComeBackDuringTheCooldown() {
        // Book-level settings with super resolution on and the "hd" model; live starts from these,
        // and the handler rewrites live.
        val book = BangumiSubjectApi.mergeOverrides(null, superResolution = true, srModel = "hd")
        val live = mutableStateOf<BookReaderSettings?>(book)
        val prefs = mutableStateOf(ReaderPrefs())
        val db = AppDatabase.baseMigration.getInstance(context)
        val provider = ChapterProvider()
        val srCount = mutableIntStateOf(0)
        val timer = mutableLongStateOf(0L)
        // These are factories, not shared states: each call hands the handler a separate flag or
        // text holder, so no two parameters alias one state.
        val flag = { mutableStateOf(false) }
        val text = { mutableStateOf<String?>(null) }
        val turn = PageTurnHandler(
            ReaderFocusController(PanelSteppingTest.Host(), { _: Any? -> }, { _: Any?, _: Any? -> }),
            mutableStateOf(BangumiSubjectApi.buildState(prefs.value, book, false, false, false)), context,
            flag(), flag(), ReadingSettingsViewModel(), flag(), mutableIntStateOf(0), provider, scope,
            mutableStateOf(null), mutableStateOf(null), IntState(0), live, prefs, flag(), timer, flag(), text(), text(),
            false, srCount, mutableIntStateOf(0), mutableIntStateOf(0), flag(), db, "book-1", flag(), mutableLongStateOf(0L),
            flag(), flag(), mutableStateOf(null), mutableStateOf(null),
            UriRequest(Uri.parse("file:///book.cbz"), "book.cbz", null, null),
        )
        // Pages one to eight stay under the limit, so the model must still be "hd" afterwards.
        for (page in 1..8) turn(page)
        assertEquals("hd", live.value!!.srModel)
        // The ninth turn crosses the limit: the model becomes "sharp", the super-resolution
        // counter is zeroed and a toast reports the switch.
        turn(9)
        assertEquals("sharp", live.value!!.srModel)
        assertEquals(0, srCount.intValue)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已切回锐化"))

        // Turning the high model back on within the 10 minutes is refused, and the trial stays.
        ChapterNavigator.applySettingsUpdate(
            context, scope, live, prefs, srCount, mutableIntStateOf(0), mutableIntStateOf(0), flag(), db, "book-1",
            provider, timer, flag(), flag(), text(), text(), false, mutableStateOf(null), superResolutionLevel = "hd",
        )
        assertEquals("sharp", live.value!!.srModel)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("分钟后再开启"))
        assertTrue(TrialLimiter.isTrialActive)
    }
}
