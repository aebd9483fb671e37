@file:JvmName("TextJoin")
@file:JvmMultifileClass
package unnamed

// adapter: TextJoin (merged statics) -> outlined string templates. See stubs/NAMES.md.

@JvmName("concat")
fun textJoinConcat(s1: String?, v: Any?, s2: String?): String = "$s1$v$s2"

/** The texts first: "$s1$v1$s2$v2$s3". */
@JvmName("concat")
fun textJoinConcat2(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): String = "$s1$v1$s2$v2$s3"

@JvmName("join")
fun textJoinJoin(s1: String?, v: Int, s2: String?): String = "$s1$v$s2"

/** The texts first: "$s1$n$s2$v". */
@JvmName("join")
fun textJoinJoin2(s1: String?, s2: String?, n: Int, v: Any?): String = "$s1$n$s2$v"
