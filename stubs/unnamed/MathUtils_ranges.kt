@file:JvmName("MathUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import java.util.stream.Stream
import java.util.stream.StreamSupport

// MathUtils: statics the shrunk build merged: kotlin-stdlib's RangesKt (coerceIn, until, step),
// Preconditions-style checks, compose-ui's TextUnit factories (sp, em). Each hands on to the library.

@JvmName("clamp")
fun mathUtilsClamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

@JvmName("clamp")
fun mathUtilsClamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

@JvmName("clamp")
fun mathUtilsClamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

@JvmName("clamp")
fun mathUtilsClamp(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)

@JvmName("coerceIn")
fun mathUtilsCoerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

@JvmName("coerceIn")
fun mathUtilsCoerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

@JvmName("clampFloat")
fun mathUtilsClampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

@JvmName("clampInt")
fun mathUtilsClampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

@JvmName("clampIndex")
fun mathUtilsClampIndex(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

@JvmName("clampLong")
fun mathUtilsClampLong(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

/**
 * RangesKt.coerceAtLeast on two comparable values (boxed Dp and the like). The bound is
 * `Comparable<*>` so that Java callers holding `Comparable<Dp>` (Dps.of) infer T.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("atLeast")
fun <T : Comparable<*>> mathUtilsAtLeast(value: T, min: T): T = if ((value as Comparable<Any?>) < min) min else value

@JvmName("until")
fun mathUtilsUntil(start: Int, end: Int): IntRange = start until end

@JvmName("rangeTo")
fun mathUtilsRangeTo(start: Int, end: Int): IntRange = start..end

@JvmName("step")
fun mathUtilsStep(progression: IntProgression, step: Int): IntProgression = progression step step

/** scaleAdd(a, b, c, d) = d + c * (a - b) (the Winkler prefix bonus). */
@JvmName("scaleAdd")
fun mathUtilsScaleAdd(a: Float, b: Float, c: Float, d: Float): Float = (a - b) * c + d

/** checkState(message, condition): IllegalStateException with the message when false. */
@JvmName("checkState")
fun mathUtilsCheckState(message: String?, condition: Boolean) {
    if (!condition) throw IllegalStateException(message)
}

/** require(message, condition): IllegalArgumentException with the message when false. */
@JvmName("require")
fun mathUtilsRequire(message: String?, condition: Boolean) {
    if (!condition) throw IllegalArgumentException(message)
}

@JvmName("requireNonNull")
fun <T> mathUtilsRequireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

/** The size/step check of windowed and chunked (kotlin.collections.SlidingWindowKt). */
@JvmName("checkWindowSize")
fun mathUtilsCheckWindowSize(size: Int, step: Int) {
    require(size > 0 && step > 0) {
        if (size != step) "Both size $size and step $step must be greater than zero."
        else "size $size must be greater than zero."
    }
}

/** The elements of the collection that are instances of the class, as a stream. */
@JvmName("streamOfType")
fun mathUtilsStreamOfType(items: Iterable<*>, type: Class<*>): Stream<Any?> =
    StreamSupport.stream(items.spliterator(), false).filter { type.isInstance(it) }.map { it }

@JvmName("sp")
fun mathUtilsSp(value: Int): TextUnit = value.sp

@JvmName("sp")
fun mathUtilsSp(value: Double): TextUnit = value.sp

@JvmName("toSp")
fun mathUtilsToSp(value: Int): TextUnit = value.sp

@JvmName("toSp")
fun mathUtilsToSp(value: Double): TextUnit = value.sp

@JvmName("toSpInt")
fun mathUtilsToSpInt(value: Int): TextUnit = value.sp

@JvmName("dpToLong")
fun mathUtilsDpToLong(value: Int): TextUnit = value.sp

@JvmName("toDpPacked")
fun mathUtilsToDpPacked(value: Double): TextUnit = value.sp

@JvmName("em")
fun mathUtilsEm(value: Double): TextUnit = value.em
