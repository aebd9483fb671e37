@file:JvmName("MapUtil")
@file:JvmMultifileClass
package unnamed

// adapter: MapUtil (merged statics) -> kotlin MapsKt. See stubs/NAMES.md.

/** MapsKt.getValue(map, key): the value, or NoSuchElementException for a missing key. */
@JvmName("getValue")
fun mapUtilGetValue(key: Any?, map: Map<Any?, Any?>): Any? = map.getValue(key)

/** MapsKt.mapCapacity: a HashMap capacity that holds n entries without rehashing. */
@JvmName("capacity")
fun mapUtilCapacity(expectedSize: Int): Int = when {
    expectedSize < 0 -> expectedSize
    expectedSize < 3 -> expectedSize + 1
    expectedSize < (1 shl 30) -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}
