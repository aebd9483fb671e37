/*
 * Adapts a scoped action to a three-argument suspend lambda. invoke takes only the third argument,
 * as the continuation, builds a fresh instance and starts it with a Unit result, while
 * invokeSuspend runs the action once against the holder's scope and passes a suspension straight
 * through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.ResultChecks as ResultKt
import unnamed.StateHolder3 as ScopeHolder

class ActionInvoker(
    val source: ScopeHolder,
    val action: ScopedAction,
    continuation: Continuation<Any?>?
) : SuspendLambda(3, continuation), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * Set just before the action runs, so a resumption only rethrows a failed result and then
     * returns Unit.
     */
    var resumed = false

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = p3 as Continuation<Any?>?
        return ActionInvoker(source, action, continuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(resumeResult: Result<Any?>): Any? {
        val result: Any? = resumeResult.value
        if (resumed) {
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val scope = source.scope
            resumed = true
            // run the action against the holder's scope
            val r = action.invoke(scope, this)
            if (r === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return Unit
    }
}
