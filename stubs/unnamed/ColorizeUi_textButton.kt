@file:JvmName("ColorizeUi")
@file:JvmMultifileClass
package unnamed

// adapter: ColorizeUi.TextButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, mask)
// -> material3 TextButton as Buttons.button calls it (same arguments and masks). ColorizeUi's app members have no part yet.

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
@JvmName("TextButton")
fun colorizeUiTextButton(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    content: Function3<RowScope, Composer, Int, *>,
) {
    textButtonAdapter(onClick, modifier, enabled, shape, colors, elevation, content)
}
