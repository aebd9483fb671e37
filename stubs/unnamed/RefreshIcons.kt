package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

// Adapter: the shrunk holder whose icon BookScreenRenderer's default kind (the detail bar's 刷新章节)
// draws -> material-icons `Icons.Filled.Refresh`.
object RefreshIcons {
    @JvmStatic fun refreshIcon(): ImageVector = Icons.Filled.Refresh
}
