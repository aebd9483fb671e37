@file:JvmName("IntHashSupport")
@file:JvmMultifileClass
package unnamed

// adapter: IntHashSupport (merged statics) -> data-class hashCode steps. See stubs/NAMES.md.

/** The value first: (value + hash) * multiplier. */
@JvmName("hashInt")
fun intHashSupportHashInt(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier
