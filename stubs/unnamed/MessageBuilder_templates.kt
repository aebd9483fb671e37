@file:JvmName("MessageBuilder")
@file:JvmMultifileClass
package unnamed

// adapter: MessageBuilder (merged statics) -> outlined string templates. See stubs/NAMES.md.

/** The texts first: "$s1$v1$s2$v2$s3". */
@JvmName("join")
fun messageBuilderJoin(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): String = "$s1$v1$s2$v2$s3"
