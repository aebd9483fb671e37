/*
 * Each function passes its arguments unchanged to the library call it wraps, so clampFloat and
 * clampInt throw as coerceIn does when min exceeds max.
 */
@file:JvmName("CommonUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

// CommonUtils: statics the shrunk build merged: Intrinsics.areEqual, coerceIn, compose-ui Color
// packing and toArgb, HandlerCompat.createAsync.

@JvmName("areEqual")
fun commonUtilsAreEqual(a: Any?, b: Any?): Boolean = a == b

@JvmName("clampFloat")
fun commonUtilsClampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

@JvmName("clampInt")
fun commonUtilsClampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

@JvmName("color")
fun commonUtilsColor(argb: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(argb)

@JvmName("toArgb")
fun commonUtilsToArgb(color: androidx.compose.ui.graphics.Color): Int = color.toArgb()

@JvmName("createAsyncHandler")
fun commonUtilsCreateAsyncHandler(looper: android.os.Looper): android.os.Handler = androidx.core.os.HandlerCompat.createAsync(looper)


/** modifier.clip(RoundedCornerShape(radius.dp)). */
@JvmName("roundedClip")
fun commonUtilsRoundedClip(modifier: Modifier, radius: Float): Modifier = modifier.clip(RoundedCornerShape(radius.dp))
