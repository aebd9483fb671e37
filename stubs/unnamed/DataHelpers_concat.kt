@file:JvmName("DataHelpers")
@file:JvmMultifileClass
package unnamed

// DataHelpers.concat of five parts (BasicCredentials.toString): data-class toString step.

@JvmName("concat")
fun dataHelpersConcat(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: String?): String = "$s1$v1$s2$v2$s3"
