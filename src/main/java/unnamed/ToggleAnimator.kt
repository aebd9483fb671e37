package unnamed

/**
 * Animates the primary animatable when `orientation` is 0, and the secondary one for any other
 * value, to `targetValue`. It returns silently if that animatable is null, and `useQuickSpec`
 * chooses between the two specs.
 */
suspend fun animateToggle(orientation: Int, state: ToggleState, targetValue: Float) {
    when (orientation) {
        0 -> {
            val colorState = state.primaryAnimatable ?: return
            colorState.animateTo(
                targetValue,
                if (state.useQuickSpec) androidx.compose.material3.a.b_2 else androidx.compose.material3.a.c
            )
        }

        else -> {
            val colorState = state.secondaryAnimatable ?: return
            colorState.animateTo(
                targetValue,
                if (state.useQuickSpec) androidx.compose.material3.a.b_2 else androidx.compose.material3.a.c
            )
        }
    }
}
