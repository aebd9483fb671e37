/*
 * Runs one of two suspend blocks, chosen by caseIndex, each of which runs a ModelCleanupCoroutine
 * block on the IO dispatcher and then writes Compose states and calls a dismiss callback. invoke
 * calls create to get a fresh instance holding the same six captured values, then starts it
 * through invokeSuspend. invokeSuspend starts the IO work once. If that work suspends, it returns
 * COROUTINE_SUSPENDED and later continues from the result passed back in. The state writes and the
 * callback run only after the IO work has finished.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.statics.AnimationScaleUtils
import unnamed.ColorizeSettingsPanels.checkBundledModel
import unnamed.ModelSetupCoroutine as ModelCleanupCoroutine

// Several suspend blocks share this class; caseIndex selects the block and the meaning of the captured arguments.
class ActionCoroutine : SuspendLambda, Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Set before the IO work starts, so the next invokeSuspend call is handled as the resume after
     * suspension and does not start the work a second time.
     */
    private var resumed = false
    private val caseIndex: Byte
    private var firstArg: Any? = null
    private var secondArg: Any? = null
    private var thirdArg: Any? = null
    /**
     * In block 3 this holds a MutableState, and in block 4 it holds a CoroutineScope; the
     * constructor takes it untyped so that both fit.
     */
    private val fourthArg: Any?
    private val fifthArg: Any?
    private val sixthArg: Any?

    constructor(
        onDone: Function0<*>,
        context: Context,
        busyState: MutableState<*>,
        messageState: MutableState<*>,
        extra: Any?,
        statusState: MutableState<*>,
        completion: Continuation<Any?>?,
        caseIndex: Byte
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        firstArg = onDone
        secondArg = context
        thirdArg = busyState
        fourthArg = messageState
        fifthArg = extra
        sixthArg = statusState
    }

    /**
     * Copies all six captured values into a new instance whose resumed flag is false, so each
     * launch gets its own state machine; blocks 3 and 4 differ only in how fifthArg is cast.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex.toInt()) {
            3 -> ActionCoroutine(firstArg as Function0<*>, secondArg as Context, thirdArg as MutableState<*>, fourthArg as MutableState<*>, fifthArg as MutableState<*>, sixthArg as MutableState<*>, completion as Continuation<Any?>, 3)
            4 -> ActionCoroutine(firstArg as Function0<*>, secondArg as Context, thirdArg as MutableState<*>, fourthArg as MutableState<*>, fifthArg as CoroutineScope, sixthArg as MutableState<*>, completion as Continuation<Any?>, 4)
            // The other blocks stand unchanged in ActionCoroutineOtherKinds.kt (out of the build).
            else -> throw IllegalStateException("ActionCoroutine block $caseIndex")
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        // Result.success(Unit) only starts the run; the fresh instance has resumed set to false,
        // so this value is never read.
        return (create(scope, completion) as ActionCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex.toInt()) {
            3 -> {
                val context = secondArg as Context
                if (resumed) {
                    // On resume this rethrows a failure from the IO work; block 3 does not use a
                    // successful value.
                    result.getOrThrow()
                } else {
                    resumed = true
                    val deleted = suspend {
                        withContext(Dispatchers.IO, ModelCleanupCoroutine(context, null, 5) as suspend CoroutineScope.() -> Any?)
                    }.startCoroutineUninterceptedOrReturn(this)
                    // If the IO block suspended, this instance is its continuation, and
                    // invokeSuspend will be called again with the outcome.
                    if (deleted === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val refreshCount = thirdArg as MutableState<Any?>
                // The third state is cleared and the message is set before the fifth and sixth
                // states are handed to checkBundledModel together with the context.
                refreshCount.value = false
                val message = fourthArg as MutableState<Any?>
                message.value = "已删除上色模型"
                val checkAssets = fifthArg as MutableState<Any?>
                val installedTag = sixthArg as MutableState<Any?>
                checkBundledModel(context, checkAssets, installedTag)
                val dismiss = firstArg as Function0<*>
                // Runs last, after every state write in this block.
                dismiss()
                return Unit
            }
            4 -> {
                val context = secondArg as Context
                val outcome: Any?
                if (resumed) {
                    outcome = result.getOrThrow()
                } else {
                    resumed = true
                    outcome = suspend {
                        withContext(Dispatchers.IO, ModelCleanupCoroutine(context, null, 6) as suspend CoroutineScope.() -> Any?)
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A non-null String returned by the IO block replaces the default message below; a
                // null keeps the default.
                val text = outcome as String?
                (thirdArg as MutableState<Any?>).value = false
                val onDeleteRgb = fourthArg as MutableState<Any?>
                onDeleteRgb.value = text ?: "已删除 NPU 加速包"
                val scope = fifthArg as CoroutineScope
                // launch does not wait, so dismiss runs while ModelStatusCoroutine block 2, given
                // sixthArg, may still be running.
                scope.launch(block = ModelStatusCoroutine(context, sixthArg as MutableState<*>, null, 2) as suspend CoroutineScope.() -> Unit)
                val dismiss = firstArg as Function0<*>
                dismiss()
                return Unit
            }
            // The other blocks stand unchanged in ActionCoroutineOtherKinds.kt (out of the build).
            else -> throw IllegalStateException("ActionCoroutine block $caseIndex")
        }
    }
}
