@file:JvmName("HashMix")
@file:JvmMultifileClass
package unnamed

// HashMix: data-class hashCode steps of the shrunk build.

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier. */
@JvmName("addLong")
fun hashMixAddLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier

/** A data-class hashCode step: (hash + value) * multiplier. */
@JvmName("addInt")
fun hashMixAddInt(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier
