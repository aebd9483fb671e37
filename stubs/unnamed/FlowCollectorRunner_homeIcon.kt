@file:JvmName("FlowCollectorRunner")
@file:JvmMultifileClass
@file:Suppress("DEPRECATION")
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.vector.ImageVector

// FlowCollectorRunner (homeIcon part): material icons that the shrunk build read through its getters, under the
// names its callers use (adapter -> material-icons Icons.*).

/** back to the local comics (ActionContentLambda). */
@JvmName("getHomeIcon")
fun flowCollectorRunnerGetHomeIcon(): ImageVector = Icons.Filled.Home
