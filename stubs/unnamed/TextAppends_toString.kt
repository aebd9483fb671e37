@file:JvmName("TextAppends")
@file:JvmMultifileClass
package unnamed

// adapter: TextAppends (merged statics) -> toString steps. See stubs/NAMES.md.

@JvmName("appendInts")
fun textAppendsAppendInts(sb: StringBuilder, v1: Int, s1: String?, v2: Int, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)
