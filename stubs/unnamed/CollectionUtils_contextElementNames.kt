/*
 * Each name forwards to the shared defaults; plusContext and plusImpl take context first but build
 * element + context, so context wins shared keys.
 */
@file:JvmName("CollectionUtils")
@file:JvmMultifileClass
package unnamed

import kotlin.coroutines.CoroutineContext

// adapter: CollectionUtils (merged statics), the other names the shrunk build gave kotlin-stdlib's
// CoroutineContext.Element defaults (PairElement, ScopeElement, ContextElement): each hands on to
// the part in CollectionUtils_contextElement.kt. See stubs/NAMES.md.

@JvmName("foldElement")
fun <R> collectionUtilsFoldElement(element: CoroutineContext.Element, initial: R, operation: (R, CoroutineContext.Element) -> R): R =
    foldContext(element, initial, operation)

@JvmName("foldImpl")
fun <R> collectionUtilsFoldImpl(element: CoroutineContext.Element, initial: R, operation: (R, CoroutineContext.Element) -> R): R =
    foldContext(element, initial, operation)

@JvmName("getImpl")
fun collectionUtilsGetImpl(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    getElement(element, key)

@JvmName("minusElementKey")
fun collectionUtilsMinusElementKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
    removeKey(element, key)

@JvmName("minusKeyImpl")
fun collectionUtilsMinusKeyImpl(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
    removeKey(element, key)

@JvmName("plusContext")
fun collectionUtilsPlusContext(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
    addContext(context, element)

@JvmName("plusImpl")
fun collectionUtilsPlusImpl(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
    addContext(context, element)
