@file:JvmName("ComposeSupport")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// ComposeSupport (scanner part, app code): the QR scanner's back button content (Java reads it as
// `ComposeSupport.getBackIcon()`, a Function2 of composer and changed flags).

/** The back arrow of ScannerScreen's back button, white on the scanner's dark background. */
val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = Color.White) }
