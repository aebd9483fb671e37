@file:JvmName("MapUtils")
@file:JvmMultifileClass
package unnamed

// adapter: MapUtils (merged statics) -> kotlin MapsKt. See stubs/NAMES.md.

@JvmName("mapCapacity")
fun mapUtilsMapCapacity(expectedSize: Int): Int = mapUtilCapacity(expectedSize)

/** MapsKt.toMap: a read-only copy. */
@JvmName("toImmutableMap")
fun <K, V> mapUtilsToImmutableMap(map: Map<K, V>): Map<K, V> = map.toMap()

@JvmName("toLinkedMap")
fun <K, V> mapUtilsToLinkedMap(map: Map<K, V>): LinkedHashMap<K, V> = LinkedHashMap(map)
