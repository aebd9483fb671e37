@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import java.io.File

// SharedUtils: statics the shrunk build merged: kotlin-stdlib's Intrinsics (areEqual, compare,
// throwUninitializedPropertyAccessException), kotlin.io's File.normalize and compose-ui's Color
// packing. Each hands on to the library.

/** Intrinsics.areEqual: null-safe equals. */
@JvmName("objectsEqualNullSafe")
fun sharedUtilsObjectsEqualNullSafe(a: Any?, b: Any?): Boolean = a == b

@JvmName("areEqual")
fun sharedUtilsAreEqual(a: Any?, b: Any?): Boolean = a == b

@JvmName("isEqual")
fun sharedUtilsIsEqual(a: Any?, b: Any?): Boolean = a == b

@JvmName("valueEquals")
fun sharedUtilsValueEquals(a: Any?, b: Any?): Boolean = a == b

@JvmName("matchesInt")
fun sharedUtilsMatchesInt(a: Any?, b: Any?): Boolean = a == b

@JvmName("composableLambda10")
fun sharedUtilsComposableLambda10(a: Any?, b: Any?): Boolean = a == b

/** Intrinsics.compare. */
@JvmName("compareInts")
fun sharedUtilsCompareInts(a: Int, b: Int): Int = a.compareTo(b)

/** Intrinsics.throwUninitializedPropertyAccessException: a lateinit property read before set. */
@JvmName("throwLateinitError")
fun sharedUtilsThrowLateinitError(propertyName: String): Nothing =
    throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")

@JvmName("throwUninitialized")
fun sharedUtilsThrowUninitialized(propertyName: String): Nothing = sharedUtilsThrowLateinitError(propertyName)

/** kotlin.io FilesKt.normalize. */
@JvmName("normalize")
fun sharedUtilsNormalize(file: File): File = file.normalize()

/** Color(0xAARRGGBB) packed (a long for Java callers): ColorKt.Color(long). */
@JvmName("moveToHighBits")
fun sharedUtilsMoveToHighBits(argb: Long): Color = Color(argb)

@JvmName("colorFromLong")
fun sharedUtilsColorFromLong(argb: Long): Color = Color(argb)

@JvmName("colorOf")
fun sharedUtilsColorOf(argb: Long): Color = Color(argb)

@JvmName("toColor")
fun sharedUtilsToColor(argb: Long): Color = Color(argb)

/** ColorKt.Color(int). */
@JvmName("colorFromInt")
fun sharedUtilsColorFromInt(argb: Int): Color = Color(argb)

@JvmName("colorFromArgb")
fun sharedUtilsColorFromArgb(argb: Int): Color = Color(argb)

/** ColorKt.toArgb: the packed color as an Android color int. */
@JvmName("colorIdOf")
fun sharedUtilsColorIdOf(color: Color): Int = color.toArgb()

/** IntSize(width, height) packed: width in the high 32 bits, height in the low. */
@JvmName("packSize")
fun sharedUtilsPackSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
