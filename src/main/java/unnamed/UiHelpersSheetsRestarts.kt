package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The restart lambdas of UiHelpersSheets' icon and icon sheet, written because the tree has no file for them.

/** `ComposableCallback(icon, modifier, changed, 17)`: UiHelpersSheets.showDrawableIcon's restart (kind 17, the one its callers make). */
class ComposableCallback(
    private val icon: Any?,
    private val modifier: Any?,
    private val changed: Int,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        if (kind.toInt() != 17) throw IllegalStateException("ComposableCallback kind $kind")
        UiHelpersSheets.showDrawableIcon(icon as AppIconAlias, modifier as Modifier, composer, ChangedFlags.update(changed or 1))
    }
}

/** `StatusItemCallback(icon, locked, onDismiss, onSelect, changed, 5)`: UiHelpersSheets.showStatusItem's restart (kind 5). */
class StatusItemCallback(
    private val icon: AppIconAlias,
    private val locked: Boolean,
    private val onDismiss: NoArgAction,
    private val onSelect: (Any?) -> Any?,
    private val changed: Int,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        if (kind.toInt() != 5) throw IllegalStateException("StatusItemCallback kind $kind")
        UiHelpersSheets.showStatusItem(icon, locked, onDismiss, onSelect, composer, ChangedFlags.update(changed or 1))
    }
}
