/*
 * Runs one of several small actions chosen by the variant byte, each casting the two captured
 * values first and second to the types that variant needs and acting on them when invoked with no
 * arguments. Most variants write a value into a MutableValue state or hand a value to a callback
 * and return Unit; variant 1 returns a clamped Float and variant 12 returns the result of a regex
 * search. The constructor checks nothing, so a wrong type in first or second only shows as a
 * ClassCastException when invoke runs.
 */
package unnamed
import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.widget.Toast
import com.brabenia.reader.app.online.OnlineDownloadManager
import java.util.regex.Matcher
import unnamed.statics.MathUtils
import unnamed.statics.RegexUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import unnamed.CoroutineBuilders as CoroutineLauncher
import unnamed.AnyMutableState as MutableValue

/*
 * Variants of DispatchAction2 moved here unchanged so that the class compiles with variants 3, 9
 * (the reader panel's bookmark row: the bookmark becomes the selection), 13 (the icon picker's pick),
 * 14 and 16. They go back when
 * their types have files: UpdateInfo, AnimatedValue, OptionEntry, SelectedOption, ItemBinder/BindItem,
 * ConfirmState, QueuedItem/QueueState, ValueSource, ToggleState, EntryValue, RegexWrapper, ActionItem,
 * StateValue (generic: a type argument), UriOpener/LinkItem.
 */
class DispatchAction2OtherKinds(
    val first: Any?,
    val second: Any?,
    val variant: Byte,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (variant.toInt()) {
            0 -> {
                val action1 = first as Function1<Any?, Any?>
                // Only the payload of the UpdateInfo reaches the callback, not the UpdateInfo
                // itself.
                action1.invoke((second as UpdateInfo).payload)
                Unit.INSTANCE
            }
            1 -> {
                val start = first as AnimatedValue
                val end = second as AnimatedValue
                // Adds the sizes of both current values, divides by 10 and clamps to 0..1. For
                // example, start -3 and end 4 give 0.7, while start 8 and end 5 give 1.3, which
                // clamps to 1.0.
                val abs = Math.abs((start.currentValue() as Number).toFloat())
                MathUtils.clamp((Math.abs((end.currentValue() as Number).toFloat()) + abs) / 10.0f, 0.0f, 1.0f)
            }
            2 -> {
                (first as Function1<Any?, Any?>).invoke(second as OptionEntry)
                Unit.INSTANCE
            }
            4 -> {
                val option = first as SelectedOption
                (second as MutableValue).setValue(option)
                Unit.INSTANCE
            }
            5 -> {
                val binder = first as ItemBinder
                val item = second as BindItem
                val host = binder.host
                // With no host the item stays unbound, and the variant still returns Unit.
                if (host != null) {
                    binder.bind(item, host)
                }
                Unit.INSTANCE
            }
            6 -> {
                val dialog = first as ConfirmState
                val onConfirm = second as Function0<Any?>
                // The flag is set before onConfirm runs, so the callback already sees the dialog
                // as confirmed.
                dialog.confirmed = true
                onConfirm.invoke()
                Unit.INSTANCE
            }
            7 -> {
                val item = first as QueuedItem?
                val queueState = second as QueueState
                // A null item pushes nothing, but any pending count is still flushed below.
                if (item != null) {
                    queueState.queue.push(item)
                }
                val pending = queueState.pendingCount
                // All pending steps go to one advance call and the count drops back to 0, so a
                // later call does not apply them again.
                if (pending > 0) {
                    queueState.queue.advance(pending)
                    queueState.pendingCount = 0
                }
                Unit.INSTANCE
            }
            8 -> {
                val source = first as ValueSource
                (second as MutableValue).setValue(source.current)
                Unit.INSTANCE
            }
            10 -> {
                val toggle = first as ToggleState
                val state = second as MutableValue
                // Only an inactive toggle clears the state; an active one leaves it as it is.
                if (!toggle.active) {
                    state.setValue(null)
                }
                Unit.INSTANCE
            }
            11 -> {
                val entry = first as EntryValue
                (second as MutableValue).setValue(entry)
                Unit.INSTANCE
            }
            12 -> {
                val regex = first as RegexWrapper
                val input = second as CharSequence
                val matcher: Matcher = regex.pattern.matcher(input)
                // The search starts at index 0 of the whole input.
                RegexUtils.findMatch(matcher, 0, input)
            }
            15 -> {
                val stateValue = first as StateValue
                (second as MutableValue).setValue(stateValue)
                Unit.INSTANCE
            }
            // Variant 16 and the last branch (above 16) are back in DispatchAction2.kt.
            else -> throw IllegalStateException("DispatchAction2 variant $variant")
        }
    }
}
