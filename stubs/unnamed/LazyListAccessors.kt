package unnamed

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

// Adapter: Kotlin calls of the Java accessor names on foundation `LazyListState` (AppUtils2.kt):
// `getLayoutInfo()`, `getFirstVisibleItemIndex()`, `getFirstVisibleItemScrollOffset()` -> its properties.

fun LazyListState.getLayoutInfo(): LazyListLayoutInfo = layoutInfo

fun LazyListState.getFirstVisibleItemIndex(): Int = firstVisibleItemIndex

fun LazyListState.getFirstVisibleItemScrollOffset(): Int = firstVisibleItemScrollOffset
