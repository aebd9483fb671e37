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
