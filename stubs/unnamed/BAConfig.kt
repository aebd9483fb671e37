@file:JvmName("BAConfig")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.ui.graphics.vector.ImageVector

// BAConfig (icons part): the home shelf's filter icon.

/** The filter button's icon (FilterActionContent), material-icons-extended FilterList. */
fun filterIcon(): ImageVector = Icons.Filled.FilterList
