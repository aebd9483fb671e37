@file:JvmName("HashMixer")
@file:JvmMultifileClass
package unnamed

// HashMixer: one more data-class hashCode step of the shrunk build (Task.hashCode). See stubs/NAMES.md.

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashObject")
fun hashMixerHashObject(hash: Int, value: Any?, multiplier: Int): Int = ((value?.hashCode() ?: 0) + hash) * multiplier
