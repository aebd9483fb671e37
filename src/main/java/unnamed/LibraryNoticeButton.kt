package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The button text of the manage-libraries screen's notice about comic files lying loose in a
 * library's root (LibraryNoticeContent); its button runs the screen's dismiss action, so the
 * notice is not shown again.
 */
object LibraryNoticeButton {
    @JvmField
    val content = ki0(false, -1125824452, @Composable { _: RowScope -> Text("不再提示") })
}
