package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

/** Adapter: `a` is the shrunk build's name for compose-ui's KeyInputModifierKt: `a` = `onKeyEvent`, `b` = `onPreviewKeyEvent` (in the facade's order). */
@Suppress("ClassName")
object a {
    @JvmStatic fun a(modifier: Modifier, onKeyEvent: Function1<KeyEvent, Boolean>): Modifier = modifier.onKeyEvent(onKeyEvent)
    @JvmStatic fun b(modifier: Modifier, onPreviewKeyEvent: Function1<KeyEvent, Boolean>): Modifier =
        modifier.onPreviewKeyEvent(onPreviewKeyEvent)
}
