package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/*
 * The SMB library form's rows that CacheCleanupContent kind 4 calls and that have no file in the
 * first commit, written from that caller: SwitchRow (its Guest / 匿名访问 switch) and
 * FieldGroupContent (the group shown while Guest is off, and the 高级设置 group).
 */

/** A labelled switch, greyed out when not [enabled]. */
@Composable
fun SwitchRow(label: String, checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked, onCheckedChange, enabled = enabled)
    }
}

/**
 * One of the SMB form's field groups (an AnimatedVisibility's content). Kind 0, shown while Guest
 * is off: user name, password (BookshelfDialogContent 15) and the SMB3 encryption switch. Kind 1,
 * the 高级设置 group: port and share (BookshelfDialogContent 16-21: label, example, hint) and the
 * subfolder. Every field is disabled while [busy] is set, and an edit sends [step] back to 0, so
 * 下一步 checks the changed settings again. (Guess: which settings sit in which group.)
 */
class FieldGroupContent(
    private val first: MutableState<Any?>, private val busy: MutableState<Any?>, private val step: MutableState<Any?>,
    private val second: MutableState<Any?>, private val third: MutableState<Any?>, private val kind: Byte,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = runComposable(composer) {
        val enabled = busy.value != true
        val edited = { step.value = 0 }
        Column {
            if (kind.toInt() == 0) {
                SmbField(first, { Text("用户名") }, null, null, enabled = enabled, onEdit = edited)
                SmbField(second, piece(15), null, null, secret = true, enabled = enabled, onEdit = edited)
                SwitchRow("SMB3 加密", third.value == true, enabled) { third.value = it; edited() }
            } else {
                SmbField(first, piece(16), piece(17), piece(18), enabled = enabled, onEdit = edited)
                SmbField(second, piece(19), piece(20), piece(21), enabled = enabled, onEdit = edited)
                SmbField(third, { Text("子目录（可空）") }, null, null, enabled = enabled, onEdit = edited)
            }
        }
    }
}
