@file:JvmName("RegexUtils")
@file:JvmMultifileClass
package unnamed

// RegexUtils (strings part): kotlin.text statics of the shrunk build.

@JvmName("containsWord")
fun regexUtilsContainsWord(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

@JvmName("endsWith")
fun regexUtilsEndsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

@JvmName("startsWith")
fun regexUtilsStartsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

@JvmName("equals")
fun regexUtilsEquals(a: Any?, b: Any?): Boolean = a == b

@JvmName("isEqual")
fun regexUtilsIsEqual(a: Any?, b: Any?): Boolean = a == b

@JvmName("sameName")
fun regexUtilsSameName(a: Any?, b: Any?): Boolean = a == b

@JvmName("equalsIgnoreCase")
fun regexUtilsEqualsIgnoreCase(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)

/**
 * The radix comes before the text here and in the parsers below, and repeat takes its count first,
 * whereas kotlin's StringsKt statics take the text first.
 */
@JvmName("parseIntOrNull")
fun regexUtilsParseIntOrNull(radix: Int, text: String): Int? = text.toIntOrNull(radix)

@JvmName("parseLongOrNull")
fun regexUtilsParseLongOrNull(radix: Int, text: String): Long? = text.toLongOrNull(radix)

@JvmName("parseNumberOrNull")
fun regexUtilsParseNumberOrNull(radix: Int, text: String): Long? = text.toLongOrNull(radix)

@JvmName("toIntOrNull")
fun regexUtilsToIntOrNull(text: String): Int? = text.toIntOrNull()

@JvmName("toIntOrNull")
fun regexUtilsToIntOrNullToIntOrNullR(radix: Int, text: String): Int? = text.toIntOrNull(radix)

@JvmName("toLongOrNull")
fun regexUtilsToLongOrNull(radix: Int, text: String): Long? = text.toLongOrNull(radix)

@JvmName("repeat")
fun regexUtilsRepeat(n: Int, text: CharSequence): String = text.repeat(n)

@JvmName("replaceLiteral")
fun regexUtilsReplaceLiteral(text: String, old: String, new: String, ignoreCase: Boolean): String = text.replace(old, new, ignoreCase)

