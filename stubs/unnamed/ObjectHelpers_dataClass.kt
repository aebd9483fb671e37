@file:JvmName("ObjectHelpers")
@file:JvmMultifileClass
package unnamed

// adapter: ObjectHelpers (merged statics) -> data-class hashCode/toString steps. See stubs/NAMES.md.

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("combineStringHash")
fun objectHelpersCombineStringHash(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class toString step: label, value, label, value. */
@JvmName("appendAll")
fun objectHelpersAppendAll(sb: StringBuilder, s1: String?, v1: Any?, s2: String?, v2: Any?): StringBuilder = sb.append(s1).append(v1).append(s2).append(v2)
