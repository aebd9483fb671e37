package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Adapter: `AnimatedSwitch` (merged static holder of the shrunk build) -> foundation-layout
 * `Arrangement.Start` (a Row's default arrangement), and the outlined bookmark icon that its caller
 * builds once and keeps here.
 */
object AnimatedSwitch {
    @JvmField
    val HORIZONTAL_ARRANGEMENT: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    var bookmarkBorderIcon: ImageVector? = null
}
