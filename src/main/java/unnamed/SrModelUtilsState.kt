package unnamed

import androidx.compose.ui.graphics.vector.ImageVector as sy1

// SrModelUtils.kt's fields, moved unchanged out of it: a file of the multifile facade
// SrModelUtils can't hold @JvmField properties, so Java reaches these as SrModelUtilsStateKt.

@JvmField
var primaryIconCache: sy1? = null

@JvmField
var secondaryIconCache: sy1? = null

@JvmField
var visibilityIconCache: sy1? = null

@Volatile
@JvmField
var featureEnabled: Boolean = true
