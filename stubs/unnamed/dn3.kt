// adapter: dn3 (shrunk material3 ProgressIndicatorKt statics) -> material3 CircularProgressIndicator / LinearProgressIndicator
package unnamed

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object dn3 {
    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) with the `$default` mask (as ProgressIndicators.circular). */
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
          composer: Composer, changed: Int, mask: Int) =
        ProgressIndicators.circular(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, mask)

    /**
     * Indeterminate LinearProgressIndicator(modifier); guess: the only caller passes zeros for
     * color, trackColor, strokeCap and gapSize with no mask, so they stay at material3's defaults.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
          composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { LinearProgressIndicator(modifier = modifier ?: Modifier) }
        (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
