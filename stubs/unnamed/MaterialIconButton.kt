@file:JvmName("MaterialIconButton")
package unnamed

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Adapter: material3 `IconButton(onClick, modifier, enabled, colors, content)` for the Java holder
 * `IconButtons`; null modifier / colors take IconButton's defaults.
 */
@Composable
@JvmName("iconButton")
fun iconButtonAdapter(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    colors: IconButtonColors?,
    content: @Composable () -> Unit,
) {
    IconButton(onClick, modifier ?: Modifier, enabled, colors ?: IconButtonDefaults.iconButtonColors(), content = content)
}
