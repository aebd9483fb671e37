@file:JvmName("HashCombiner")
@file:JvmMultifileClass
package unnamed

// HashCombiner (online2 part): data-class hashCode steps (as unnamed.dao.MiscUtils).

@JvmName("hashCombine")
fun hashCombinerHashCombine(value: Int, hash: Int, multiplier: Int): Int = (Integer.hashCode(value) + hash) * multiplier

@JvmName("hashLongCombine")
fun hashCombinerHashLongCombine(hash: Int, multiplier: Int, value: Long): Int = (java.lang.Long.hashCode(value) + hash) * multiplier
