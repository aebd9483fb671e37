package unnamed

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.widget.FrameLayout
import com.brabenia.reader.app.finishStartupWork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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

/**
 * The flip mode's engines (the slide engine PageFlipView2 and the fold engine PageCurlView)
 * show a book's pages in FlipRenderer's slots and turn through it: a turn animates the renderer's
 * turn, then commits it (the slots shift, the page moves by one and is reported settled); no turn
 * goes back from the first page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlipEngineTurnTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup()

    @After
    fun close() {
        scope.cancel()
        activity.pause().stop().destroy()
        finishStartupWork()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(done())
    }

    /** Opens a three-page book (red, green, blue) on [view], shown in the activity; returns the pages reported settled. */
    private fun open(view: PageViewHost): MutableList<Int> {
        val file = colourBook(tmp.newFile("three.cbz"), Color.RED, Color.GREEN, Color.BLUE)
        val source = ZipPageSource(file, tmp.newFolder(), "zip-file://${file.path}", "", null)
        val cache = BookSource2.PageCache()
        activity.get().setContentView(view.view, FrameLayout.LayoutParams(400, 600))
        val settled = mutableListOf<Int>()
        view.setOnPageSettled { settled += it }
        view.open(AnnotationController(scope, source, 400, 600, cache, PageLoader(source, cache), null, 0, null))
        return settled
    }

    @Test
    fun theSlideEngineTurnsForwardThroughItsRenderer() {
        val slide = PageFlipView2(activity.get())
        val settled = open(slide)
        idleUntil { slide.pageCount == 3 && slide.pageBitmaps[0] != null && slide.pageBitmaps[1] != null }
        assertEquals(Color.RED, slide.pageBitmaps[0]!!.getPixel(20, 30))
        // The first page has nothing before it.
        assertFalse(slide.isDone())

        assertTrue(slide.isLooping())
        assertTrue(slide.turning)
        assertTrue(slide.flipRenderer.pendingFlip is TurnState)
        idleUntil { !slide.turning }
        assertEquals(1, slide.currentPage)
        assertEquals(listOf(1), settled)
        assertEquals(1, slide.current()!!.index)
        assertTrue(slide.flipRenderer.commandQueue.contains(ForwardCommitCommand))
        assertEquals(null, slide.flipRenderer.pendingFlip)
        // Page 2 comes into the NEXT slot.
        idleUntil { slide.pageBitmaps[2] != null }
        assertEquals(Color.BLUE, slide.pageBitmaps[2]!!.getPixel(20, 30))
    }

    @Test
    fun theFoldEngineTurnsForwardAndBack() {
        val fold = PageCurlView(activity.get())
        val settled = open(fold)
        idleUntil { fold.pageCount == 3 && fold.pageBitmaps[1] != null }
        assertTrue(fold.isLooping())
        assertTrue(fold.glRenderer.pendingFlip is ClassicTurnState)
        idleUntil { !fold.turning && fold.pageBitmaps[0] != null }
        assertEquals(1, fold.currentIndex)
        assertTrue(fold.isDone())
        idleUntil { !fold.turning }
        assertEquals(0, fold.currentIndex)
        assertEquals(listOf(1, 0), settled)
        assertTrue(fold.glRenderer.commandQueue.contains(BackwardCommitEvent))
    }
}
