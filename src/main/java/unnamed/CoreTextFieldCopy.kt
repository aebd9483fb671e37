/*
 * Runs three suspending tasks, each picked by a kind byte set when the task is created and each
 * resuming itself through the same invoked flag. Kind 0 starts a platform input method session and
 * clears the holder's current request whenever it ends. Kind 3 collects a snapshot flow of a state
 * into a value collector and releases the text field state however collection ends. Kind 4
 * computes a rectangle around the selection's end and asks the requester to bring it into view. In
 * every kind, the first call sets invoked before suspending, so a resume takes the other branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.KotlinNothingValueException
import androidx.compose.ui.text.input.OffsetMapping

/*
 * Copy of compose-foundation/compose-ui text input internals, ReaderSuspendTask kinds 0, 3 and 4
 * (moved unchanged out of ReaderSuspendTaskOtherKinds.kt with their create and invoke branches):
 * kind 0 the platform text input session (startInputMethod with the request, stylus handwriting
 * launched when supported, the current request cleared when it ends); kind 3 CoreTextField's input
 * session effect (snapshotFlow of the writeable state collected, the session released at the
 * end); kind 4 CoreTextField's bringSelectionEndIntoView (the cursor's bounding box, or a one-pixel
 * box of the default line height). The real library is used; this stays out of the build.
 */

// createOtherKind:
            0 -> {
                // Kind 0's constructor takes no scope, so the scope is set on the task afterwards;
                // invoke reads it as the CoroutineScope that the handwriting job is launched in.
                val task = ReaderSuspendTask(callback, param1, param2, param3, cont, 0.toByte())
                task.scope = value
                return task
            }
            /**
             * Kinds 3 and 4 pass the scope straight through the constructor.
             */
            3 -> return ReaderSuspendTask(scope, callback, param1, param2, param3, cont, 3.toByte())
            4 -> return ReaderSuspendTask(scope, callback, param1, param2, param3, cont, 4.toByte())
// invokeOtherKind:
            0 -> {
                val holder = param2 as InputSessionHolder
                val session = callback as PlatformInputSession
                // On a resume the session is over, whether by failure or cancellation, so the
                // request is cleared and the throwable is rethrown.
                if (invoked) {
                    try {
                        ResultChecks.throwOnFailure(output)
                        // 输入会话不会正常返回
                        throw KotlinNothingValueException()
                    } catch (t: Throwable) {
                        holder.currentRequest = null
                        throw t
                    }
                }
                ResultChecks.throwOnFailure(output)
                val coroutineScope = scope as CoroutineScope
                val inputController = InputMethodController(session.view)
                val request = TextInputRequest(session.view, ScreenTransform(param3 as PositionCalculator), inputController)
                // The handwriting job shares the holder and controller and runs in the session's
                // scope alongside the input method.
                if (HandwritingSupport.enabled) {
                    CoroutineBuilders.`launch$default`(
                        coroutineScope, null, null,
                        SessionTask(holder, inputController, null, 0.toByte()), 3, null
                    )
                }
                (param1 as Function1<Any?, Any?>?)?.invoke(request)
                // The request is stored before startInputMethod so the holder can reach it during
                // the session; both catch blocks reset it to null.
                holder.currentRequest = request
                try {
                    // Set before the call so that the resume takes the branch above rather than
                    // starting a second session.
                    invoked = true
                    session.startInputMethod(request, this)
                    return COROUTINE_SUSPENDED
                } catch (t: Throwable) {
                    holder.currentRequest = null
                    throw t
                }
            }

            /**
             * The state is released on each way out: a failed resume, a failure while collecting,
             * or a collect that finishes, whether at once or after a resume.
             */
            3 -> {
                val textState = scope as TextFieldState
                if (invoked) {
                    try {
                        ResultChecks.throwOnFailure(output)
                    } catch (t: Throwable) {
                        UiHelpers.release(textState)
                        throw t
                    }
                } else {
                    ResultChecks.throwOnFailure(output)
                    try {
                        val flow = SnapshotFlows.of(StateReader(callback as MutableState<Any?>, 1.toByte()))
                        val collector = ValueCollector(
                            textState,
                            param1 as InputService,
                            param2 as FieldValue,
                            param3 as FieldKeyboardOptions,
                            0.toByte()
                        )
                        invoked = true
                        // When collect returns without suspending, control falls through to the
                        // release below.
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (t: Throwable) {
                        UiHelpers.release(textState)
                        throw t
                    }
                }
                UiHelpers.release(textState)
                return Unit
            }

            4 -> {
                ResultChecks.throwOnFailure(output)
                // A resume skips this block and returns Unit, because the bring-into-view call has
                // already been made.
                if (!invoked) {
                    val requester = scope as ViewRequester
                    val value = callback as EditValue
                    val delegate = (param1 as TextFieldState).textDelegate
                    val layout = (param2 as LayoutResultHolder).value
                    val mapping = param3 as OffsetMapping
                    invoked = true
                    // The larger selection bound is mapped into transformed text. With a text of
                    // length 5, offset 2 boxes character 2, offset 5 boxes character 4, and offset
                    // 0 in an empty text takes the fallback box.
                    val offset = mapping.toTransformed(SelectionRanges.max(value.selection))
                    val rect = if (offset < layout.layoutInput.text.value.length) {
                        layout.boundingBox(offset)
                    } else if (offset != 0) {
                        layout.boundingBox(offset - 1)
                    } else {
                        // The low 32 bits of the packed default size, read as an integer, give the
                        // fallback box's height.
                        val height = (TextSizes.defaultSize(
                            delegate.style as TextStyleSpec,
                            delegate.density as DensityInfo,
                            delegate.fontResolver as FontResolver
                        ) and 0xffffffffL).toInt().toFloat()
                        // The box is one pixel wide at the origin, so an empty field still has an
                        // area to bring into view.
                        LayoutRect(0.0f, 0.0f, 1.0f, height)
                    }
                    if (requester.bringIntoView(rect, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

