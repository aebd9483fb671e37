@file:JvmName("StringJoins")
@file:JvmMultifileClass
package unnamed

// adapter: StringJoins (merged statics) -> outlined string templates. See stubs/NAMES.md.

@JvmName("concatAll")
fun stringJoinsConcatAll(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: String?): String = "$s1$v1$s2$v2$s3"

/** The texts first: "$s1$n$s2$v". */
@JvmName("formatWithInt")
fun stringJoinsFormatWithInt(s1: String?, s2: String?, n: Int, v: Any?): String = "$s1$n$s2$v"

@JvmName("prefixed")
fun stringJoinsPrefixed(v: Any?, prefix: String?): String = "$prefix$v"
