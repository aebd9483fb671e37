@file:JvmName("SrModelUtils")
@file:JvmMultifileClass
@file:Suppress("DEPRECATION")
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

// SrModelUtils (icons part): material icons that the shrunk build read through its getters, under the
// names its callers use (adapter -> material-icons Icons.*).

/** Filled.Visibility (a setting's shown state, SettingLambda). */
@JvmName("getVisibilityIcon")
fun srModelUtilsGetVisibilityIcon(): ImageVector = Icons.Filled.Visibility

/** list view (ReaderMenuLambda). */
@JvmName("getViewListIcon")
fun srModelUtilsGetViewListIcon(): ImageVector = Icons.AutoMirrored.Filled.ViewList
