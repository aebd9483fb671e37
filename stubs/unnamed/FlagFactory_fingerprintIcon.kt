@file:JvmName("FlagFactory")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.ui.graphics.vector.ImageVector

// FlagFactory (fingerprintIcon part): material icons the shrunk build built in place.

@JvmName("fingerprintIcon")
fun flagFactoryFingerprintIcon(): ImageVector = Icons.Filled.Fingerprint
