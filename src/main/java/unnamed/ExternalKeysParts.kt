package unnamed

import android.view.KeyEvent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp

/*
 * The pieces of the reader settings' external-keys section (ColorizeSettingsPanels.ExternalKeysSection,
 * its key chips and key capture dialog, J31) that have no file in the first commit, written from their
 * calls there and in ComposeContentLambda kind 1 (the 外设按键翻页 card). The bindings are the map of
 * key codes to [PageTurnAction] that KeyBindings.parse reads back; each change goes through the sheet's
 * writer (PreferenceWriter kind 17, "keymap_bindings").
 */

/** `KeyNames.describe(keyCode)`: a key's name on its chip, as Android names the code ("BUTTON_R1"). */
object KeyNames {
    @JvmStatic
    fun describe(keyCode: Int): String = KeyEvent.keyCodeToString(keyCode).removePrefix("KEYCODE_")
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
 * `KeyCaptureContent(map, onSet, onClear, action, saved)`: the key capture dialog of one action. The
 * next key pressed (a volume key is refused: it has its own switch) is kept in [saved] and named,
 * with the action it is bound to now; 确定 binds it through [onSet], 取消 and 确定 close the dialog
 * through [onClear].
 */
class KeyCaptureContent(
    private val map: Map<*, *>,
    private val onSet: (Any?) -> Any?,
    private val onClear: () -> Any?,
    private val action: PageTurnAction,
    private val saved: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        val focus = remember { FocusRequester() }
        LaunchedEffect(Unit) { focus.requestFocus() }
        Surface(
            Modifier.focusRequester(focus).focusable().onPreviewKeyEvent { event ->
                val code = event.nativeKeyEvent.keyCode
                if (event.type == KeyEventType.KeyDown && code !in KeyBindings.reservedKeys && code != KeyEvent.KEYCODE_BACK) saved.value = code
                code != KeyEvent.KEYCODE_BACK
            },
            shape = MaterialTheme.shapes.large,
        ) {
            Column(Modifier.padding(24.dp)) {
                Text("绑定「${action.label}」", style = MaterialTheme.typography.titleMedium)
                val code = saved.value as Int?
                val bound = code?.let { map[it] as PageTurnAction? }
                Text(
                    when {
                        code == null -> "请按下要绑定的按键"
                        bound != null && bound != action -> "${KeyNames.describe(code)}（现为「${bound.label}」）"
                        else -> KeyNames.describe(code)
                    },
                    Modifier.padding(top = 12.dp),
                )
                Row(Modifier.padding(top = 12.dp)) {
                    TextButton(onClick = { onClear() }) { Text("取消") }
                    TextButton(onClick = { onSet(code); onClear() }, enabled = code != null) { Text("确定") }
                }
            }
        }
    }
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
