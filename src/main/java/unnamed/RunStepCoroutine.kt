/*
 * Runs one paging step chosen by caseIndex. With 0 it calls scrollToIndex with count, with 1 it
 * calls animateToIndex, and with any other value it waits for the scroller to go idle and then
 * pins the page state. The step starts only once. If it suspends, the same instance resumes here
 * with the step's result, which is rethrown on failure and otherwise ignored. create keeps scope,
 * count and caseIndex, so each run repeats the same step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.runtime.MutableFloatState

class RunStepCoroutine(
    private val scope: ComposeScope,
    private val count: Int,
    completion: Continuation<Any?>?,
    private val caseIndex: Byte
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    private var resumed = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RunStepCoroutine(scope, count, completion as Continuation<Any?>, caseIndex)

    override fun invoke(receiver: Any?, completion: Continuation<Any?>): Any? =
        (create(receiver, completion) as RunStepCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (resumed) {
            result.getOrThrow()
        } else {
            resumed = true
            val step = when (caseIndex.toInt()) {
                0 -> ComposeScope.scrollToIndex(scope, count, this)
                1 -> ComposeScope.animateToIndex(scope, count, this)
                else -> scope.scroller.awaitIdle(this)
            }
            if (step === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Only the idle-wait path commits the page: it writes resolveIndex(count) into both index
        // holders, resets the offset to 0, drops any pending target and refreshes the layout if
        // one is set.
        if (caseIndex.toInt() != 0 && caseIndex.toInt() != 1) {
            val targetPage = scope.resolveIndex(count)
            val pageState = scope.pageState
            (pageState.currentIndex as IntStateHolder).setIntValue(targetPage)
            (pageState.indexSink as PageIndexHolder).update(targetPage)
            (pageState.offset as MutableFloatState).setFloat(0.0f)
            pageState.pendingTarget = null
            (scope.layoutInfo.value as PageLayout?)?.refresh()
            return Unit
        }
        return Unit
    }
}
