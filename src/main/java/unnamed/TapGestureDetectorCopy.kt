@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.InteractionSource

/*
 * Copy of compose-foundation internals, ReaderSuspendTask kinds 22 and 23 (moved unchanged out of
 * ReaderSuspendTaskOtherKinds.kt with their create and invoke branches): TapGestureDetector's
 * detectTapAndPress (a PressGestureScope over the pointer scope, each gesture awaited in a
 * coroutineScope) as Clickable's pointer input calls it, with the press interaction handler and the
 * tap callback. The real library is used; this stays out of the build.
 */

// createOtherKind:
            22 -> {
                val task = ReaderSuspendTask(callback, param2, param1 as Function1<*, *>?, param3, cont, 22.toByte())
                task.scope = value
                return task
            }
            23 -> {
                val task = ReaderSuspendTask(callback, param1, param2, param3, cont, 23.toByte())
                task.scope = value
                return task
            }
// invokeOtherKind:
            22 -> return handleGestures(output)

            23 -> return detectPresses(output)

    private fun ReaderSuspendTask.handleGestures(output: Any?): Any? {
        ResultChecks.throwOnFailure(output)
        if (!invoked) {
            val coroutineScope = scope as CoroutineScope
            val pointerScope = callback as PointerInputScope
            val loop = GestureLoop(
                coroutineScope,
                param2 as Function3<Any?, Any?, Any?, Any?>,
                param1 as Function1<Any?, Any?>,
                param3 as PressGestureScope,
                null
            )
            invoked = true
            if (UiHelpers.forEachGesture(pointerScope, loop, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    private fun ReaderSuspendTask.detectPresses(output: Any?): Any? {
        ResultChecks.throwOnFailure(output)
        if (!invoked) {
            val pointerScope = scope as PointerInputScope
            val onPress = PressHandler(callback as CoroutineScope, param1 as MutableState<Any?>, param2 as InteractionSource, null)
            val onTap = TapCallback(param3 as MutableState<Any?>, 6.toByte())
            invoked = true
            val pressScope = PressGestureScope(pointerScope)
            val result = CoroutineScopes.coroutineScope(
                ReaderSuspendTask(pointerScope, onPress, onTap, pressScope, null, 22.toByte()),
                this
            )
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

