@file:JvmName("FutureFactory")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.ui.graphics.vector.ImageVector

// FutureFactory (icon part): the shrunk holder's getter of material-icons' `Icons.Filled.Create`
// (its name kept the icon's; ActionButtonContent's "编辑笔记" pencil). See stubs/NAMES.md.

@JvmName("create")
fun futureFactoryCreateIcon(): ImageVector = Icons.Filled.Create
