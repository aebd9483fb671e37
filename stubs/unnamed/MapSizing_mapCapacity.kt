@file:JvmName("MapSizing")
@file:JvmMultifileClass
package unnamed

// adapter: MapSizing (merged statics) -> kotlin MapsKt. See stubs/NAMES.md.

@JvmName("mapCapacity")
fun mapSizingMapCapacity(expectedSize: Int): Int = mapUtilCapacity(expectedSize)
