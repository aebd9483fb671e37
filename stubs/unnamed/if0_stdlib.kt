@file:JvmName("if0")
@file:JvmMultifileClass
package unnamed

// if0: a shrunk name of kotlin-stdlib's CollectionsKt (kotlin.collections) statics.

/** G0(items, separator, prefix, postfix, transform, mask): joinToString$default. */
@JvmName("G0")
fun if0G0JoinToString(
    items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
    transform: Function1<Any?, CharSequence>?, mask: Int,
): String = listUtilsJoinToString(items, separator, prefix, postfix, transform, mask)

