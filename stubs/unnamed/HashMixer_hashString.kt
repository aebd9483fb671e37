@file:JvmName("HashMixer")
@file:JvmMultifileClass
package unnamed

// HashMixer: data-class hashCode steps of the shrunk build.

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashString")
fun hashMixerHashString(hash: Int, multiplier: Int, value: String?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier
