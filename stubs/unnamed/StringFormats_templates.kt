@file:JvmName("StringFormats")
@file:JvmMultifileClass
package unnamed

// adapter: StringFormats (merged statics) -> outlined string templates. See stubs/NAMES.md.

/** The texts first: "$s1$v1$s2$v2$s3". */
@JvmName("concat")
fun stringFormatsConcat(s1: String?, s2: String?, v1: Any?, s3: String?, v2: Any?): String = "$s1$v1$s2$v2$s3"

/** The texts first: "$s1$v1$s2$v2$s3". */
@JvmName("formatRatio")
fun stringFormatsFormatRatio(s1: String?, s2: String?, v1: Any?, s3: String?, v2: Any?): String = "$s1$v1$s2$v2$s3"
