@file:JvmName("a40")
@file:JvmMultifileClass
package unnamed

// adapter: a40 (shrunk merged statics), its kotlin-stdlib members -> string templates. See stubs/NAMES.md.

/** An outlined string template "$s1$value$s2". */
@JvmName("m")
fun a40M(s1: String?, value: Float, s2: String?): String = "$s1$value$s2"

/** An outlined string template "$a$b$c". */
@JvmName("n")
fun a40N(a: String?, b: String?, c: String?): String = "$a$b$c"
