/*
 * Walks an array of ListChangeType values in order and calls a StepHandler for some entries, as a
 * suspend lambda. Ordinal 0 only advances the position, ordinal 1 calls insert and ordinal 2 calls
 * remove, each with the target and the entry's position. Before each handler call it saves its
 * loop variables and a label, so that on resume it restores them and continues with the next
 * entry. Each run starts through invoke, which builds a fresh copy with create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Walks [nodes] in order and hands each non-first kind to [handler] with its position.
 */
class StepDispatchContinuation(
    @JvmField val nodes: Array<ListChangeType>,
    @JvmField val handler: StepHandler,
    @JvmField val target: StepTarget,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * These spilled fields hold the loop state across a suspension in insert or remove, and
     * invokeSuspend reads them back when resumed.
     */
    @JvmField
    var spilledTypes: Array<ListChangeType>? = null
    @JvmField
    var spilledHandler: StepHandler? = null
    @JvmField
    var spilledTarget: StepTarget? = null
    @JvmField
    var spilledPosition: Int = 0
    @JvmField
    var spilledIndex: Int = 0
    @JvmField
    var spilledSize: Int = 0
    /**
     * 0 means not started. 1 means suspended in insert and 2 means suspended in remove; both
     * resume the same way, and any other value raises an illegal-state error.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Copies the nodes, handler and target into a new instance. The lambda argument is not used.
     */
    override fun create(value: Any?, anyCompletion: Continuation<*>): Continuation<Unit> {
        val completion = anyCompletion as Continuation<Any?>?
        val handler = this.handler
        val target = this.target
        return StepDispatchContinuation(nodes, handler, target, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as StepScope?, completion as Continuation<*>) as StepDispatchContinuation).invokeSuspend(Result.success(Unit.INSTANCE))
    }

    public override fun invokeSuspend(resumeResult: Result<Any?>): Any? {
        val result: Any? = resumeResult.value
        val label = this.label
        val size: Int
        val target: StepTarget?
        val handler: StepHandler?
        val types: Array<ListChangeType>?
        var index: Int
        var position: Int
        if (label.toInt() != 0) {
            if (label.toInt() != 1 && label.toInt() != 2) {
                Exceptions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            size = this.spilledSize
            val resumedIndex = this.spilledIndex
            position = this.spilledPosition
            target = this.spilledTarget
            handler = this.spilledHandler
            types = this.spilledTypes
            Results.throwOnFailure(result)
            // The saved index is that of the call that suspended, so the loop resumes one past it.
            index = resumedIndex + 1
        } else {
            Results.throwOnFailure(result)
            types = nodes
            size = types.size
            index = 0
            handler = this.handler
            target = this.target
            position = 0
        }
        while (index < size) {
            val type = types!![index]
            // The position advances for every entry, removes included, so it always equals the
            // entry's index. For example, kinds 0, 1, 2 give insert at 1 and remove at 2.
            val next = position + 1
            val ordinal = type.ordinal
            if (ordinal != 0) {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Exceptions.noWhenBranchMatched()
                        return null
                    }
                    this.spilledTypes = types
                    this.spilledHandler = handler
                    this.spilledTarget = target
                    // The saved position is already advanced, because on resume position is
                    // restored from this field and not incremented again.
                    this.spilledPosition = next
                    this.spilledIndex = index
                    this.spilledSize = size
                    this.label = 2
                    // A handler call that returns without suspending lets the loop continue in the
                    // same invocation.
                    if (handler!!.remove(target, position, this) === suspended) {
                        return suspended
                    }
                } else {
                    this.spilledTypes = types
                    this.spilledHandler = handler
                    this.spilledTarget = target
                    this.spilledPosition = next
                    this.spilledIndex = index
                    this.spilledSize = size
                    this.label = 1
                    if (handler!!.insert(target, position, this) === suspended) {
                        return suspended
                    }
                }
                position = next
            } else {
                position = next
            }
            index++
        }
        // Reached after the last entry, including on an empty array, where no handler is called.
        return Unit.INSTANCE
    }
}
