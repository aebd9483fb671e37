package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape

/** Adapter: DpFactory.dp(radius) (ThemeDefaults' material3 Shapes) -> foundation `RoundedCornerShape(radius.dp)`, as ShapeFactory.dp. */
object DpFactory {
    @JvmStatic fun dp(radius: Float): RoundedCornerShape = roundedOf(radius)
}
