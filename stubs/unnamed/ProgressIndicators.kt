/*
 * Every entry point drops its changed flags, and a null modifier becomes Modifier, a value that
 * material3's non-null modifier parameter is never given.
 */
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Adapter: material3's progress indicators under the shrunk build's names. Arguments come as the
 * real functions take them on the JVM (colors as packed longs, dp as floats, the stroke cap as its
 * int), then the composer, the changed flags and the `$default` mask: a set bit leaves that argument
 * at material3's default.
 */
object ProgressIndicators {
    private fun set(mask: Int, bit: Int) = mask and bit != 0

    /** StrokeCap from its int (0 Butt, 1 Round, 2 Square; its constructor is internal). */
    private fun capOf(value: Int): StrokeCap = when (value) {
        // Any int other than 1 or 2 falls to Butt here, so a cap value such as 5 draws as Butt.
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap), indeterminate. */
    @JvmStatic
    fun circular(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
                 composer: Composer, changed: Int, mask: Int) {
        runComposable(composer) {
            CircularProgressIndicator(
                modifier = if (set(mask, 1) || modifier == null) Modifier else modifier,
                color = if (set(mask, 2)) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                strokeWidth = if (set(mask, 4)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
                trackColor = if (set(mask, 8)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                strokeCap = if (set(mask, 16)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else capOf(strokeCap),
            )
        }
    }

    @JvmStatic
    fun spinner(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
                composer: Composer, changed: Int, mask: Int) = circular(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, mask)

    @JvmStatic
    fun show(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
             composer: Composer, changed: Int, mask: Int) = circular(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, mask)

    @JvmStatic
    fun circularProgress(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
                         composer: Composer, changed: Int, mask: Int) = circular(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, mask)

    @JvmStatic
    fun IndeterminateCircularIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
                                       composer: Composer, changed: Int, mask: Int) = circular(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, mask)

    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator). */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun linear(progress: Function0<*>, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
               drawStopIndicator: Function1<*, *>?, composer: Composer, changed: Int, mask: Int) {
        runComposable(composer) {
            val stop = drawStopIndicator as (DrawScope.() -> Unit)?
            val cap = if (set(mask, 16)) ProgressIndicatorDefaults.LinearStrokeCap else capOf(strokeCap)
            val trackColorValue = if (set(mask, 8)) ProgressIndicatorDefaults.linearTrackColor else Color(trackColor.toULong())
            // The progress lambda may return any Number, which is turned to Float, whereas
            // material3 takes a lambda that returns Float.
            LinearProgressIndicator(
                progress = { (progress.invoke() as Number).toFloat() },
                modifier = if (set(mask, 2) || modifier == null) Modifier else modifier,
                color = if (set(mask, 4)) ProgressIndicatorDefaults.linearColor else Color(color.toULong()),
                trackColor = trackColorValue,
                strokeCap = cap,
                gapSize = if (set(mask, 32)) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.dp,
                drawStopIndicator = if (set(mask, 64) || stop == null) {
                    {
                        // A null drawStopIndicator also gets this default drawing, where
                        // material3's parameter is non-null; this default draws in the track
                        // color.
                        ProgressIndicatorDefaults.drawStopIndicator(
                            drawScope = this,
                            stopSize = ProgressIndicatorDefaults.LinearTrackStopIndicatorSize,
                            color = trackColorValue,
                            strokeCap = cap,
                        )
                    }
                } else stop,
            )
        }
    }

    @JvmStatic
    fun bar(progress: Function0<*>, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
            drawStopIndicator: Function1<*, *>?, composer: Composer, changed: Int, mask: Int) =
        linear(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed, mask)
}
