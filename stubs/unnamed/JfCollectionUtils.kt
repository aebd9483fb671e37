package unnamed

// adapter: JfCollectionUtils.checkIcon() (ContentLambda3: the joined state, beside ContentHost.addIcon())
// -> material-icons Icons.Filled.Check

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

object JfCollectionUtils {
    @JvmStatic fun checkIcon(): ImageVector = Icons.Filled.Check
}
