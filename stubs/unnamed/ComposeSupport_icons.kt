@file:JvmName("ComposeSupport")
@file:JvmMultifileClass
@file:Suppress("DEPRECATION")
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

// ComposeSupport (icons part): material icons that the shrunk build read through its getters, under the
// names its callers use (adapter -> material-icons Icons.*).

/** leave playback (PageTurnUtils). */
@JvmName("getCloseIcon")
fun composeSupportGetCloseIcon(): ImageVector = Icons.Filled.Close
