package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

// Adapter: the shrunk holders whose icon getters ComposeSlotRenderer calls -> material-icons
// `Icons.Filled.Clear`, `Close`, `Refresh`, `Search` (each from its caller's label: 清空/关闭/退出搜索, 刷新, search).

object SafeWordWrapStrategy {
    @JvmStatic val clearIcon: ImageVector get() = Icons.Filled.Clear
}

object NdGroup {
    @JvmStatic val closeIcon: ImageVector get() = Icons.Filled.Close
}

object OsTimezone {
    @JvmStatic val refreshIcon: ImageVector get() = Icons.Filled.Refresh
}

object FillTopAction {
    @JvmStatic val searchIcon: ImageVector get() = Icons.Filled.Search
}
