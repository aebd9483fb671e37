@file:JvmName("HashHelper")
@file:JvmMultifileClass
package unnamed

// HashHelper.hashInt (SmbLibraryConfig): a data-class hashCode step (as the shared part's HashHelper_shared.kt).

