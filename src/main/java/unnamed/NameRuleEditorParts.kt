package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The pieces of the folder-name rule editor (MangaInfoEditor: MangaInfoPanel, LabeledTextField,
 * ChoiceRow, NumberedStepRow) that have no file in the tree: the field labels and step icons, the
 * preset chooser's callback and the rename-library sheet's content (the restart lambdas are the
 * Java files DownloadItemLambda, ChoiceLambda, NumberedLambda).
 */

/** The text fields' labels and the stepper's icons (ContentHost hands them on). Labels are guesses from the fields' use. */
object NameRuleEditorParts {
    @JvmField
    val ruleFieldLabel: @Composable () -> Unit = { Text("分隔符") }

    @JvmField
    val ruleFieldPlaceholder: @Composable () -> Unit = { Text("-") }

    @JvmField
    val sampleFieldLabel: @Composable () -> Unit = { Text("示例文件夹名") }

    @JvmField
    val sampleFieldPlaceholder: @Composable () -> Unit = { Text("输入一个书的文件夹名，预览提取结果") }

    @JvmField
    val leadingStepIcon: @Composable () -> Unit = { Icon(Icons.Filled.Remove, "减少") }

    @JvmField
    val trailingStepIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, "增加") }
}

/**
 * MangaInfoPanel's preset chooser callback (kind 10): gets the chosen option's index (-1 is
 * "自定义"). A preset becomes the rule (keeping the rule's replace-title flag) and clears the custom
 * flag; "自定义" sets it and starts from a segments rule (the current one when it is one).
 */
class SimplePlayerUtils(
    private val rule: ConnectionType,
    private val onRuleChange: (Any?) -> Any?,
    private val isCustom: MutableState<Any?>,
    private val kind: Byte,
) : (Any?) -> Unit {
    override fun invoke(index: Any?) {
        val i = index as Int
        val flag = ComicFileNames.readFlag(rule)
        if (i < 0) {
            isCustom.value = true
            onRuleChange(if (rule is MangaInfoWithAuthor) rule else MangaInfoWithAuthor("-", 1, 2, flag))
        } else {
            isCustom.value = false
            onRuleChange(ComicFileNames.withFlag(ComicFileNames.BRACKET_PATTERNS[i].second as ConnectionType, flag))
        }
    }
}

/**
 * ChoiceRow's sheet (a library's folder-name rule, MainActivity's rename-library sheet): the
 * library's name and book count, the rule editor on a copy of the rule, and 取消 / 保存 (the copy
 * to onConfirm).
 */
class StepperRow(
    private val title: String,
    private val value: Int,
    private val ruleState: MutableState<Any?>,
    private val sample: String?,
    private val onConfirm: (Any?) -> Any?,
    private val onDismiss: () -> Any?,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        runComposable(composer) { Sheet() }
    }

    @Composable
    private fun Sheet() {
        androidx.compose.foundation.layout.Column(Modifier.padding(horizontal = 20.dp).padding(bottom = 20.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge)
            Text("$value 本", style = MaterialTheme.typography.bodySmall)
            MangaInfoEditor.MangaInfoPanel(ruleState.value as ConnectionType, { r: Any? -> ruleState.value = r }, Modifier, sample,
                androidx.compose.runtime.currentComposer, 0, 0)
            Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { onDismiss() }) { Text("取消") }
                Button(onClick = { onConfirm(ruleState.value) }) { Text("保存") }
            }
        }
    }
}
