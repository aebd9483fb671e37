package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Adapter: `a` is the shrunk build's name for compose-ui's focus modifier facades: `a` = `focusRequester`, `b` = `onFocusChanged`. */
@Suppress("ClassName")
object a {
    @JvmStatic fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
    @JvmStatic fun b(modifier: Modifier, onFocusChanged: Function1<FocusState, Unit>): Modifier = modifier.onFocusChanged(onFocusChanged)
}
