package unnamed

// adapter: Kotlin calls of the shrunk build's static forms -> compose foundation / ui, kotlin Ref.
// The caller names the type (`LazyListState.k(state, index)`, the shrunk build's `wb2.k`).

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** `LazyListState.k(state, index)` (static form of the shrunk build, `wb2.k`) -> `state.scrollToItem(index)`. */
suspend fun LazyListState.Companion.k(state: LazyListState, index: Int) = state.scrollToItem(index)

/** `density.dpToRoundedPx(dp)` (`DensityScope` = `Density` by import alias; the name of PressGestureScopeImpl's delegate) -> `Dp(dp).roundToPx()`. */
fun Density.dpToRoundedPx(dp: Float): Int = Dp(dp).roundToPx()

/**
 * `awaitStableDefault()`, `awaitEvent()`, `event.pointers` in a `TimeoutDensity.` extension (the shrunk build merged
 * AwaitPointerEventScope into its one implementation, so app code names the scope `TimeoutDensity`; callers take
 * `AwaitPointerEventScope` on the line (import line; was `TimeoutDensity`)).
 */
suspend fun AwaitPointerEventScope.awaitStableDefault(): PointerInputChange = awaitFirstDown()

suspend fun AwaitPointerEventScope.awaitEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent = awaitPointerEvent(pass)

val PointerEvent.pointers: List<PointerInputChange> get() = changes

/** `FlagHolder()` ... `.value` in Kotlin (`Ref.BooleanRef` on the line (import line; was `FlagHolder`); the Java `FlagHolder` is an app class): the captured flag's `element`. */
var kotlin.jvm.internal.Ref.BooleanRef.value: Boolean
    get() = element
    set(value) {
        element = value
    }
