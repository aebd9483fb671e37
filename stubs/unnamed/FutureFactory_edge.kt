@file:JvmName("FutureFactory")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.LastPage
import androidx.compose.ui.graphics.vector.ImageVector

// FutureFactory (edge icon part): the icon of PageJumpAction's label (跳到第一页 / 跳到最后一页).

/** material-icons `Icons.AutoMirrored.Filled.LastPage`, one icon for both ends (guess). */
@JvmName("edgeIcon")
fun futureFactoryEdgeIcon(): ImageVector = Icons.AutoMirrored.Filled.LastPage
