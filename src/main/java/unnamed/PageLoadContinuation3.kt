/*
 * Implements a two-argument suspend lambda as a hand-written state machine whose loop builds a
 * PageLoadRequest over a holder and the source, then awaits a frame from the frame clock of its
 * context. The holder and started flag persist across resumes, so a resumed run reuses the same
 * LongHolder. invoke creates a fresh copy and starts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableLongState
import unnamed.statics.Errors as CoroutineErrors

class PageLoadContinuation3(
    val source: MutableLongState,
    completion: Continuation<Any?>?,
    val variant: Byte
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var buffer: LongHolder? = null
    var started: Boolean = false

    /**
     * Copies keep the same source; variant 0 stays 0 and any other variant becomes 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0.toByte() -> PageLoadContinuation3(source, completion as Continuation<Any?>, 0.toByte())
            else -> PageLoadContinuation3(source, completion as Continuation<Any?>, 1.toByte())
        }
    }

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as PageLoadContinuation3).invokeSuspend(Result.success(Unit))
        // Always reports suspension, even if the fresh copy's run returned a value.
        return COROUTINE_SUSPENDED
    }

    public override fun invokeSuspend(resumeResult: Result<Any?>): Any? {
        val result: Any? = resumeResult.value
        val suspended = COROUTINE_SUSPENDED
        val holder: LongHolder

        if (!started) {
            ResultChecks.throwOnFailure(result)
            holder = LongHolder()
        } else {
            if (!started) {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            } else {
                holder = buffer!!
                ResultChecks.throwOnFailure(result)
            }
        }
        // Requests a frame again after every resume; only ever leaves by suspending.
        while (true) {
            val request = PageLoadRequest(
                holder, source,
                when (variant) {
                    // Variant 0 passes 1 to the request; any other variant passes 2.
                    0.toByte() -> 1.toByte()
                    else -> 2.toByte()
                }
            )
            val clock = CoroutineSupport.frameClock(context)
            // Stored before awaiting so that a resume finds the same holder and takes the started
            // branch.
            buffer = holder
            started = true
            if (clock.awaitFrame(request, this) == suspended) {
                return suspended
            }
        }
    }
}
