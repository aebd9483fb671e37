@file:JvmName("MapHelpers")
@file:JvmMultifileClass
package unnamed

// adapter: MapHelpers (merged statics) -> kotlin MapsKt. See stubs/NAMES.md.

/** MapsKt.getValue(map, key): the value, or NoSuchElementException for a missing key. */
@JvmName("getValue")
fun mapHelpersGetValue(key: Any?, map: Map<Any?, Any?>): Any? = map.getValue(key)

/** MapsKt.mapCapacity: a HashMap capacity that holds n entries without rehashing. */
@JvmName("mapCapacity")
fun mapHelpersMapCapacity(expectedSize: Int): Int = mapUtilCapacity(expectedSize)
