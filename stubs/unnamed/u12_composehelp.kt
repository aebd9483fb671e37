@file:JvmName("u12")
@file:JvmMultifileClass
package unnamed

// u12 (ComposeHelpersKt part): `z()` is the settings row's chevron icon.

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** material-icons `Icons.AutoMirrored.Filled.KeyboardArrowRight` (guess from its use: a row's trailing chevron). */
@JvmName("z")
fun u12Chevron(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
