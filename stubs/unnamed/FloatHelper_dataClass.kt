/*
 * Each hash step adds the value's hash to the running hash and then multiplies, so two Int steps
 * with multiplier 31 from 0 over 1 then 2 give (0 + 1) * 31 = 31, then (31 + 2) * 31 = 1023. The
 * three-argument append helpers write the value before the string even though the string comes
 * first in the parameters. The format helpers place s2 between a and b, so ("x=", 3, 4, "/") gives
 * "x=3/4". The log helpers write the prefix and message joined under the tag, at warning or error
 * level.
 */
@file:JvmName("FloatHelper")
@file:JvmMultifileClass
package unnamed

// FloatHelper: statics the shrunk build merged: data-class hashCode steps (float and other
// values), toString steps, outlined string templates and Log calls.

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("addFloat")
fun floatHelperAddFloatInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("addFloat")
fun floatHelperAddFloatLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("addFloat")
fun floatHelperAddFloatFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("addFloat")
fun floatHelperAddFloatAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("combine")
fun floatHelperCombineInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("combine")
fun floatHelperCombineLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("combine")
fun floatHelperCombineFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("combine")
fun floatHelperCombineAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("combineFloatHash")
fun floatHelperCombineFloatHashInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("combineFloatHash")
fun floatHelperCombineFloatHashLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("combineFloatHash")
fun floatHelperCombineFloatHashFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("combineFloatHash")
fun floatHelperCombineFloatHashAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("combineHash")
fun floatHelperCombineHashInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("combineHash")
fun floatHelperCombineHashLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("combineHash")
fun floatHelperCombineHashFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("combineHash")
fun floatHelperCombineHashAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashStep")
fun floatHelperHashStepInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("hashStep")
fun floatHelperHashStepLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashStep")
fun floatHelperHashStepFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashStep")
fun floatHelperHashStepAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("mix")
fun floatHelperMixInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("mix")
fun floatHelperMixLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("mix")
fun floatHelperMixFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("mix")
fun floatHelperMixAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("mixHash")
fun floatHelperMixHashInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("mixHash")
fun floatHelperMixHashLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("mixHash")
fun floatHelperMixHashFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("mixHash")
fun floatHelperMixHashAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

@JvmName("appendAndBuild")
fun floatHelperAppendAndBuild(s: Any?, v: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()

@JvmName("appendClosing")
fun floatHelperAppendClosing(s: Any?, v: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()

@JvmName("appendTail")
fun floatHelperAppendTail(s: Any?, v: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()

@JvmName("appendBooleanPair")
fun floatHelperAppendBooleanPair(sb: StringBuilder, v1: Any?, s1: String?, v2: Any?, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)

@JvmName("builderOf")
fun floatHelperBuilderOf(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): StringBuilder = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)

@JvmName("startBuilder")
fun floatHelperStartBuilder(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): StringBuilder = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)

@JvmName("startToString")
fun floatHelperStartToString(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): StringBuilder = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)

@JvmName("concat")
fun floatHelperConcat(s1: String?, v: Any?, s2: Any?): String = "$s1$v$s2"

@JvmName("concat")
fun floatHelperConcatStrSuffix(v: Any?, s: String?): String = "$v$s"

@JvmName("concatInt")
fun floatHelperConcatInt(s1: String?, v: Any?, s2: Any?): String = "$s1$v$s2"

@JvmName("concatStrings")
fun floatHelperConcatStrings(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

@JvmName("joinParts")
fun floatHelperJoinParts(s1: String?, v: Any?, s2: Any?): String = "$s1$v$s2"

@JvmName("format")
fun floatHelperFormat(s1: String?, a: Int, b: Int, s2: String?): String = "$s1$a$s2$b"

@JvmName("formatRatio")
fun floatHelperFormatRatio(s1: String?, a: Int, b: Int, s2: String?): String = "$s1$a$s2$b"

@JvmName("log")
fun floatHelperLog(prefix: String?, message: String?, tag: String?) {
    android.util.Log.w(tag, "$prefix$message")
}

@JvmName("logError")
fun floatHelperLogError(prefix: String?, message: String?, tag: String?) {
    android.util.Log.e(tag, "$prefix$message")
}

