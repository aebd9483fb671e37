@file:JvmName("CollectionJoins")
@file:JvmMultifileClass
package unnamed

// adapter: CollectionJoins (merged statics) -> kotlin CollectionsKt. See stubs/NAMES.md.

/** joinToString$default: mask bit 0 separator, 1 prefix, 2 postfix, 5 transform. */
@JvmName("joinToString")
fun collectionJoinsJoinToString(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<Any?, CharSequence>?, mask: Int): String = items.joinToString(
    if (mask and 1 != 0) ", " else separator ?: ", ",
    if (mask and 2 != 0) "" else prefix ?: "",
    if (mask and 4 != 0) "" else postfix ?: "",
    transform = if (mask and 32 != 0) null else transform,
)

@JvmName("take")
fun <T> collectionJoinsTake(items: Iterable<T>, n: Int): List<T> = items.take(n)
