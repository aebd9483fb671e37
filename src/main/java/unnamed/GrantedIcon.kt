package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The trailing mark of the all-files access item once access is granted (ScanAccessContent reads
 * it as `ComposeUtils2.grantedIcon`, a composable lambda). Guess: a check in the primary colour.
 */
@JvmField
val grantedIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Check, contentDescription = "已授权", tint = MaterialTheme.colorScheme.primary)
}
