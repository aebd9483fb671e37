package unnamed

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

// Adapter: Kotlin calls of the Java accessor names on foundation `LazyListState` (AppUtils2.kt)
// and of a shrunk setter on `MutableFloatState` (RunStepCoroutine.kt):
// `getLayoutInfo()`, `getFirstVisibleItemIndex()`, `getFirstVisibleItemScrollOffset()` -> its properties.

fun LazyListState.getLayoutInfo(): LazyListLayoutInfo = layoutInfo

fun LazyListState.getFirstVisibleItemIndex(): Int = firstVisibleItemIndex

fun LazyListState.getFirstVisibleItemScrollOffset(): Int = firstVisibleItemScrollOffset

/** `floatState.setFloat(v)` (Kotlin: RunStepCoroutine's page offset) -> compose-runtime `MutableFloatState.floatValue = v`. */
fun androidx.compose.runtime.MutableFloatState.setFloat(value: Float) {
    floatValue = value
}
