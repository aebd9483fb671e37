@file:JvmName("AppUtils")
@file:JvmMultifileClass
@file:Suppress("DEPRECATION")
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

// AppUtils (m3tokens part): material icons that the shrunk build read through its getters, under the
// names its callers use (adapter -> material-icons Icons.*).

/** settings. */
@JvmName("getFilledSettings")
fun appUtilsGetFilledSettings(): ImageVector = Icons.Filled.Settings

/** more. */
@JvmName("getFilledMoreVert")
fun appUtilsGetFilledMoreVert(): ImageVector = Icons.Filled.MoreVert

/** sound off (SettingLambda). */
@JvmName("getAutoMirroredFilledVolumeOff")
fun appUtilsGetAutoMirroredFilledVolumeOff(): ImageVector = Icons.AutoMirrored.Filled.VolumeOff
