@file:JvmName("ComposeSupport")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// ComposeSupport part: the settings root's last row.

/**
 * The entry row at the end of the settings list: a full-width row showing [label]; a tap hands
 * the label to [onClick].
 */
@Composable
fun actionRow(label: String, onClick: (String) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onClick(label) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(label, style = UiDefaults.typography(currentComposer).titleStyle)
    }
}
