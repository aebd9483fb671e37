@file:JvmName("FloatAppendSupport")
@file:JvmMultifileClass
package unnamed

// adapter: FloatAppendSupport (merged statics) -> data-class toString steps. See stubs/NAMES.md.

@JvmName("appendFloatPair")
fun floatAppendSupportAppendFloatPair(sb: StringBuilder, v1: Float, s1: String?, v2: Float, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)
