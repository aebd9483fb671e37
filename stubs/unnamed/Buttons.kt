@file:JvmName("Buttons")
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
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

/**
 * Adapter: material3 `OutlinedButton` as PageFlipContent calls it: onClick, modifier, enabled,
 * shape, colors, border, contentPadding, content, then the caller's composer, changed flags and
 * default mask (a set bit takes the default: 2 enabled, 7 contentPadding; the shrunk form has no
 * elevation, so contentPadding keeps its bit 7).
 */
@JvmName("outlinedButton")
@Suppress("UNUSED_PARAMETER")
fun outlinedButtonAdapter(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, border: BorderStroke?,
    contentPadding: PaddingValues?, content: Function3<RowScope, Composer, Int, *>, composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer) {
    OutlinedButton(onClick, modifier ?: Modifier, defaults and 4 != 0 || enabled, shape ?: ButtonDefaults.outlinedShape,
        colors ?: ButtonDefaults.outlinedButtonColors(), border = border ?: ButtonDefaults.outlinedButtonBorder(defaults and 4 != 0 || enabled),
        contentPadding = contentPadding?.takeIf { defaults and 128 == 0 } ?: ButtonDefaults.ContentPadding, content = content.composable())
}

/**
 * Adapter: material3 `Button` as PageFlipContent calls it: onClick, modifier, enabled, shape,
 * colors, elevation, border, contentPadding, content, the composer, changed flags and default mask
 * (a set bit takes the default: 2 enabled, 7 contentPadding).
 */
@JvmName("filledButton")
@Suppress("UNUSED_PARAMETER")
fun filledButtonAdapter(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, contentPadding: PaddingValues?, content: Function3<RowScope, Composer, Int, *>, composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer) {
    Button(onClick, modifier ?: Modifier, defaults and 4 != 0 || enabled, shape ?: ButtonDefaults.shape, colors ?: ButtonDefaults.buttonColors(),
        elevation ?: ButtonDefaults.buttonElevation(), border, contentPadding?.takeIf { defaults and 128 == 0 } ?: ButtonDefaults.ContentPadding,
        content = content.composable())
}
