@file:JvmName("PageIcons")
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FirstPage
import androidx.compose.ui.graphics.vector.ImageVector

// PageIcons: the icon of PageJumpAction kind 2, the page slider's start button (跳到第一页, or 跳到最后一页
// when the book reads right to left); the end button's is FutureFactory.edgeIcon (LastPage).

/** material-icons `Icons.Filled.FirstPage` (guess: the mirror of the end button's LastPage). */
fun jumpIcon(): ImageVector = Icons.Filled.FirstPage
