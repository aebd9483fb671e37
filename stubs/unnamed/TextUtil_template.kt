@file:JvmName("TextUtil")
@file:JvmMultifileClass
package unnamed

// TextUtil (template part): an outlined string template and kotlin.text isBlank.

@JvmName("concat")
fun textUtilConcat(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): String = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3).toString()

@JvmName("isBlank")
fun textUtilIsBlank(text: CharSequence): Boolean = text.isBlank()

