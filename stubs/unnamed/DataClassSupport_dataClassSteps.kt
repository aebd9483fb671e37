@file:JvmName("DataClassSupport")
@file:JvmMultifileClass
package unnamed

// adapter: DataClassSupport (merged statics) -> data-class hashCode/toString steps. See stubs/NAMES.md.

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashObject")
fun dataClassSupportHashObject(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

@JvmName("hashBoolean")
fun dataClassSupportHashBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (value.hashCode() + hash) * multiplier

@JvmName("addFloat")
fun dataClassSupportAddFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier

/** A data-class toString step: value, label, value, label. */
@JvmName("appendStringPair")
fun dataClassSupportAppendStringPair(sb: StringBuilder, v1: Any?, s1: String?, v2: Any?, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)

@JvmName("appendBooleans")
fun dataClassSupportAppendBooleans(sb: StringBuilder, v1: Boolean, s1: String?, v2: Boolean, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)
