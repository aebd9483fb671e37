/*
 * Three static scrollbar measures taken from two boundary views, a layout manager and a state
 * object. Each one returns 0 when a04's v() or the state's b() is 0, or when either view is null.
 * In smooth mode they scale the difference between helper.d of the second view and helper.g of the
 * first; otherwise they work in counts of a04.H positions.
 */
package unnamed

import android.view.View

/*
 * Copy of androidx-recyclerview internals (ScrollbarHelper.computeScrollOffset, computeScrollRange, computeScrollExtent),
 * moved unchanged out of the merged AppUtils.kt (nothing in the app calls it). The real library is
 * used; this stays out of the build.
 */
object ScrollbarHelperCopy {
  @JvmStatic
  public fun computeScrollOffset(state: l04, helper: g93, view: View?, view2: View?, layoutManager: a04, smoothScrollbarEnabled: Boolean, reverseLayout: Boolean): Int {
    if (layoutManager.v() == 0 || state.b() == 0 || view == null || view2 == null) {
      return 0
    }
    val minPosition = Math.min(a04.H(view), a04.H(view2))
    val maxPosition = Math.max(a04.H(view), a04.H(view2))
    // With reverseLayout the count runs from the far end; for example, b() of 20 and positions 5
    // and 9 give max(0, 20 - 9 - 1) = 10, and without it the count is the lower position, 5.
    val itemsBefore = if (reverseLayout) Math.max(0, state.b() - maxPosition - 1) else Math.max(0, minPosition)
    if (!smoothScrollbarEnabled) {
      return itemsBefore
    }

    val itemSize = Math.abs(helper.d(view2) - helper.g(view))
    // The difference is averaged over the inclusive position span; for example, 300 over positions
    // 5 to 9 gives 60 per item.
    val avgItemSize = itemSize.toFloat() / (Math.abs(a04.H(view) - a04.H(view2)) + 1)
    return Math.round(itemsBefore * avgItemSize + (helper.m() - helper.g(view)))
  }

  @JvmStatic
  public fun computeScrollDistance(state: l04, helper: g93, view: View?, view2: View?, layoutManager: a04, z: Boolean): Int {
    if (layoutManager.v() == 0 || state.b() == 0 || view == null || view2 == null) {
      return 0
    }
    if (!z) {
      return Math.abs(a04.H(view) - a04.H(view2)) + 1
    }
    val end = helper.d(view2)
    val start = helper.g(view)
    val extent = end - start
    return Math.min(helper.n(), extent)
  }

  @JvmStatic
  public fun computeScrollExtent(state: l04, helper: g93, view: View?, view2: View?, layoutManager: a04, z: Boolean): Int {
    if (layoutManager.v() == 0 || state.b() == 0 || view == null || view2 == null) {
      return 0
    }
    if (!z) {
      return state.b()
    }
    val extent = (helper.d(view2) - helper.g(view)).toFloat()
    val itemCount = (Math.abs(a04.H(view) - a04.H(view2)) + 1)
    // Scales the per-item average up to b() items; for example, 300 over 5 items with b() of 20
    // gives 1200.
    return (extent / itemCount * state.b()).toInt()
  }
}
