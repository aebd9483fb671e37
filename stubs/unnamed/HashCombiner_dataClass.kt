/*
 * Static steps gathered under one JVM class. Overloads that share a JVM name fold one field into a
 * data-class-style hash as (value hash + running hash) times multiplier, with null counted as 0
 * and Long and Float using their own hashCode. The file also has StringBuilder appends for
 * toString, small float and index formulas, one SharedPreferences write, and a pass-through of the
 * composite key hash update to lerpUpdateKeyHash.
 */
@file:JvmName("HashCombiner")
@file:JvmMultifileClass
package unnamed

// HashCombiner: statics the shrunk build merged: data-class hashCode and toString steps, small
// float formulas and the Layout step that stores the composite key hash.

@JvmName("appendFloats")
fun hashCombinerAppendFloats(sb: StringBuilder, v1: Any?, s1: String?, v2: Any?, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)

@JvmName("builderWithLong")
fun hashCombinerBuilderWithLong(v: Any?, s1: String?, s2: String?): StringBuilder = StringBuilder().append(s1).append(v).append(s2)

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("combine")
fun hashCombinerCombineInt(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier
@JvmName("combine")
fun hashCombinerCombineLong(value: Long, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("combine")
fun hashCombinerCombineFloat(value: Float, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("combine")
fun hashCombinerCombineAny(value: Any?, hash: Int, multiplier: Int): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashCombine")
fun hashCombinerHashCombineInt(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier
@JvmName("hashCombine")
fun hashCombinerHashCombineLong(value: Long, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashCombine")
fun hashCombinerHashCombineFloat(value: Float, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashCombine")
fun hashCombinerHashCombineAny(value: Any?, hash: Int, multiplier: Int): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("mixInt")
fun hashCombinerMixIntInt(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier
@JvmName("mixInt")
fun hashCombinerMixIntLong(value: Long, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("mixInt")
fun hashCombinerMixIntFloat(value: Float, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("mixInt")
fun hashCombinerMixIntAny(value: Any?, hash: Int, multiplier: Int): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashCombineLong")
fun hashCombinerHashCombineLongInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("hashCombineLong")
fun hashCombinerHashCombineLongLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashCombineLong")
fun hashCombinerHashCombineLongFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashCombineLong")
fun hashCombinerHashCombineLongAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashLongCombine")
fun hashCombinerHashLongCombineInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("hashLongCombine")
fun hashCombinerHashLongCombineLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashLongCombine")
fun hashCombinerHashLongCombineFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashLongCombine")
fun hashCombinerHashLongCombineAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

@JvmName("concatIntString")
fun hashCombinerConcatIntString(v: Any?, s: String?): String = "$v$s"

@JvmName("finishFloat")
fun hashCombinerFinishFloat(sb: StringBuilder, v: Any?, s: Any?): String = sb.append(v).append(s).toString()

@JvmName("savePreference")
fun hashCombinerSavePreference(prefs: android.content.SharedPreferences, key: String, value: Boolean) {
    prefs.edit().putBoolean(key, value).apply()
}

@JvmName("computeOffset")
fun hashCombinerComputeOffset(a: Float, b: Float, c: Float, d: Float): Float = (c - b * a) * d

@JvmName("scaledDifference")
fun hashCombinerScaledDifference(a: Float, b: Float, c: Float, scale: Float): Float = (c - a * b) * scale

@JvmName("linearIndex")
fun hashCombinerLinearIndex(row: Int, column: Int, stride: Int, step: Int): Int = row * stride + column * step

@JvmName("updateCompositeKeyHash")
fun hashCombinerUpdateCompositeKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, hash2: Int, setter: Function2<*, *, *>) {
    lerpUpdateKeyHash(hash, composer, hash2, setter)
}

