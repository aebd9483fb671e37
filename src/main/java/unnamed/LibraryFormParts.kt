package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The app pieces the add-library form (LibraryFormActions variant 1: name and folder-name rule,
 * "添加并扫描") builds on, which have no file in the tree: the field labels, the rule selector, the
 * dismiss button's label and the two remembered callbacks.
 */

object LibraryFormParts {
    /** A field's label above it ("名称", "文件夹名提取"). */
    @Suppress("UNUSED_PARAMETER")
    fun fieldLabel(text: String, composer: Composer, changed: Int) = runComposable(composer) {
        Text(text, Modifier.padding(top = 10.dp, bottom = 6.dp), style = MaterialTheme.typography.labelLarge)
    }

    /**
     * The folder-name rule chooser: the presets (ComicFileNames.BRACKET_PATTERNS, label and rule;
     * [options] when given) as a segmented control, the selected one [rule] (null: the rule that is
     * off); choosing one hands its rule to [onChange].
     */
    @Suppress("UNUSED_PARAMETER")
    fun modeSelector(rule: ConnectionType?, onChange: (Any?) -> Any?, modifier: Modifier?, options: List<*>?, composer: Composer, changed: Int, defaults: Int) =
        ComposeHelpersKt.SegmentedControl(options ?: ComicFileNames.BRACKET_PATTERNS, rule ?: NameRuleEmpty, modifier ?: Modifier,
            true, onChange, composer, 0, 0)
}

object FormContent {
    /** The dismiss button's label. Guess: "取消" (the form's other button adds and scans). */
    @JvmField
    val buttonLabel: Function3<RowScope, Composer, Int, Unit> = { _, composer, _ -> runComposable(composer) { Text("取消") } }
}

/** A field's change callback: the new value into [state] (kinds 27 and 28 are the name and the rule). */
class ValueSetter(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/** The form's submit (kind 0): [onConfirm] gets the name and the folder-name rule (null: off). */
class ConfirmAction(
    private val onConfirm: (Any?, Any?) -> Any?,
    private val nameState: MutableState<Any?>,
    private val ruleState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onConfirm(nameState.value, ruleState.value ?: NameRuleEmpty)
    }
}
