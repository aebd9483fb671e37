@file:JvmName("Strings")
@file:JvmMultifileClass
package unnamed

import android.animation.ValueAnimator
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

// Strings: statics the shrunk build merged: outlined string templates of toString methods and
// messages, kotlin.text checks, and small compose steps (remember { MutableInteractionSource() },
// the end of DrawScope.withTransform). The outlines come in two argument orders:
//  - (s1, v1, s2, v2, s3) gives s1 v1 s2 v2 s3;
//  - (s1, s2, v1, s3, v2) with int values gives s1 v1 s2 v2 s3 as well (texts first).

private fun build5(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): StringBuilder =
    StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)

// (s1, v1, s2, v2, s3) -> StringBuilder

@JvmName("builderOf")
fun stringsBuilderOf(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: String?): StringBuilder = build5(s1, v1, s2, v2, s3)

@JvmName("newBuilder")
fun stringsNewBuilder(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: String?): StringBuilder = build5(s1, v1, s2, v2, s3)

@JvmName("startBuilder")
fun stringsStartBuilder(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: String?): StringBuilder = build5(s1, v1, s2, v2, s3)

@JvmName("concatToBuilder")
fun stringsConcatToBuilder(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: String?): StringBuilder = build5(s1, v1, s2, v2, s3)

// (s1, s2, v1, s3, v2) with int values -> StringBuilder

@JvmName("startBuilder")
fun stringsStartBuilder(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): StringBuilder = build5(s1, v1, s2, v2, s3)

@JvmName("startIntBuilder")
fun stringsStartIntBuilder(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): StringBuilder = build5(s1, v1, s2, v2, s3)

@JvmName("builder")
fun stringsBuilder(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): StringBuilder = build5(s1, v1, s2, v2, s3)

@JvmName("builderOfInts")
fun stringsBuilderOfInts(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): StringBuilder = build5(s1, v1, s2, v2, s3)

@JvmName("concatIndexed")
fun stringsConcatIndexed(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): StringBuilder = build5(s1, v1, s2, v2, s3)

@JvmName("countLabel")
fun stringsCountLabel(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): StringBuilder = build5(s1, v1, s2, v2, s3)

@JvmName("pairBuilder")
fun stringsPairBuilder(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): StringBuilder = build5(s1, v1, s2, v2, s3)

@JvmName("join")
fun stringsJoin(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): StringBuilder = build5(s1, v1, s2, v2, s3)

// (s1, s2, v1, s3, v2) with int values -> String

@JvmName("format")
fun stringsFormat(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): String = build5(s1, v1, s2, v2, s3).toString()

@JvmName("formatPanelCount")
fun stringsFormatPanelCount(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): String = build5(s1, v1, s2, v2, s3).toString()

@JvmName("concatTwoInts")
fun stringsConcatTwoInts(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): String = build5(s1, v1, s2, v2, s3).toString()

@JvmName("joinInts")
fun stringsJoinInts(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): String = build5(s1, v1, s2, v2, s3).toString()

@JvmName("concat")
fun stringsConcat(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): String = build5(s1, v1, s2, v2, s3).toString()

/** joinCount(s1, a, b, s2) = s1 a s2 b ("下载中 3/10"). */
@JvmName("joinCount")
fun stringsJoinCount(s1: String?, a: Int, b: Int, s2: String?): String = "$s1$a$s2$b"

// (s1, v1, s2, v2, s3) -> String

@JvmName("concat")
fun stringsConcat(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): String = build5(s1, v1, s2, v2, s3).toString()

@JvmName("buildText")
fun stringsBuildText(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): String = build5(s1, v1, s2, v2, s3).toString()

// (s1, v, s2) -> String and (s, v) -> String

@JvmName("concat")
fun stringsConcat(s1: String?, v: Any?, s2: String?): String = "$s1$v$s2"

@JvmName("concat")
fun stringsConcat(s1: String?, v: Any?): String = "$s1$v"

@JvmName("concatPair")
fun stringsConcatPair(s1: String?, v: Any?): String = "$s1$v"

/** prefixed(v, s) = s + v. */
@JvmName("prefixed")
fun stringsPrefixed(v: Any?, s: String?): String = "$s$v"

@JvmName("format")
fun stringsFormat(s1: String?, v: Any?, s2: String?): String = "$s1$v$s2"

@JvmName("concatInt")
fun stringsConcatInt(s1: String?, v: Any?, s2: String?): String = "$s1$v$s2"

@JvmName("join")
fun stringsJoin(s1: String?, v: Any?, s2: String?): String = "$s1$v$s2"

@JvmName("withNumber")
fun stringsWithNumber(s1: String?, v: Any?, s2: String?): String = "$s1$v$s2"

@JvmName("wrapInt")
fun stringsWrapInt(s1: String?, v: Any?, s2: String?): String = "$s1$v$s2"

// toString steps on a builder

/** appendPairs(sb, s1, v1, s2, v2): text first. */
@JvmName("appendPairs")
fun stringsAppendPairs(sb: StringBuilder, s1: String?, v1: Any?, s2: String?, v2: Any?): StringBuilder =
    sb.append(s1).append(v1).append(s2).append(v2)

/** appendWithInt(sb, v1, s1, v2, s2): value first. */
@JvmName("appendWithInt")
fun stringsAppendWithInt(sb: StringBuilder, v1: Any?, s1: String?, v2: Any?, s2: String?): StringBuilder =
    sb.append(v1).append(s1).append(v2).append(s2)

/** The end of a toString: (value, closing text, builder) -> the whole string. */
@JvmName("appendAndBuild")
fun stringsAppendAndBuild(value: Any?, end: String?, sb: StringBuilder): String = sb.append(value).append(end).toString()

@JvmName("appendFinal")
fun stringsAppendFinal(value: Any?, end: String?, sb: StringBuilder): String = sb.append(value).append(end).toString()

@JvmName("appendTail")
fun stringsAppendTail(value: Any?, end: String?, sb: StringBuilder): String = sb.append(value).append(end).toString()

@JvmName("closeBuilder")
fun stringsCloseBuilder(value: Any?, end: String?, sb: StringBuilder): String = sb.append(value).append(end).toString()

@JvmName("finish")
fun stringsFinish(value: Any?, end: String?, sb: StringBuilder): String = sb.append(value).append(end).toString()

@JvmName("buildName")
fun stringsBuildName(value: Any?, end: String?, sb: StringBuilder): String = sb.append(value).append(end).toString()

// checks and hashes

@JvmName("isBlank")
fun stringsIsBlank(text: CharSequence): Boolean = text.isBlank()

@JvmName("startsWith")
fun stringsStartsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

/** Throws NullPointerException when any of the values is null (parameter checks). */
@JvmName("checkAllNotNull")
fun stringsCheckAllNotNull(vararg values: Any?) {
    values.forEachIndexed { i, value -> if (value == null) throw NullPointerException("argument $i is null") }
}

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier, null counting 0. */
@JvmName("hashCombine")
fun stringsHashCombine(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

@JvmName("animatedValue")
fun stringsAnimatedValue(animator: ValueAnimator): Any? = animator.animatedValue

// compose steps

/** remember { MutableInteractionSource() }'s body: made and stored as the remembered value. */
@JvmName("createInteractionSource")
fun stringsCreateInteractionSource(composer: Composer): MutableInteractionSource =
    MutableInteractionSource().also { composer.updateRememberedValue(it) }

@JvmName("rememberInteractionSource")
fun stringsRememberInteractionSource(composer: Composer): MutableInteractionSource = stringsCreateInteractionSource(composer)

@JvmName("rememberState")
fun stringsRememberState(composer: Composer): MutableInteractionSource = stringsCreateInteractionSource(composer)

/** The end of DrawScope.withTransform: restore the canvas and put back the saved size. */
@JvmName("restoreCanvas")
fun stringsRestoreCanvas(context: DrawContext, savedSize: Size) {
    context.canvas.restore()
    context.size = savedSize
}

@JvmName("restoreTransform")
fun stringsRestoreTransform(context: DrawContext, savedSize: Size) = stringsRestoreCanvas(context, savedSize)
