@file:JvmName("TextFormat")
@file:JvmMultifileClass
package unnamed

// adapter: TextFormat (merged statics) -> outlined string templates. See stubs/NAMES.md.

/** "$s1$a$s2$b", as Strings.joinCount. */
@JvmName("joinCounts")
fun textFormatJoinCounts(s1: String?, a: Int, b: Int, s2: String?): String = "$s1$a$s2$b"
