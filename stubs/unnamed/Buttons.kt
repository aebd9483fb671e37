@file:JvmName("Buttons")
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Adapter: material3 `TextButton` as the shrunk build calls it: onClick, modifier, enabled, shape,
 * colors, elevation, then the content (border, padding and interaction source stay at their
 * defaults).
 */
@Composable
@JvmName("button")
fun textButtonAdapter(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    content: Function3<RowScope, Composer, Int, *>,
) {
    TextButton(onClick, modifier ?: Modifier, enabled, shape ?: ButtonDefaults.textShape,
        colors ?: ButtonDefaults.textButtonColors(), elevation, content = content.composable())
}

/**
 * Adapter: material3 `IconButton` as the shrunk build calls it (ShelfScreen's search close, the
 * title bar's actions): onClick, modifier, enabled, colors, then the content (interaction source
 * at its default).
 */
@Composable
@JvmName("iconButton")
fun iconButtonAdapter(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    colors: androidx.compose.material3.IconButtonColors? = null,
    content: Function2<Composer, Int, *>,
) {
    androidx.compose.material3.IconButton(onClick, modifier ?: Modifier, enabled,
        colors ?: androidx.compose.material3.IconButtonDefaults.iconButtonColors(), content = content.composable())
}
