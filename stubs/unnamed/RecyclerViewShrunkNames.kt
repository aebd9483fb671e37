// adapter: shrunk recyclerview member names (b1, q, M0, a0, H0, F) -> the real RecyclerView / LinearLayoutManager API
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
