// adapter: Density.roundToPx(dpValue: Float) (shrunk call of Density's Dp.roundToPx with the Dp as its Float) -> with(density) { Dp(v).roundToPx() }
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** The Float is a Dp value (Dp is an inline class over Float); same rule as Densities.roundToPx. */
fun Density.roundToPx(dp: Float): Int = with(this) { Dp(dp).roundToPx() }
