@file:JvmName("MessageText")
@file:JvmMultifileClass
package unnamed

// adapter: MessageText (merged statics) -> outlined string templates. See stubs/NAMES.md.

@JvmName("join")
fun messageTextJoin(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: String?): String = "$s1$v1$s2$v2$s3"
