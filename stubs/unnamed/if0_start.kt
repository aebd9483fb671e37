@file:JvmName("if0")
@file:JvmMultifileClass
package unnamed

// if0: a shrunk name of kotlin-stdlib's CollectionsKt statics (the same member as in if0_shared.kt;
// one of the two goes at merge).

/** G0(items, separator, prefix, postfix, transform, mask): joinToString$default. */
@JvmName("G0")
fun if0G0JoinToString(
    items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
    transform: Function1<Any?, CharSequence>?, mask: Int,
): String = items.joinToString(
    if (mask and 1 != 0) ", " else separator ?: ", ",
    if (mask and 2 != 0) "" else prefix ?: "",
    if (mask and 4 != 0) "" else postfix ?: "",
    transform = if (mask and 32 != 0) null else transform,
)
