@file:JvmName("e6")
@file:JvmMultifileClass
package unnamed

// e6 (ComposeHelpersKt part): `i(packedTextUnit)` is compose-ui's TextUnit checkArithmetic, run
// before a font size is scaled: an unspecified size can't be multiplied.

@JvmName("i")
fun e6CheckArithmetic(packed: Long) {
    require(packed and 0xFF00000000L != 0L) { "Cannot perform operation for Unspecified type." }
}

/** `e6.I(composer)` (CacheCleanupContent, TitleSubtitleContent: handed to `e6.N`): foundation `rememberScrollState()`. */
@JvmName("I")
fun e6RememberScrollState(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.ScrollState =
    ScrollModifiers.rememberScrollState(composer)

/** `e6.N(modifier, state)` (the `scrollModifier` of those callers): `Modifier.verticalScroll(state)` (guess: vertical, their content is a column). */
@JvmName("N")
fun e6VerticalScroll(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState): androidx.compose.ui.Modifier =
    ScrollModifiers.verticalScroll(modifier, state)
