@file:JvmName("jf0")
@file:JvmMultifileClass
package unnamed

// jf0 (kotlin-stdlib part): CollectionsKt statics under a shrunk name.

@JvmName("p")
fun jf0PCollectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

@JvmName("k0")
fun jf0K0ThrowIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
