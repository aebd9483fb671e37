@file:JvmName("p42")
@file:JvmMultifileClass
package unnamed

// adapter: p42.r(modifier, thickness, color, composer, changed, mask) -> material3
// HorizontalDivider(modifier, thickness.dp, Color(color)) (0 dp is Dp.Hairline), in the caller's
// composer; a set mask bit (1 thickness, 2 color) takes DividerDefaults.

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@JvmName("r")
fun p42HorizontalDivider(
    modifier: Modifier?,
    thickness: Float,
    color: Long,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    mask: Int,
) = runComposable(composer) {
    HorizontalDivider(
        modifier ?: Modifier,
        if (mask and 2 != 0) DividerDefaults.Thickness else thickness.dp,
        if (mask and 4 != 0) DividerDefaults.color else Color(color.toULong()),
    )
}
