@file:JvmName("ListOps")
@file:JvmMultifileClass
package unnamed

// adapter: ListOps (merged statics) -> kotlin CollectionsKt. See stubs/NAMES.md.

/** CollectionsKt.plus: the first list's elements, then the second's (a new ArrayList, as plus builds it; callers keep it as one). */
@JvmName("combineLists")
fun <T> listOpsCombineLists(a: Collection<T>, b: Iterable<T>): ArrayList<T> = ArrayList<T>(a).apply { addAll(b) }

@JvmName("firstOrNull")
fun <T> listOpsFirstOrNull(items: List<T>): T? = items.firstOrNull()
