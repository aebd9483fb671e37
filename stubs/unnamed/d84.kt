package unnamed

// adapter: d84 (shrunk RoundedCornerShapeKt holder) -> foundation RoundedCornerShape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object d84 {
    /** RoundedCornerShape(size.dp), all corners. */
    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp. */
    @JvmStatic fun b(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

    /** The `$default` form with the two top corners passed: mask bits 4/8 leave bottomEnd/bottomStart at 0.dp. */
    @JvmStatic fun c(topStart: Float, topEnd: Float, mask: Int): RoundedCornerShape =
        RoundedCornerShape(
            topStart = topStart.dp,
            topEnd = topEnd.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        )
}
