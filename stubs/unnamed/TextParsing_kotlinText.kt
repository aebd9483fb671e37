@file:JvmName("TextParsing")
@file:JvmMultifileClass
package unnamed

// adapter: TextParsing (merged statics) -> kotlin.text. See stubs/NAMES.md.

@JvmName("startsWith")
fun textParsingStartsWith(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)

/** StringsKt.toIntOrNull(s, radix), the radix first. */
@JvmName("toIntOrNull")
fun textParsingToIntOrNull(radix: Int, s: String): Int? = s.toIntOrNull(radix)
