@file:JvmName("Lerp")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder

// Lerp: statics that the shrunk build merged and outlined: compose-ui's lerp helpers, the
// composer "write the composite key hash" step of Layout (ComposeUiNode.SetCompositeKeyHash),
// StringBuilder steps of data classes' toString (outlined string templates), and vector path
// steps. Each member hands on to the library.
// The icon builders' own `PathBuilder` adapter (stubs/unnamed/PathBuilder.kt) takes the same path
// steps under the same names.

/** lerp(stop, start, fraction, start2) = start + (stop - start) * fraction. */
@JvmName("lerp")
fun lerpLerp(stop: Float, start: Float, fraction: Float, start2: Float): Float = (stop - start) * fraction + start2

/** scaleAround(value, center, scale, center2) = center + (value - center) * scale. */
@JvmName("scaleAround")
fun lerpScaleAround(value: Float, center: Float, scale: Float, center2: Float): Float = (value - center) * scale + center2

/** inverseLerp(x, start, slope, origin) = (x - start) / slope + origin. */
@JvmName("inverseLerp")
fun lerpInverseLerp(x: Float, start: Float, slope: Float, origin: Float): Float = (x - start) / slope + origin

/**
 * The Layout step that stores the composite key hash: remember the hash, then apply the setter
 * (ComposeUiNode.SetCompositeKeyHash) to the node. Callers check `inserting || hash changed` first.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("updateKeyHash")
fun lerpUpdateKeyHash(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) {
    composer.updateRememberedValue(hash)
    composer.apply(hash2, setter as Function2<Any?, Int, Unit>)
}

@JvmName("applyKeyHash")
fun lerpApplyKeyHash(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("updateNode")
fun lerpUpdateNode(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("applyCompositeKeyHash")
fun lerpApplyCompositeKeyHash(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("updateCompositeKeyHash")
fun lerpUpdateCompositeKeyHash(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("applyCompoundKey")
fun lerpApplyCompoundKey(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("setCompositeKey")
fun lerpSetCompositeKey(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("setCompositeKeyHash")
fun lerpSetCompositeKeyHash(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("updateIfChanged")
fun lerpUpdateIfChanged(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("updateIfNeeded")
fun lerpUpdateIfNeeded(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("updateKey")
fun lerpUpdateKey(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("updateNodeIndex")
fun lerpUpdateNodeIndex(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("updateCompoundHash")
fun lerpUpdateCompoundHash(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("updateCompoundKeyHash")
fun lerpUpdateCompoundKeyHash(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("setIfNotEqual")
fun lerpSetIfNotEqual(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("appendIfChanged")
fun lerpAppendIfChanged(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

@JvmName("w")
fun lerpW(hash: Int, composer: Composer, hash2: Int, setter: Function2<*, *, *>) = lerpUpdateKeyHash(hash, composer, hash2, setter)

// toString steps: append value, text, value, text and hand the builder back.

@JvmName("appendPair")
fun lerpAppendPair(sb: StringBuilder, a: Any?, s1: String, b: Any?, s2: String): StringBuilder = sb.append(a).append(s1).append(b).append(s2)

@JvmName("appendFloatPair")
fun lerpAppendFloatPair(sb: StringBuilder, a: Any?, s1: String, b: Any?, s2: String): StringBuilder = lerpAppendPair(sb, a, s1, b, s2)

@JvmName("appendFields")
fun lerpAppendFields(sb: StringBuilder, a: Any?, s1: String, b: Any?, s2: String): StringBuilder = lerpAppendPair(sb, a, s1, b, s2)

@JvmName("appendFloats")
fun lerpAppendFloats(sb: StringBuilder, a: Any?, s1: String, b: Any?, s2: String): StringBuilder = lerpAppendPair(sb, a, s1, b, s2)

@JvmName("appendPairs")
fun lerpAppendPairs(sb: StringBuilder, a: Any?, s1: String, b: Any?, s2: String): StringBuilder = lerpAppendPair(sb, a, s1, b, s2)

// toString endings: append the last value and the closing text, and return the whole string.

@JvmName("appendFloat")
fun lerpAppendFloat(sb: StringBuilder, value: Any?, end: Any?): String = sb.append(value).append(end).toString()

@JvmName("appendFloatAndClose")
fun lerpAppendFloatAndClose(sb: StringBuilder, value: Any?, end: Any?): String = lerpAppendFloat(sb, value, end)

@JvmName("appendLastFloat")
fun lerpAppendLastFloat(sb: StringBuilder, value: Any?, end: Any?): String = lerpAppendFloat(sb, value, end)

@JvmName("appendIntAndChar")
fun lerpAppendIntAndChar(sb: StringBuilder, value: Any?, end: Any?): String = lerpAppendFloat(sb, value, end)

@JvmName("finish")
fun lerpFinish(sb: StringBuilder, value: Any?, end: Any?): String = lerpAppendFloat(sb, value, end)

@JvmName("finishToString")
fun lerpFinishToString(sb: StringBuilder, value: Any?, end: Any?): String = lerpAppendFloat(sb, value, end)

@JvmName("closeWithChar")
fun lerpCloseWithChar(sb: StringBuilder, value: Any?, end: Any?): String = lerpAppendFloat(sb, value, end)

/** appendTail(value, end, sb): the same ending with the builder last. */
@JvmName("appendTail")
fun lerpAppendTail(value: Any?, end: Any?, sb: StringBuilder): String = sb.append(value).append(end).toString()

/** concat(a, value, b) = a + value + b. */
@JvmName("concat")
fun lerpConcat(a: Any?, value: Any?, b: Any?): String = "$a$value$b"

@JvmName("concatFloat")
fun lerpConcatFloat(a: Any?, value: Any?, b: Any?): String = "$a$value$b"

@JvmName("joinMessage")
fun lerpJoinMessage(a: Any?, value: Any?, b: Any?): String = "$a$value$b"

@JvmName("buildMessage")
fun lerpBuildMessage(a: Any?, value: Any?, b: Any?): String = "$a$value$b"

@JvmName("join")
fun lerpJoin(a: Any?, value: Any?, b: Any?): String = "$a$value$b"

// Vector path steps (material icon builders).

/** addRectangle(path, x, y, width, height): a closed rectangle, drawn relative from (x, y). */
@JvmName("addRectangle")
fun lerpAddRectangle(path: PathBuilder, x: Float, y: Float, width: Float, height: Float) {
    path.moveTo(x, y)
    path.horizontalLineToRelative(width)
    path.verticalLineToRelative(height)
    path.horizontalLineToRelative(-width)
    path.close()
}

/** moveAndStep(path, x, y, dx, dy): move to (x, y), then a relative line by (dx, dy). */
@JvmName("moveAndStep")
fun lerpMoveAndStep(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
    path.moveTo(x, y)
    path.lineToRelative(dx, dy)
}

/** moveToLinesRelative(path, x, y, dx, dy): move to (x, y), then dx across and dy down. */
@JvmName("moveToLinesRelative")
fun lerpMoveToLinesRelative(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
    path.moveTo(x, y)
    path.horizontalLineToRelative(dx)
    path.verticalLineToRelative(dy)
}

/** Size(width, height) packed as compose-ui packs it: width bits high, height bits low. */
@JvmName("sizeOf")
fun lerpSizeOf(width: Float, height: Float): Long =
    PackedFloats.pack(width, height)

/** The ordinal of an enum value that the shrunk build unboxed to an int (ordinal + 1; 0 is null). */
@JvmName("ordinal")
fun lerpOrdinal(value: Int): Int = value - 1

@JvmName("ordinalOf")
fun lerpOrdinalOf(value: Int): Int = value - 1
