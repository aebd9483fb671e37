@file:JvmName("CollectionUtils")
@file:JvmMultifileClass
@file:Suppress("DEPRECATION")
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.ui.graphics.vector.ImageVector

// CollectionUtils (icons part): material icons that the shrunk build read through its getters, under the
// names its callers use (adapter -> material-icons Icons.*).

/** a favourite (SettingLambda; the border icon when unset). */
@JvmName("getFavoriteIcon")
fun collectionUtilsGetFavoriteIcon(): ImageVector = Icons.Filled.Favorite

/** a set bookmark (ReaderMenuLambda). */
@JvmName("getBookmarkIcon")
fun collectionUtilsGetBookmarkIcon(): ImageVector = Icons.Filled.Bookmark

/** a checked item (ComposeActionLambda). */
@JvmName("checkIcon")
fun collectionUtilsCheckIcon(): ImageVector = Icons.Filled.Check
