@file:JvmName("MathUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

// MathUtils (app part): a static field of the shrunk build's merged class, as a property (Java:
// getRestoreIcon()/setRestoreIcon(); a multifile class holds no static field).

/** The restore icon, built on first use and kept for the rest of the process. */
var restoreIcon: ImageVector? = null
