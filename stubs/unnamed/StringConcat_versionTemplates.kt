@file:JvmName("StringConcat")
@file:JvmMultifileClass
package unnamed

// adapter: StringConcat (merged statics), more outlined string templates. See stubs/NAMES.md.

/** The texts first: "$s1$n$s2$v" (e.g. "✓ 已导入 HTP v" + version + " · " + files). */
@JvmName("concatVersion")
fun stringConcatConcatVersionK2(s1: String?, s2: String?, n: Int, v: Any?): String = "$s1$n$s2$v"

/** "$a$b$c". */
@JvmName("concat")
fun stringConcatConcat3K2(a: String?, b: String?, c: String?): String = "$a$b$c"
