@file:JvmName("ComposeUtils")
@file:JvmMultifileClass
@file:Suppress("DEPRECATION")
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.ui.graphics.vector.ImageVector

// ComposeUtils (icons part): material icons that the shrunk build read through its getters, under the
// names its callers use (adapter -> material-icons Icons.*).

/** the "list" view mode (ViewModeAction). */
@JvmName("getViewListIcon")
fun composeUtilsGetViewListIcon(): ImageVector = Icons.AutoMirrored.Filled.ViewList
