@file:JvmName("TextBuilder")
@file:JvmMultifileClass
package unnamed

// adapter: TextBuilder (merged statics) -> outlined string templates. See stubs/NAMES.md.

/** The texts first: "$s1$n$s2$v". */
@JvmName("join")
fun textBuilderJoin(s1: String?, s2: String?, n: Int, v: Any?): String = "$s1$n$s2$v"
