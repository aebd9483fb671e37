@file:JvmName("HashCodes")
@file:JvmMultifileClass
package unnamed

// adapter: HashCodes (merged statics) -> data-class hashCode steps. See stubs/NAMES.md.

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("addBoolean")
fun hashCodesAddBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (value.hashCode() + hash) * multiplier

@JvmName("addString")
fun hashCodesAddString(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** The value first: (value + hash) * multiplier. */
@JvmName("combine")
fun hashCodesCombineInt(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier

@JvmName("combine")
fun hashCodesCombineAny(value: Any?, hash: Int, multiplier: Int): Int = ((value?.hashCode() ?: 0) + hash) * multiplier
