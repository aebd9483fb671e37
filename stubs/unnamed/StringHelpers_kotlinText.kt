/*
 * Passes on to kotlin.text functions and joins parts. appendInt puts s before v, and join takes
 * its texts first.
 */
@file:JvmName("StringHelpers")
@file:JvmMultifileClass
package unnamed

// StringHelpers: kotlin.text statics and outlined string templates of the shrunk build.

@JvmName("appendInt")
fun stringHelpersAppendInt(v: Any?, s: String?): String = "$s$v"

@JvmName("finishWithLong")
fun stringHelpersFinishWithLong(v: Any?, s: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()

@JvmName("join")
fun stringHelpersJoin(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): String = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3).toString()

@JvmName("plus")
fun stringHelpersPlus(a: Any?, b: Any?): String = "$a$b"

@JvmName("replace")
fun stringHelpersReplace(text: String, old: Char, new: Char): String = text.replace(old, new)

@JvmName("substringBefore")
fun stringHelpersSubstringBefore(text: String, delimiter: Char, missing: String): String = text.substringBefore(delimiter, missing)

@JvmName("trim")
fun stringHelpersTrim(text: CharSequence): CharSequence = text.trim()

