@file:JvmName("AppUtils2")
@file:JvmMultifileClass
@file:Suppress("DEPRECATION")
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

// AppUtils2 (icons part): material icons that the shrunk build read through its getters, under the
// names its callers use (adapter -> material-icons Icons.*).

/** an encrypted item (ItemCardContent). */
@JvmName("lockIcon")
fun appUtils2LockIcon(): ImageVector = Icons.Filled.Lock
