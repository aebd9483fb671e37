/*
 * Runs AutoRefreshTask directly against a PageRenderer set into a plain Robolectric activity, with
 * progress driven by idling the main looper. book builds a three-colour cbz wrapped in a
 * ZipPageSource. reader opens it, lays it out at 1000 x 1500 and waits for page 0. autoPlay builds
 * the task from the few states a test controls (page, page count, on switch, hint, panel mode,
 * focus controller) plus fresh default states for every other parameter. The task runs in a
 * coroutine on the test's main-dispatcher scope, so each idle call both moves its interval timer
 * and lets it act. Each test's comments give one interval as 200 ms.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Auto-play: AutoRefreshTask turns the reader's pages one interval apart and stops at the last page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoPlayTest {
    /**
     * Each test writes its cbz into a fresh folder that is removed afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Coroutines launched here run on the main looper, so they advance only as the tests idle it.
     * The SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * setup() creates, starts and resumes the activity before each test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup()

    /**
     * The scope is cancelled first, so no auto-play loop outlives the activity being destroyed.
     */
    @After
    fun close() {
        scope.cancel()
        activity.pause().stop().destroy()
        finishStartupWork()
    }

    /**
     * Advances the virtual clock by millis and runs every main-looper task that falls due.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A three-page cbz, each page a plain colour. */
    private fun book(): PageSource {
        val file = colourBook(tmp.newFile("book.cbz"), Color.RED, Color.GREEN, Color.BLUE)
        return ZipPageSource(file, tmp.newFolder(), "zip-file://${file.path}", "", null)
    }

    /** The paged reader showing [source], laid out at 1000 x 1500. */
    private fun reader(source: PageSource): PageRenderer {
        // The content view, the open call and the manual measure and layout all use the same 1000
        // x 1500 size. This gives the pager its dimensions without waiting for a layout pass.
        val container = PageRenderer(activity.get())
        activity.get().setContentView(container, FrameLayout.LayoutParams(1000, 1500))
        container.open(source, 1000, 1500, null, 0, emptyMap())
        container.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY),
        )
        container.layout(0, 0, 1000, 1500)
        // Polls for up to 10 s of real time, sleeping 5 ms so work off the main thread can
        // progress and idling 50 ms each round. On timeout it returns anyway, and the later
        // assertions fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (container.scrollViewer.currentPageIndex() != 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            idle(50)
        }
        return container
    }

    /** The auto-play task over [container] as the reader screen builds it: one page a [seconds] interval. */
    private fun autoPlay(
        container: PageRenderer, page: androidx.compose.runtime.MutableIntState, pages: Int,
        on: MutableState<Boolean>, hint: MutableState<String?>, panelMode: Boolean, focus: ReaderFocusController,
    ): AutoRefreshTask {
        // Each call makes a new state, so no two parameters share one.
        val any = { mutableStateOf<Any?>(null) }
        val context = activity.get()
        // Arguments go in constructor order. The on switch, page, page count, focus and container
        // are the test's own, and hint is the last one.
        return AutoRefreshTask(
            false, mutableStateOf(panelMode), focus, on, mutableStateOf(false), mutableFloatStateOf(0.2f),
            mutableFloatStateOf(0.2f), mutableIntStateOf(0), mutableStateOf(null), page, mutableIntStateOf(pages),
            mutableIntStateOf(Int.MIN_VALUE), mutableStateOf(0), mutableStateOf(ReaderPrefs()), mutableStateOf(null),
            context, ChapterProvider(), mutableLongStateOf(0L), mutableStateOf(false), any(), any(), false,
            mutableStateOf(container), mutableStateOf(ReaderPrefs()), IntArray(1), HashMap(), scope,
            mutableStateOf(false), mutableStateOf(null), mutableStateOf(null), mutableStateOf(null), ReadingSettings(),
            mutableStateOf(null), AppDatabase.baseMigration.getInstance(context), container,
            UriRequest(Uri.parse("file:///book.cbz"), "book.cbz", null, null), mutableStateOf(null), mutableStateOf(null),
            any(), mutableStateOf(null), mutableStateOf(false), mutableIntStateOf(0), mutableStateOf(null),
            any(), any(), any(), any(), mutableStateOf(false), mutableStateOf(null), mutableStateOf(null),
            mutableStateOf(null), mutableStateOf(null), mutableStateOf(false), mutableStateOf(false), mutableStateOf(null), hint,
        )
    }

    @Test
    fun turnsEachIntervalAndStopsAtTheLastPage() {
        val container = reader(book())
        container.scrollViewer.applyConfig(ReaderUiConfig(pageTurnMode = PageTurnMode.NONE))
        val page = mutableIntStateOf(0)
        val settled = ArrayList<Int>()
        // Records every settled index and copies it into the page state the task reads.
        container.scrollViewer.onPageSettled = { settled.add(it); page.intValue = it }
        val on = mutableStateOf(true)
        val hint = mutableStateOf<String?>(null)
        // Panel mode is off in this test, so the focus controller gets a test host and no-op
        // callbacks.
        val focus = ReaderFocusController(PanelSteppingTest.Host(), { _: Any? -> }, { _: Any?, _: Any? -> })
        // Launched rather than called, so the test can watch run.isActive.
        val run = scope.launch { autoPlay(container, page, 3, on, hint, false, focus).run() }

        // One interval (200 ms) per turn: page 1, then page 2, the last.
        idle(250)
        assertEquals(1, container.scrollViewer.currentPageIndex())
        idle(200)
        assertEquals(2, container.scrollViewer.currentPageIndex())
        assertTrue(run.isActive)
        // The first interval ending on the last page shows the end hint; the next one ends auto-play.
        idle(200)
        assertEquals("结束了！我的朋友", hint.value)
        assertTrue(run.isActive)
        idle(200)
        assertFalse(run.isActive)
        // Ending also switches the on state off and leaves the pager on the last page.
        assertFalse(on.value)
        assertEquals(2, container.scrollViewer.currentPageIndex())
        assertTrue(settled.containsAll(listOf(1, 2)))
    }

    @Test
    fun panelModeStepsThroughThePanelsBeforeTurningThePage() {
        val container = reader(book())
        container.scrollViewer.applyConfig(ReaderUiConfig(pageTurnMode = PageTurnMode.NONE))
        val page = IntState(0)
        val any = { mutableStateOf<Any?>(null) }
        // The panel controller steps on the pager's page views; past the last panel it turns the
        // page as a tap does (ReaderScreenUpdater: PageBoundaryRenderer.turnPage).
        val tap = ReaderScreenUpdater(
            mutableStateOf(ReaderPrefs()), page, mutableStateOf(container), mutableStateOf(null), IntArray(1), HashMap<Int, BoundaryEntry>(),
            scope, mutableStateOf(false), any(), any(), any(), ReadingSettings(), activity.get(), any(),
            AppDatabase.baseMigration.getInstance(activity.get()), container, UriRequest(Uri.parse("file:///book.cbz"), "book.cbz", null, null),
            any(), any(), any(), any(), any(), any(), mutableStateOf(false), mutableStateOf(false), IntState(0), any(), false,
            any(), any(), any(), any(), mutableStateOf(false), any(), any(), any(), any(), IntState(3), ChapterProvider(),
            mutableLongStateOf(0L), any(), any(), any(), mutableStateOf(false), mutableStateOf(false), any(), mutableStateOf(null),
        )
        val focus = ReaderFocusController(container, tap, { _: Any?, _: Any? -> })
        focus.enabled = true
        // Each settled page updates the page state and is also passed to the focus controller.
        container.scrollViewer.onPageSettled = { page.intValue = it; focus.onPageSettled(it) }
        // Two panels, the top and bottom halves of a 40 x 60 area, given for page 0.
        val top = PanelStep(0f, 0f, 40f, 30f, 1f)
        val bottom = PanelStep(0f, 30f, 40f, 60f, 1f)
        focus.onPanelsReady(listOf(top, bottom), 0)
        focus.onPageSettled(0)
        idle(50)
        assertEquals(RectF(0f, 0f, 40f, 30f), container.scrollViewer.currentPanel()!!.targetRect)

        val on = mutableStateOf(true)
        // Panel mode is on here, so each interval steps the focus controller instead of turning
        // directly.
        scope.launch { autoPlay(container, page, 3, on, mutableStateOf(null), true, focus).run() }
        idle(250)
        // After the first interval the page is still 0, and the focus has moved to the bottom
        // panel.
        assertEquals(0, container.scrollViewer.currentPageIndex())
        assertEquals(RectF(0f, 30f, 40f, 60f), container.scrollViewer.currentPanel()!!.targetRect)
        idle(200)
        // The next interval goes past the last panel and turns to page 1, and onPageSettled copies
        // the 1 into page.
        assertEquals(1, container.scrollViewer.currentPageIndex())
        assertEquals(1, page.intValue)
        // Switching off and idling once more lets the loop see the switch before @After cancels
        // the scope.
        on.value = false
        idle(200)
    }
}
