@file:JvmName("TextHelpers")
@file:JvmMultifileClass
package unnamed

// adapter: TextHelpers (merged statics), more members -> data-class toString steps. See stubs/NAMES.md.

/** A StringBuilder holding s1 v1 s2 v2 s3. */
@JvmName("startBuilder")
fun textHelpersStartBuilderK2(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: String?): StringBuilder = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)

@JvmName("appendStringAndInt")
fun textHelpersAppendStringAndIntK2(sb: StringBuilder, v1: Any?, s1: String?, v2: Int, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)
