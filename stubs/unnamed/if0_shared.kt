@file:JvmName("if0")
@file:JvmMultifileClass
package unnamed

// if0: a shrunk name of kotlin-stdlib's CollectionsKt (kotlin.collections) statics.

@JvmName("B0")
fun if0B0FirstOrNull(items: Iterable<*>): Any? = items.firstOrNull()

@JvmName("C0")
fun if0C0GetOrNull(list: List<*>, index: Int): Any? = list.getOrNull(index)

/** G0(items, separator, prefix, postfix, transform, mask): joinToString$default. */
@JvmName("G0")
fun if0G0JoinToString(
    items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
    transform: Function1<Any?, CharSequence>?, mask: Int,
): String = listUtilsJoinToString(items, separator, prefix, postfix, transform, mask)

@JvmName("H0")
fun if0H0Last(list: List<*>): Any? = list.last()

@JvmName("I0")
fun if0I0LastOrNull(list: List<*>): Any? = list.lastOrNull()

@JvmName("y0")
fun if0Y0DropLast(list: List<*>): List<Any?> = list.dropLast(1)

@JvmName("K0")
fun if0K0Plus(items: Collection<*>, element: Any?): List<Any?> = items + element

@JvmName("J0")
fun if0J0Plus(items: Collection<*>, elements: Iterable<*>): List<Any?> = items + elements

@JvmName("P0")
fun if0P0Take(items: Iterable<*>, n: Int): List<Any?> = items.take(n)
