// adapter: CornerSize.rounded(radius) (ColorizeSettingsPanels) -> foundation RoundedCornerShape(radius.dp), as Shapes.rounded
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape

object CornerSize {
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = roundedOf(radius)
}
