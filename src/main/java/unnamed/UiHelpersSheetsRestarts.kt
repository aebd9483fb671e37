package unnamed

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier

// The restart lambdas of UiHelpersSheets' icon, icon sheet and error report dialog (and that dialog's copy button), written because the tree has no file for them.

/**
 * `ComposableCallback(icon, modifier, changed, 17)`: UiHelpersSheets.showDrawableIcon's restart (kind 17).
 * `ComposableCallback(clipboard, entriesState, 15)`: the confirm button of showMainScreen's error
 * report dialog: the first commit's 复制全文 (ActionButtonContent kind 19, the label beside its 关闭)
 * copies the collected error report through CopyClipboardAction kind 0 (which reads the same
 * ExceptionReporter.entries the dialog shows).
 */
class ComposableCallback(
    private val icon: Any?,
    private val modifier: Any?,
    private val changed: Int,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    constructor(clipboard: ClipboardManager, entries: State<*>, kind: Byte) : this(clipboard, entries, 0, kind)

    override fun invoke(composer: Composer, force: Int) {
        if (kind.toInt() == 15) return runComposable(composer) {
            val copy = CopyClipboardAction(icon as ClipboardManager, LocalContext.current, 0.toByte())
            TextButton(onClick = { copy.invoke() }) { ActionButtonContent(19.toByte()).invoke(this, currentComposer, 0) }
        }
        UiHelpersSheets.showDrawableIcon(icon as AppIconAlias, modifier as Modifier, composer, ChangedFlags.update(changed or 1))
    }
}

/** `IntCallback(changed, 13/14)`: UiHelpersSheets.showMainScreen's restart (13 with no entry to show, 14 after the dialog). */
class IntCallback(private val changed: Int, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = UiHelpersSheets.showMainScreen(ChangedFlags.update(changed or 1), composer)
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
        UiHelpersSheets.showStatusItem(icon, locked, onDismiss, onSelect, composer, ChangedFlags.update(changed or 1))
    }
}
