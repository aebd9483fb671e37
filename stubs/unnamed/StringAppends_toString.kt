@file:JvmName("StringAppends")
@file:JvmMultifileClass
package unnamed

// adapter: StringAppends (merged statics) -> toString steps. See stubs/NAMES.md.

@JvmName("append4")
fun stringAppendsAppend4(sb: StringBuilder, v1: Any?, s1: String?, v2: Any?, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)
