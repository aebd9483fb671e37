@file:JvmName("HashHelper")
@file:JvmMultifileClass
package unnamed

// HashHelper.hashInt (SmbLibraryConfig): a data-class hashCode step (as the shared part's HashHelper_shared.kt).

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier. */
@JvmName("hashInt")
fun hashHelperHashIntInt(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier
