package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Adapter: `ProgressPanel` (a shrunk holder of shapes; its title bar is ComposeHelpersKt.TitleBar):
 * `decodeCharTable` is the rounded shape of the bookmark sheet's right-hand column
 * (BookmarkSheetContent: `background(color, shape)`), foundation `RoundedCornerShape(16.dp)` (guess: the
 * corner the app's cards use).
 */
object ProgressPanel {
    @JvmField val decodeCharTable: Shape = RoundedCornerShape(16.dp)
}
