@file:JvmName("StringUtil")
@file:JvmMultifileClass
package unnamed

// StringUtil: an outlined concatenation.

@JvmName("concat")
fun stringUtilConcat(s: String?, v: Any?): String = "$s$v"

