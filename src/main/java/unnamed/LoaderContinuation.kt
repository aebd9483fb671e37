/*
 * Implements a two-argument suspending lambda as a hand-written state machine with two bodies
 * chosen by kind. Kind 0 asks an ItemListState's item layout provider to compute the item at page.
 * Kind 1 runs an InfoRequest for page through a PdfRendererSource under a key. create builds a
 * copy for a new completion, and invoke creates and starts it. invokeSuspend runs once to start
 * the work and again on resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// kind selects which of the two bodies runs: 0 works on an ItemListState, 1 on a PdfRendererSource
class LoaderContinuation(
    @JvmField val receiver: Any,
    @JvmField val page: Int,
    completion: Continuation<Any?>?,
    @JvmField val kind: Byte
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Set before the outgoing call so that a resumption takes the branch that only unwraps the
     * result and never issues the request twice.
     */
    @JvmField var started: Boolean = false

    /**
     * The scope argument is ignored, and the receiver is cast to the type that kind requires, so a
     * mismatched receiver throws ClassCastException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return if (kind.toInt() == 0) LoaderContinuation(receiver as ItemListState, page, completion as Continuation<Any?>, 0)
               else                     LoaderContinuation(receiver as PdfRendererSource, page, completion as Continuation<Any?>, 1)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as LoaderContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind.toInt()) {
            0 -> {
                if (started) {
                    result.getOrThrow()
                    Unit
                } else {
                    result.getOrThrow()
                    val list = receiver as ItemListState
                    val provider = list.itemLayoutProvider
                    started = true
                    // Only the suspension marker is passed on; any other value from computeItem is
                    // discarded and Unit returned.
                    if (provider.computeItem(page, this) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
                    else Unit
                }
            }
            else -> {
                val source = receiver as PdfRendererSource
                if (started) {
                    // The value resumed from lockedCall becomes the lambda's result.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // For page 3 the key is "info3".
                    val key = "info$page"
                    val request = InfoRequest(source, page, null)
                    started = true
                    // The suspension marker or an immediate value is returned unchanged.
                    source.lockedCall(key, request, this)
                }
            }
        }
    }
}
