@file:JvmName("CollectionUtils")
@file:JvmMultifileClass
package unnamed

// adapter: CollectionUtils (merged statics), more kotlin-stdlib members. See stubs/NAMES.md.

/** TuplesKt.toList: a pair as the list [first, second]. */
@JvmName("copyList")
fun collectionUtilsCopyListPair(pair: Pair<*, *>): List<Any?> = pair.toList()

/** CoroutineContext.Element.fold: operation(initial, element). */
fun <R> foldContext(element: kotlin.coroutines.CoroutineContext.Element, initial: R, operation: (R, kotlin.coroutines.CoroutineContext.Element) -> R): R =
    operation(initial, element)

/** CoroutineContext.Element.get: the element when its key matches, else null. */
fun getElement(element: kotlin.coroutines.CoroutineContext.Element, key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext.Element? =
    if (element.key == key) element else null

/** CoroutineContext.Element.minusKey: the empty context when the key matches, else the element. */
fun removeKey(element: kotlin.coroutines.CoroutineContext.Element, key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext =
    if (element.key == key) kotlin.coroutines.EmptyCoroutineContext else element

/** CoroutineContext.plus (the Element default): `element + context`. */
fun addContext(context: kotlin.coroutines.CoroutineContext, element: kotlin.coroutines.CoroutineContext.Element): kotlin.coroutines.CoroutineContext =
    element.plusDefault(context)

private fun kotlin.coroutines.CoroutineContext.Element.plusDefault(context: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext =
    if (context === kotlin.coroutines.EmptyCoroutineContext) this
    else context.fold(this as kotlin.coroutines.CoroutineContext) { acc, e -> val removed = acc.minusKey(e.key); if (removed === kotlin.coroutines.EmptyCoroutineContext) e else removed + e }
