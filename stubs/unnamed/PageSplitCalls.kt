package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * Adapter: the names PageSplitLambda (the flip engines' spine-split loader) calls its document by.
 * `loader.splitSource` is the document's PageSource (AnnotationController.source), and
 * `pageSplit(index, continuation)` is the compiled call of the suspend `PageSource.pageSplit(index)`,
 * the continuation handed on by hand: it returns the split, or COROUTINE_SUSPENDED and resumes the
 * continuation with the split later.
 */
val AnnotationController.splitSource: PageSource get() = source

fun PageSource.pageSplit(index: Int, completion: Continuation<Any?>): Any? =
    suspend { pageSplit(index) }.startCoroutineUninterceptedOrReturn(completion)
