@file:JvmName("CoroutineScopeUtils")
@file:JvmMultifileClass
package unnamed

// adapter: CoroutineScopeUtils (merged statics) -> kotlinx.coroutines CoroutineScopeKt. See stubs/NAMES.md.

/** coroutineScope(block) with the continuation passed by hand (see CoroutineScopes). */
@JvmName("coroutineScope")
fun coroutineScopeUtilsCoroutineScope(block: Function2<Any?, Any?, Any?>, continuation: kotlin.coroutines.Continuation<Any?>): Any? = CoroutineScopes.coroutineScope(block, continuation)
