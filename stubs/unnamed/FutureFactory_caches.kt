@file:JvmName("FutureFactory")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import android.graphics.RuntimeShader
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit

// FutureFactory (caches part): static caches that the callers fill once (the shrunk build's moved-out
// private fields of the icons and shaders they build in place). Java reads them through get/set.

/** Outlined.CloudDownload, built by BookScreenRenderer. */
var cloudDownloadIcon: ImageVector? = null

/** The camera-evidence brush's compiled shader (EvidenceCameraBrush). */
var cachedShader: RuntimeShader? = null

/** edit the bookshelf (BookshelfDialogContentIcons). */
@JvmName("editIcon")
fun futureFactoryEditIcon(): ImageVector = Icons.Filled.Edit
