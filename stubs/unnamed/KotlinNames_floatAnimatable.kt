package unnamed

// adapter: Kotlin names of the shrunk build -> compose foundation / animation-core.
// Each caller takes one with an import alias (`import unnamed.FloatAnimatable as AnimatableValueState`).

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState

/** A float `Animatable` (`AnimatableValueState` where a caller animates a Float). */
typealias FloatAnimatable = Animatable<Float, AnimationVector1D>

/** `LazyListScrollState.scrollToItem(state, index)` (static form of the shrunk build) -> `state.scrollToItem(index)`. */
suspend fun LazyListState.Companion.scrollToItem(state: LazyListState, index: Int) = state.scrollToItem(index)
