@file:JvmName("ResultKt")
@file:JvmMultifileClass
@file:Suppress("DEPRECATION")
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.ui.graphics.vector.ImageVector

// ResultKt (pauseIcon part): material icons that the shrunk build read through its getters, under the
// names its callers use (adapter -> material-icons Icons.*).

/** pause (ActionContentLambda). */
@JvmName("getPauseIcon")
fun resultKtGetPauseIcon(): ImageVector = Icons.Filled.Pause
