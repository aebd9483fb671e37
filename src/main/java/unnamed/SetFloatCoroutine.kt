/*
 * Runs owner.update once with the captured float as a single suspend step. It returns
 * COROUTINE_SUSPENDED while the update is suspended and Unit once it finishes. On resume, a
 * failure is rethrown by getOrThrow, and a success is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SetFloatCoroutine(
    private val owner: ProgressRepository,
    private val value: Float,
    completion: Continuation<Any?>?,
    private val caseIndex: Byte
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var resumed = false

    /**
     * The parameter named value shadows the float field, so this.value is what passes the captured
     * float to the new instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SetFloatCoroutine(owner, this.value, completion as Continuation<Any?>, caseIndex)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as SetFloatCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (resumed) {
            result.getOrThrow()
            return Unit
        }
        resumed = true
        if (owner.update(this, value) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
