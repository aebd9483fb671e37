/*
 * Gives arrays as list views, reads an iterable's size with a fallback when it is not a
 * collection, and throws overflow errors.
 */
@file:JvmName("ArchiveDetector")
@file:JvmMultifileClass
package unnamed

// adapter: ArchiveDetector (merged statics) -> kotlin CollectionsKt/ArraysKt. See stubs/NAMES.md.

/** ArraysKt.asList of the arguments. */
@JvmName("asList")
fun <T> archiveDetectorAsList(vararg items: T): List<T> = items.asList()

@JvmName("listOf")
fun <T> archiveDetectorListOf(items: Array<out T>): List<T> = items.asList()

@JvmName("toList")
fun <T> archiveDetectorToList(items: Array<out T>): List<T> = items.asList()

/** CollectionsKt.collectionSizeOrDefault: a collection's size, else the default. */
@JvmName("collectionSizeOrDefault")
fun archiveDetectorCollectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

@JvmName("sizeOrDefault")
fun archiveDetectorSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

/** CollectionsKt.throwIndexOverflow. */
@JvmName("throwIndexOverflow")
fun archiveDetectorThrowIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

/** CollectionsKt.throwCountOverflow. */
@JvmName("throwCountOverflow")
fun archiveDetectorThrowCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")
