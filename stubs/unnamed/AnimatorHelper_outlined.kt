/*
 * Joins texts and values into a string or a StringBuilder in the order of the arguments, and holds
 * small helpers: data-class hash steps, a null check over any number of arguments, the (a * b - c)
 * / det formula, an interaction source stored in the composer, and a ValueAnimator's current
 * value.
 */
@file:JvmName("AnimatorHelper")
@file:JvmMultifileClass
package unnamed

// AnimatorHelper: statics the shrunk build merged: outlined string templates and toString steps,
// data-class hash steps, parameter null checks, 3x3 cofactors, ValueAnimator.getAnimatedValue and
// remember { MutableInteractionSource() }. Texts and values are appended in the order shown.

@JvmName("appendStrInt")
fun animatorHelperAppendStrInt(sb: StringBuilder, v1: Any?, s1: String?, v2: Any?, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)

@JvmName("appendTail")
fun animatorHelperAppendTail(v: Any?, s: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()

@JvmName("builderOf")
fun animatorHelperBuilderOf(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): StringBuilder = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)

@JvmName("startBuilder")
fun animatorHelperStartBuilder(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): StringBuilder = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)

@JvmName("concatToBuilder")
fun animatorHelperConcatToBuilder(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): StringBuilder = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)

@JvmName("concat")
fun animatorHelperConcat(s1: String?, v: Any?, s2: Any?): String = "$s1$v$s2"

@JvmName("concat")
fun animatorHelperConcatStrAll4(a: Any?, b: Any?, c: Any?, d: Any?): String = "$a$b$c$d"

@JvmName("concatIntMiddle")
fun animatorHelperConcatIntMiddle(s1: String?, v: Any?, s2: Any?): String = "$s1$v$s2"

@JvmName("concatWithNumber")
fun animatorHelperConcatWithNumber(s1: String?, v: Any?, s2: Any?): String = "$s1$v$s2"

@JvmName("format")
fun animatorHelperFormat(s1: String?, v: Any?, s2: Any?): String = "$s1$v$s2"

@JvmName("formatChapter")
fun animatorHelperFormatChapter(s1: String?, v: Any?, s2: Any?): String = "$s1$v$s2"

@JvmName("join")
fun animatorHelperJoin(s1: String?, v: Any?, s2: Any?): String = "$s1$v$s2"

@JvmName("concat5")
fun animatorHelperConcat5(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): String = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3).toString()

@JvmName("concatPrefix")
fun animatorHelperConcatPrefix(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): String = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3).toString()

@JvmName("concatAll")
fun animatorHelperConcatAll(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

@JvmName("concatStrings")
fun animatorHelperConcatStrings(s: String?, v: Any?): String = "$s$v"

@JvmName("concatIntsToBuilder")
fun animatorHelperConcatIntsToBuilder(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): StringBuilder = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)

@JvmName("concatParts")
fun animatorHelperConcatParts(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): String = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3).toString()

@JvmName("formatProgress")
fun animatorHelperFormatProgress(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): String = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3).toString()

@JvmName("finish")
fun animatorHelperFinish(v: Any?, s: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashStep")
fun animatorHelperHashStepInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("hashStep")
fun animatorHelperHashStepLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashStep")
fun animatorHelperHashStepFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashStep")
fun animatorHelperHashStepAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

@JvmName("requireNonNull")
fun animatorHelperRequireNonNull(vararg values: Any?) {
    values.forEachIndexed { i, value -> if (value == null) throw NullPointerException("argument $i is null") }
}

@JvmName("cofactor")
fun animatorHelperCofactor(a: Float, b: Float, c: Float, det: Float): Float = (a * b - c) / det

/**
 * Unlike compose-runtime remember, which reuses the value already remembered at this slot and
 * builds a new one only when none is there, this stub creates a new MutableInteractionSource on
 * every call and stores it over the old one.
 */
@JvmName("createInteractionSource")
fun animatorHelperCreateInteractionSource(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.interaction.MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource().also { composer.updateRememberedValue(it) }

@JvmName("e")
fun animatorHelperE(animator: android.animation.ValueAnimator): Any? = animator.animatedValue

