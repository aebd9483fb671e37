@file:JvmName("StringConcat")
@file:JvmMultifileClass
package unnamed

// StringConcat (online2 part, as the shared part's): an outlined string template.

@JvmName("concat")
fun stringConcatConcat(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): String = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3).toString()
