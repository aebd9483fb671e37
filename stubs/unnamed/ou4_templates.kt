@file:JvmName("ou4")
@file:JvmMultifileClass
package unnamed

// adapter: ou4 (merged statics), more members -> string template, toString step. See stubs/NAMES.md.

/** "$prefix$value". */
@JvmName("f")
fun ou4FK2(value: Int, prefix: String?): String = "$prefix$value"

@JvmName("k")
fun ou4KK2(sb: StringBuilder, s1: String?, v1: Int, s2: String?, v2: Int): StringBuilder = sb.append(s1).append(v1).append(s2).append(v2)
