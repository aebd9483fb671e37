package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Page curl: the geometry the flip renderer draws each frame as the corner is dragged. */
class PageCurlTest {
    private val box = CurveUtil.makeRect(2f, 2f)

    /** Drags the bottom corner (or the [pinnedY] row) to (x, y) with the renderer's step sizes and curl 0.8. */
    private fun curl(x: Float, y: Float, pinnedY: Float? = null): FlipState {
        val state = FlipState(0.toByte())
        CurveUtil.computeFlip(x, y, true, box, 0.00926f, 0.000926f, false, state, 0f, 0f, 1f, 0.8f, pinnedY)
        return state
    }

    private fun curledXs(state: FlipState) = (0 until state.bandCount).map { state.bands[it * 6] }

    @Test
    fun draggingTheCornerFurtherMovesTheCurlTowardsTheSpine() {
        val near = curl(0.5f, 1f)
        val far = curl(-0.5f, 1f)
        assertTrue(near.bandCount > 0 && near.tickCount > 0)
        // The curled part follows the corner: it lies left of the page's right edge and moves
        // left, and grows, as the corner is dragged further.
        assertTrue(curledXs(near).all { it < box.right })
        assertTrue(curledXs(far).max() < curledXs(near).max())
        assertTrue(curledXs(far).min() < curledXs(near).min())
        assertTrue(far.bandCount > near.bandCount)
        assertTrue(far.backEnd > far.backStart && far.frontEnd > far.frontStart)
    }

    @Test
    fun aDragAtTheRightEdgeLeavesThePageFlat() {
        val state = curl(box.right, 0.3f)
        assertEquals(0, state.bandCount)
        assertEquals(0, state.tickCount)
        assertEquals(state.backStart, state.backEnd)
    }

    @Test
    fun aPinnedDragAtTheRightEdgeDrawsNothing() {
        // With a pinned row too, a drag at the edge leaves both quad ranges empty.
        val state = curl(box.right, 0.3f, 0.2f)
        assertEquals(state.frontStart, state.frontEnd)
        assertEquals(state.backStart, state.backEnd)
    }

    @Test
    fun theTextureRowIsMeasuredUpFromThePagesBottom() {
        // A page 2 wide and 3 high: v runs from 0 at its bottom edge to 1 at its top edge.
        val page = Float2(0f, 0f, 2f, 3f)
        val texY = TexCoordFunction(page, page.getHeight(), 2.toByte())
        assertEquals(0f, texY.invoke(3f) as Float, 1e-6f)
        assertEquals(0.5f, texY.invoke(1.5f) as Float, 1e-6f)
        assertEquals(1f, texY.invoke(0f) as Float, 1e-6f)
    }
}
