@file:JvmName("NumberParsing")
@file:JvmMultifileClass
package unnamed

// adapter: NumberParsing (merged statics) -> kotlin.text StringsKt. See stubs/NAMES.md.

@JvmName("startsWith")
fun numberParsingStartsWith(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)

@JvmName("endsWith")
fun numberParsingEndsWith(s: String, suffix: String, ignoreCase: Boolean): Boolean = s.endsWith(suffix, ignoreCase)

@JvmName("replace")
fun numberParsingReplace(s: String, oldValue: String, newValue: String, ignoreCase: Boolean): String = s.replace(oldValue, newValue, ignoreCase)

@JvmName("toIntOrNull")
fun numberParsingToIntOrNull(s: String): Int? = s.toIntOrNull()

/** StringsKt.toIntOrNull(s, radix), the radix first. */
@JvmName("toIntOrNull")
fun numberParsingToIntOrNullRadix(radix: Int, s: String): Int? = s.toIntOrNull(radix)

@JvmName("parseIntOrNull")
fun numberParsingParseIntOrNull(radix: Int, s: String): Int? = s.toIntOrNull(radix)

@JvmName("toLongOrNull")
fun numberParsingToLongOrNull(s: String): Long? = s.toLongOrNull()

/** An XML attribute's name against the one looked for (Intrinsics.areEqual). */
@JvmName("namesMatch")
fun numberParsingNamesMatch(a: String?, b: String?): Boolean = a == b
