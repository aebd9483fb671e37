// adapter: shrunk recyclerview SnapHelper member name (attachTo) -> the real SnapHelper API
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/** `attachTo(recyclerView)` (ReaderPagerView's pager modes): SnapHelper.attachToRecyclerView; null detaches. */
fun SnapHelper.attachTo(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
