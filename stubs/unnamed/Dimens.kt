package unnamed

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Adapter: a rounded-corner shape of the given dp radius. */
object Dimens {
    @JvmStatic
    fun shape(radius: Float): Shape = androidx.compose.foundation.shape.RoundedCornerShape(radius.dp)
}
