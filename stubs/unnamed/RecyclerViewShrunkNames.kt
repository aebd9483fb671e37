// adapter: shrunk recyclerview member names (b1, q, M0, v, a0, H0, F, D0, g0) -> the real RecyclerView / LinearLayoutManager API
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** `b1(position, offset)`: LinearLayoutManager.scrollToPositionWithOffset. */
fun LinearLayoutManager.b1(position: Int, offset: Int) = scrollToPositionWithOffset(position, offset)

/** `q(position)`: LayoutManager.findViewByPosition. */
fun LinearLayoutManager.q(position: Int): View? = findViewByPosition(position)

/** `M0()`: LinearLayoutManager.findFirstVisibleItemPosition. */
fun LinearLayoutManager.M0(): Int = findFirstVisibleItemPosition()

/** `a0(x, y)`: RecyclerView.findChildViewUnder. */
fun RecyclerView.a0(x: Float, y: Float): View? = findChildViewUnder(x, y)

/** `H0()`: RecyclerView.stopScroll. */
fun RecyclerView.H0() = stopScroll()

/** `F(listener)`: RecyclerView.addOnScrollListener. */
fun RecyclerView.F(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

/** `v()`: LayoutManager.getChildCount. */
fun RecyclerView.LayoutManager.v(): Int = childCount

/** `D0(dx, dy, duration, withNestedScrolling)`: RecyclerView.smoothScrollBy with the default interpolator. */
fun RecyclerView.D0(dx: Int, dy: Int, duration: Int, withNestedScrolling: Boolean) = smoothScrollBy(dx, dy, null, duration)

/** `g0(velocityX, velocityY)`: RecyclerView.fling. */
fun RecyclerView.g0(velocityX: Int, velocityY: Int): Boolean = fling(velocityX, velocityY)
