@file:JvmName("FilterSheetSections")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The home filter sheet's sections (ListPanelContent kind 0; the shrunk build called them through
 * ComposeUtils2): a titled section around a body, a row of choice chips, and a titled chip section
 * for a multiple choice (authors, tags).
 */
/** A section title over its body; the body is handed the modifier that lays it out under the title. */
@Composable
fun Banner(title: String, content: @Composable (Modifier) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        content(Modifier.fillMaxWidth().padding(top = 8.dp))
    }
}

/** One chip per item; the items in [selected] are on; a tap hands the item to [onSelect]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Chips(items: List<*>, selected: Set<*>, modifier: Modifier = Modifier, enabled: Boolean = true, onSelect: (Any?) -> Unit) {
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (item in items) {
            FilterChip(selected = item in selected, onClick = { onSelect(item) }, label = { Text(item.toString()) }, enabled = enabled)
        }
    }
}

/** A titled chip section of [items]; [flags] is handed on by the caller (0 at both calls) and not read. */
@Composable
fun SelectionSection(title: String, items: List<*>, selected: Set<*>, @Suppress("UNUSED_PARAMETER") flags: Int, onChange: (Any?) -> Unit) {
    Banner(title) { Chips(items, selected, it, true, onChange) }
}
