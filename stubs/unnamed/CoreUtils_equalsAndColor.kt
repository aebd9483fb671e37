@file:JvmName("CoreUtils")
@file:JvmMultifileClass
package unnamed

// adapter: CoreUtils (merged statics) -> Intrinsics.areEqual, compose-ui Color packing. See stubs/NAMES.md.

import androidx.compose.ui.graphics.Color

@JvmName("areEqual")
fun coreUtilsAreEqual(a: Any?, b: Any?): Boolean = a == b

/** compose-ui Color(argb) as its packed long. */
@JvmName("color")
fun coreUtilsColor(argb: Long): Color = Color(argb)
