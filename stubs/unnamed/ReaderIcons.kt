package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** Adapter: `ReaderUtils.getArrowBackIcon()` (the material-icons getter copied into ReaderUtils) -> `Icons.AutoMirrored.Filled.ArrowBack`. */
object ReaderIcons {
    @JvmStatic
    fun getArrowBackIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
