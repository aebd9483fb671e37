@file:JvmName("HashParts")
@file:JvmMultifileClass
package unnamed

// adapter: HashParts (merged statics) -> data-class hashCode steps. See stubs/NAMES.md.

@JvmName("mixBoolean")
fun hashPartsMixBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (value.hashCode() + hash) * multiplier

@JvmName("mixString")
fun hashPartsMixString(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier
