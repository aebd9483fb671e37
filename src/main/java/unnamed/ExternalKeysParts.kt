package unnamed

import android.view.KeyEvent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope

/*
 * The pieces of the reader settings' external-keys section (ColorizeSettingsPanels.ExternalKeysSection,
 * its key chips and the names of its key capture dialog, ReaderPageLambda kind 5) that have no file in
 * the first commit, written from their calls there and in ComposeContentLambda kind 1 (the 外设按键翻页 card). The bindings are the map of
 * key codes to [PageTurnAction] that KeyBindings.parse reads back; each change goes through the sheet's
 * writer (PreferenceWriter kind 17, "keymap_bindings").
 */

/** `KeyNames.describe(keyCode)`: a key's name on its chip, as Android names the code ("BUTTON_R1"). */
object KeyNames {
    /** The key names' map that the key capture dialog reads before [nameOf]; the tree holds none of its entries. */
    @JvmField
    val NAMES: Map<Int, String> = emptyMap()

    @JvmStatic
    fun describe(keyCode: Int): String = KeyEvent.keyCodeToString(keyCode).removePrefix("KEYCODE_")

    /** `KeyNames.nameOf(keyCode)`: a captured key's name in the key capture dialog (已捕获：…), as on its chip. */
    @JvmStatic
    fun nameOf(keyCode: Int): String = describe(keyCode)
}

/** `KeyRemoveAction(onSet, map, keyCode, 1)`: a tapped key chip hands on the bindings without that key. */
class KeyRemoveAction(
    private val onSet: (Any?) -> Any?,
    private val map: Map<*, *>,
    private val keyCode: Int,
    private val kind: Byte,
) : () -> Any? {
    override fun invoke(): Any? = onSet(map - keyCode)
}

/** `PendingActionSetter(action, pending, 11)`: an action's 绑定 button opens the capture dialog for it. */
class PendingActionSetter(private val action: PageTurnAction, private val pending: MutableState<Any?>, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        pending.value = action
        return Unit
    }
}

/** `ListContent(keys, 5)`: the label of an action's bind button (its bound keys are the chips beside it). */
class ListContent(private val keys: List<*>, private val kind: Byte) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer) {
        Text(if (keys.isEmpty()) "绑定" else "+")
    }
}

/** `KeyBindingSetter(onSet, map, action)`: binds the captured key code to the dialog's action (a key bound before moves over). */
class KeyBindingSetter(private val onSet: (Any?) -> Any?, private val map: Map<*, *>, private val action: PageTurnAction) : (Any?) -> Any? {
    override fun invoke(keyCode: Any?): Any? = onSet(LinkedHashMap<Any?, Any?>(map).apply { put(keyCode, action) })
}

/**
 * `RequestFocusTask(focusRequester, null, 1)`: the key capture dialog's (ReaderPageLambda kind 5)
 * launched effect, which gives the dialog's panel the focus once, so that its key handler gets the keys.
 */
class RequestFocusTask(private val focusRequester: FocusRequester, unused: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}

/**
 * `KeyHandler(map, onSet, onDismiss, action, saved)`: the key capture dialog's key handler (ReaderPageLambda
 * kind 5, as its texts say): a key pressed is kept in [saved] as its code; a system key (the volume keys,
 * which have their own switch, and power) is kept as -1, 该按键不可绑定; Back cancels the dialog
 * (请按下要绑定的按键（返回键取消）). Every key is taken, so none moves the focus or leaves the dialog.
 */
class KeyHandler(
    private val map: Map<*, *>,
    private val onSet: (Any?) -> Any?,
    private val onDismiss: () -> Any?,
    private val action: PageTurnAction,
    private val saved: MutableState<Any?>,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown) return true
        when (val code = event.nativeKeyEvent.keyCode) {
            KeyEvent.KEYCODE_BACK -> onDismiss()
            in KeyBindings.reservedKeys, KeyEvent.KEYCODE_POWER -> saved.value = -1
            else -> saved.value = code
        }
        return true
    }
}

/** `BindKeyAction(onSet, keyCode, onDismiss, 11)`: the key capture dialog's 确定: binds the captured code, then closes. */
class BindKeyAction(private val onSet: (Any?) -> Any?, private val keyCode: Int, private val onDismiss: () -> Any?, private val kind: Byte) :
    () -> Unit {
    override fun invoke() {
        onSet(keyCode)
        onDismiss()
    }
}

/** The key capture dialog's button labels (ReaderPageLambda kind 5): 取消 closes it, 确定 binds the captured key. */
object KeyBindingSingletons {
    @JvmField val cancelButtonContent: ComposableLambda = labelContent(-71349744, "取消")
    @JvmField val confirmButtonContent: ComposableLambda = labelContent(-71349745, "确定")
}

/** `ActionContent(onClear, 4)`: the section's second card, which puts the default bindings back. */
class ActionContent(private val onClear: () -> Any?, private val kind: Byte) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        ComposeHelpersKt.SettingsItem("恢复默认按键", null, "常见翻页器与键盘的按键表", null, null, { onClear() }, true, false, 0L, false, composer, 0, 922)
}

/** ClickableChip's restarter (`LabelClickRestarter(label, onClick, changed, 1)`). */
class LabelClickRestarter(private val label: String, private val onClick: () -> Any?, private val changed: Int, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ColorizeSettingsPanels.ClickableChip(label, onClick, composer, ChangedFlags.update(changed or 1))
}

/** ExternalKeysSection's restarter. */
class KeySectionRestarter(
    private val enabled: Boolean,
    private val onEnabledChange: (Any?) -> Any?,
    private val map: Map<*, *>,
    private val onSet: (Any?) -> Any?,
    private val onClear: () -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ColorizeSettingsPanels.ExternalKeysSection(enabled, onEnabledChange, map, onSet, onClear, composer, ChangedFlags.update(changed or 1))
}
