@file:JvmName("ComposeSetter")
@file:JvmMultifileClass
@file:Suppress("DEPRECATION")
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

// ComposeSetter (icons part): material icons that the shrunk build read through its getters, under the
// names its callers use (adapter -> material-icons Icons.*).

/** play (ContentLambda3). */
@JvmName("playIcon")
fun composeSetterPlayIcon(): ImageVector = Icons.Filled.PlayArrow

/** continue (ActionContentLambda, beside pause). */
@JvmName("getContinueIcon")
fun composeSetterGetContinueIcon(): ImageVector = Icons.Filled.PlayArrow
