@file:JvmName("StringUtils")
@file:JvmMultifileClass
package unnamed

// StringUtils: the shrunk build merged kotlin-stdlib's StringsKt (kotlin.text) statics into one
// class; each member hands on to kotlin.text. Trailing int arguments named `mask` are the
// `$default` bit masks of the original calls: a set bit means "use the parameter's default".

@JvmName("isBlank")
fun stringUtilsIsBlank(text: CharSequence): Boolean = text.isBlank()

@JvmName("isBlankOrNull")
fun stringUtilsIsBlankOrNull(text: CharSequence?): Boolean = text.isNullOrBlank()

@JvmName("isNullOrBlank")
fun stringUtilsIsNullOrBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

@JvmName("isNullOrEmpty")
fun stringUtilsIsNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

@JvmName("isEmpty")
fun stringUtilsIsEmpty(text: CharSequence): Boolean = text.isEmpty()

@JvmName("contains")
fun stringUtilsContains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
    text.contains(other, ignoreCase)

@JvmName("containsText")
fun stringUtilsContainsText(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
    text.contains(other, ignoreCase)

@JvmName("containsChar")
fun stringUtilsContainsChar(text: CharSequence, c: Char): Boolean = text.contains(c)

@JvmName("startsWithChar")
fun stringUtilsStartsWithChar(text: CharSequence, c: Char): Boolean = text.startsWith(c)

/** Kotlin's `==` on two nullable strings. */
@JvmName("eq")
fun stringUtilsEq(a: String?, b: String?): Boolean = a == b

@JvmName("trim")
fun stringUtilsTrim(text: CharSequence): CharSequence = text.trim()

@JvmName("trimmed")
fun stringUtilsTrimmed(text: CharSequence): CharSequence = text.trim()

@JvmName("stripped")
fun stringUtilsStripped(text: CharSequence): CharSequence = text.trim()

@JvmName("trimWhitespace")
fun stringUtilsTrimWhitespace(text: CharSequence): CharSequence = text.trim()

@JvmName("normalize")
fun stringUtilsNormalize(text: CharSequence): CharSequence = text.trim()

@JvmName("trimStart")
fun stringUtilsTrimStart(text: CharSequence): CharSequence = text.trimStart()

@JvmName("trimStart")
fun stringUtilsTrimStart(text: String, vararg chars: Char): String = text.trimStart(*chars)

@JvmName("trimEnd")
fun stringUtilsTrimEnd(text: CharSequence): CharSequence = text.trimEnd()

@JvmName("trimChars")
fun stringUtilsTrimChars(text: String, chars: CharArray): String = text.trim(*chars)

@JvmName("trimChar")
fun stringUtilsTrimChar(text: String, c: Char): String = text.trim(c)

@JvmName("trimSeparators")
fun stringUtilsTrimSeparators(text: String, c: Char): String = text.trim(c)

@JvmName("trimEndChar")
fun stringUtilsTrimEndChar(text: String, c: Char): String = text.trimEnd(c)

@JvmName("substringAfter")
fun stringUtilsSubstringAfter(text: String, delimiter: String): String = text.substringAfter(delimiter)

@JvmName("substringAfter")
fun stringUtilsSubstringAfter(text: String, delimiter: String, missing: String): String =
    text.substringAfter(delimiter, missing)

@JvmName("substringAfter")
fun stringUtilsSubstringAfter(text: String, delimiter: Char, missing: String): String =
    text.substringAfter(delimiter, missing)

@JvmName("substringBefore")
fun stringUtilsSubstringBefore(text: String, delimiter: String): String = text.substringBefore(delimiter)

@JvmName("substringBefore")
fun stringUtilsSubstringBefore(text: String, delimiter: String, missing: String): String =
    text.substringBefore(delimiter, missing)

@JvmName("substringBefore")
fun stringUtilsSubstringBefore(text: String, delimiter: Char, missing: String): String =
    text.substringBefore(delimiter, missing)

@JvmName("substringAfterLast")
fun stringUtilsSubstringAfterLast(text: String, delimiter: Char, missing: String): String =
    text.substringAfterLast(delimiter, missing)

@JvmName("substringAfterLast")
fun stringUtilsSubstringAfterLast(text: String, delimiter: String, missing: String): String =
    text.substringAfterLast(delimiter, missing)

@JvmName("substringBeforeLast")
fun stringUtilsSubstringBeforeLast(text: String, delimiter: Char, missing: String): String =
    text.substringBeforeLast(delimiter, missing)

@JvmName("removePrefix")
fun stringUtilsRemovePrefix(text: String, prefix: CharSequence): String = text.removePrefix(prefix)

@JvmName("removeSuffix")
fun stringUtilsRemoveSuffix(text: String, suffix: CharSequence): String = text.removeSuffix(suffix)

/** take(n, s): the first n characters of s. */
@JvmName("take")
fun stringUtilsTake(n: Int, text: String): String = text.take(n)

@JvmName("truncate")
fun stringUtilsTruncate(n: Int, text: String): String = text.take(n)

@JvmName("drop")
fun stringUtilsDrop(n: Int, text: String): String = text.drop(n)

@JvmName("dropLast")
fun stringUtilsDropLast(n: Int, text: String): String = text.dropLast(n)

/** padStart(length, s): s padded on the left with '0' to length characters (digest nonce count). */
@JvmName("padStart")
fun stringUtilsPadStart(length: Int, text: String): String = text.padStart(length, '0')

@JvmName("replace")
fun stringUtilsReplace(text: String, old: String, new: String, ignoreCase: Boolean): String =
    text.replace(old, new, ignoreCase)

/** split(s, delimiters, mask): StringsKt.split$default with ignoreCase and limit defaulted. */
@JvmName("split")
fun stringUtilsSplit(text: CharSequence, delimiters: CharArray, mask: Int): List<String> =
    text.split(*delimiters)

/**
 * The mask is ignored, so this split always uses ignoreCase false and no limit, whatever bits the
 * caller sets.
 */
@JvmName("split")
fun stringUtilsSplit(text: CharSequence, delimiters: Array<String>, mask: Int): List<String> =
    text.split(*delimiters)

/**
 * As with split, the mask is ignored and kotlin.text's defaults of ignoreCase false and no limit
 * always apply.
 */
@JvmName("splitOn")
fun stringUtilsSplitOn(text: CharSequence, delimiters: CharArray, mask: Int): List<String> =
    text.split(*delimiters)

/** indexOf(s, c, startIndex, mask): mask bit 2 = startIndex defaulted (0); ignoreCase is false. */
@JvmName("indexOf")
fun stringUtilsIndexOf(text: CharSequence, c: Char, startIndex: Int, mask: Int): Int =
    text.indexOf(c, if (mask and 2 != 0) 0 else startIndex)

@JvmName("indexOf")
fun stringUtilsIndexOf(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean): Int =
    text.indexOf(other, startIndex, ignoreCase)

@JvmName("indexOfChar")
fun stringUtilsIndexOfChar(text: CharSequence, c: Char, startIndex: Int, mask: Int): Int =
    text.indexOf(c, if (mask and 2 != 0) 0 else startIndex)

@JvmName("indexOfFrom")
fun stringUtilsIndexOfFrom(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
    text.indexOf(other, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)

@JvmName("indexOfAny")
fun stringUtilsIndexOfAny(text: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean): Int =
    text.indexOfAny(chars, startIndex, ignoreCase)

@JvmName("regionMatches")
fun stringUtilsRegionMatches(
    text: CharSequence, thisOffset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean,
): Boolean = text.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)

/** a starts or ends with b. */
@JvmName("isAffixMatch")
fun stringUtilsIsAffixMatch(a: String, b: String, ignoreCase: Boolean): Boolean =
    a.startsWith(b, ignoreCase) || a.endsWith(b, ignoreCase)

/** The Unicode script of the first character of s that has one (Han, Latin, ...), else COMMON. */
@JvmName("scriptOf")
fun stringUtilsScriptOf(text: String): Character.UnicodeScript {
    var i = 0
    while (i < text.length) {
        val cp = text.codePointAt(i)
        val script = Character.UnicodeScript.of(cp)
        if (script != Character.UnicodeScript.COMMON && script != Character.UnicodeScript.INHERITED) return script
        i += Character.charCount(cp)
    }
    return Character.UnicodeScript.COMMON
}

/** format(prefix, n, suffix) = prefix + n + suffix. */
@JvmName("format")
fun stringUtilsFormat(prefix: String, value: Int, suffix: String): String = prefix + value + suffix

/**
 * buildMessage(s1, s2, v1, s3, v2): an outlined string template with its texts first; the builder
 * holds s1 v1 s2 v2 s3.
 */
@JvmName("buildMessage")
fun stringUtilsBuildMessage(s1: String, s2: String, v1: Int, s3: String, v2: Int): StringBuilder =
    StringBuilder(s1).append(v1).append(s2).append(v2).append(s3)
