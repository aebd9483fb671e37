package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Panel reading: ReaderFocusController's rules (stepping on the pager: AutoPlayTest). */
class PanelSteppingTest {
    /** The panel viewer as the controller sees it: records what it is asked to show, runs turns at once. */
    class Host : PanelFocusHost {
        val shown = ArrayList<String>()
        override fun focusPanel(page: Int, step: PanelStep, offset: Float) { shown.add("$page:${step.left}") }
        override fun showFullPage(page: Int) { shown.add("$page:full") }
        override fun canAnimate() = true
        override fun runTransition(action: NoArgAction) { action.invoke() }
    }

    private fun panel(left: Float, width: Float) = PanelStep(left, 0f, left + width, 0.5f, width)

    /** An enabled controller over [host] whose page turns go to [turns]. */
    private fun focusOn(host: Host, turns: MutableList<Any?> = ArrayList()) =
        ReaderFocusController(host, { forward: Any? -> turns.add(forward) }, { _: Any?, _: Any? -> }).apply { enabled = true }

    @Test
    fun stepsWaitForTheTurnAndAPageWithoutPanelsIsShownWhole() {
        val host = Host()
        val turns = ArrayList<Any?>()
        val focus = focusOn(host, turns)
        focus.onPanelsReady(listOf(panel(0f, 0.3f)), 0)
        focus.onPageSettled(0)
        // Past the only panel the page turns forward; steps wait until the next page settles.
        assertTrue(focus.advance(true))
        assertEquals(listOf<Any?>(true), turns)
        assertFalse(focus.advance(true))
        focus.onPanelsReady(emptyList<PanelStep>(), 1)
        focus.onPageSettled(1)
        assertEquals(listOf("0:0.0", "1:full"), host.shown)
    }

    @Test
    fun aWidePanelSkipsTheWidePanelsAfterIt() {
        val host = Host()
        val focus = focusOn(host)
        focus.wideSkip = true
        focus.onPanelsReady(listOf(panel(0f, 0.9f), panel(0.1f, 0.85f), panel(0.2f, 0.3f)), 0)
        focus.onPageSettled(0)
        assertTrue(focus.advance(true))
        assertEquals("0:0.2", host.shown.last())
    }

    @Test
    fun fewerPanelsForTheSamePageStillTurnIt() {
        val host = Host()
        val turns = ArrayList<Any?>()
        val focus = focusOn(host, turns)
        focus.onPanelsReady(listOf(panel(0f, 0.3f), panel(0.3f, 0.3f), panel(0.6f, 0.3f)), 0)
        focus.onPageSettled(0)
        focus.advance(true)
        focus.advance(true)
        // The page's panels come again as one, below the step reached: the next step turns the page.
        focus.onPanelsReady(listOf(panel(0f, 0.3f)), 0)
        assertTrue(focus.advance(true))
        assertEquals(listOf<Any?>(true), turns)
    }
}
