package unnamed

import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import androidx.compose.ui.Modifier as vt2

// copy of androidx.compose.ui.input.pointer.PointerIconKt.pointerHoverIcon(modifier, icon) (compose-ui 1.7.6,
// overrideDescendants = false); moved unchanged out of SrModelUtils.kt. Stays out of the build.

fun vt2.withHoverIcon(icon: sa): vt2 {
    return g(PointerHoverIconModifierElement(icon))
}
