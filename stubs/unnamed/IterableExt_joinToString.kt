@file:JvmName("IterableExt")
@file:JvmMultifileClass
package unnamed

// IterableExt (DigestAuth): CollectionsKt.joinToString$default (mask as ListUtils.joinToString).

@JvmName("joinToString")
fun iterableExtJoinToString(
    items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
    transform: Function1<Any?, CharSequence>?, mask: Int,
): String = listUtilsJoinToString(items, separator, prefix, postfix, transform, mask)
