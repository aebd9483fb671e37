@file:JvmName("Dialogs")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Dialogs (chip part, app code): the app's choice chip, as the search screen lays its history
// and suggestion chips out in a flow row (label, selected, enabled, onClick; enabled defaults to
// true). `chip` is the same composable under the name its restart lambda (ChipContentLambda) calls.

/** A material3 FilterChip showing [label]; a click runs [onClick]. */
@Composable
@JvmName("ChipItem")
fun dialogsChipItem(label: String, selected: Boolean, enabled: Boolean = true, onClick: NoArgAction) {
    FilterChip(
        selected = selected,
        onClick = { onClick.invoke() },
        label = { Text(label) },
        enabled = enabled,
    )
}

@Composable
@JvmName("chip")
fun dialogsChip(label: String, selected: Boolean, enabled: Boolean = true, onClick: NoArgAction) {
    dialogsChipItem(label, selected, enabled, onClick)
}
