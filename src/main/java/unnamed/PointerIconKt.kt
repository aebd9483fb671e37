package unnamed

import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import androidx.compose.ui.Modifier

// copy of androidx.compose.ui.input.pointer.PointerIconKt.pointerHoverIcon(modifier, icon) (compose-ui 1.7.6,
// overrideDescendants = false); moved unchanged out of SrModelUtils.kt. Stays out of the build.

fun Modifier.withHoverIcon(icon: sa): Modifier {
    return g(PointerHoverIconModifierElement(icon))
}
