@file:JvmName("HashSupport")
@file:JvmMultifileClass
package unnamed

// adapter: HashSupport (merged statics) -> data-class hashCode/toString steps. See stubs/NAMES.md.

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier. */
@JvmName("hashFloat")
fun hashSupportHashFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier

/** A data-class toString step: value, label, value, label. */
@JvmName("appendBooleanPair")
fun hashSupportAppendBooleanPair(sb: StringBuilder, v1: Boolean, s1: String?, v2: Boolean, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)
