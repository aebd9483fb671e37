@file:JvmName("CollectionsExt")
@file:JvmMultifileClass
package unnamed

// adapter: CollectionsExt (merged statics) -> kotlin CollectionsKt.joinToString$default. See stubs/NAMES.md.

/** joinToString$default: mask bit 0 separator, 1 prefix, 2 postfix, 5 transform. */
@JvmName("joinToString")
fun collectionsExtJoinToString(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<Any?, CharSequence>?, mask: Int): String = items.joinToString(
    if (mask and 1 != 0) ", " else separator ?: ", ",
    if (mask and 2 != 0) "" else prefix ?: "",
    if (mask and 4 != 0) "" else postfix ?: "",
    transform = if (mask and 32 != 0) null else transform,
)
