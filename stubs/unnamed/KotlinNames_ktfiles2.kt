package unnamed

// adapter: Kotlin calls of the shrunk build's static forms (ktfiles2 part) -> compose foundation.
// The caller takes the type with an import alias (`import androidx.compose.foundation.lazy.LazyListState as wb2`).

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** `wb2.k(state, index)` (static form of the shrunk build) -> `state.scrollToItem(index)`. */
suspend fun LazyListState.Companion.k(state: LazyListState, index: Int) = state.scrollToItem(index)

/** `density.dpToRoundedPx(dp)` (`DensityScope` = `Density` by import alias; the name of PressGestureScopeImpl's delegate) -> `Dp(dp).roundToPx()`. */
fun Density.dpToRoundedPx(dp: Float): Int = Dp(dp).roundToPx()
