package unnamed

// adapter: LoadingSpinner.render(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, default) (Java) -> material3 CircularProgressIndicator

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * material3's indeterminate `CircularProgressIndicator(modifier, color, strokeWidth, trackColor,
 * strokeCap)` with packed colors and a dp width; the defaults are material3's. The stroke cap's
 * int is not public in compose-ui, so the indicator keeps its default cap.
 */
object LoadingSpinner {
    @JvmStatic
    @Composable
    fun render(
        modifier: Modifier? = Modifier,
        color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
        strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
        trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
        @Suppress("UNUSED_PARAMETER") strokeCap: Int = 0,
    ) {
        CircularProgressIndicator(modifier ?: Modifier, Color(color.toULong()), strokeWidth.dp, Color(trackColor.toULong()))
    }
}
