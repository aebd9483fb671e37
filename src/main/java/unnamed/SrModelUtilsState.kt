package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

// SrModelUtils.kt's fields, moved unchanged out of it: a file of the multifile facade
// SrModelUtils can't hold @JvmField properties, so Java reaches these as SrModelUtilsStateKt.

@JvmField
var primaryIconCache: ImageVector? = null

@JvmField
var secondaryIconCache: ImageVector? = null

@JvmField
var visibilityIconCache: ImageVector? = null

@Volatile
@JvmField
var featureEnabled: Boolean = true
