@file:JvmName("HashCombiner")
@file:JvmMultifileClass
package unnamed

// HashCombiner (online2 part): data-class hashCode steps (as unnamed.dao.MiscUtils).

