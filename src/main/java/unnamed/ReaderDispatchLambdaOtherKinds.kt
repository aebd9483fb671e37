/*
 * Handles the single argument p1 according to kind, first casting the five captured arguments to
 * the types that kind expects, so a mismatch throws ClassCastException before anything runs. Kind
 * 2 takes an Int and updates index state, kind 3 registers an observer on a source's output and
 * returns an object holding both, kind 4 returns an object built from the captured arguments
 * alone, and every other kind takes a Boolean, stores it, launches a setup task and then runs a
 * callback. Kinds 2 and the default return Unit.
 */
package unnamed
import android.content.Context
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.floor
import kotlin.math.max
import unnamed.statics.SharedUtils

/*
 * The kinds of ReaderDispatchLambda other than 0 (the lazy shelf's desk draw) and 1 (the folder-name rule dialog's save), moved unchanged
 * out of ReaderDispatchLambda.kt; to go back as its `else -> invokeOtherKind(p1)` once they compile.
 */
internal fun ReaderDispatchLambda.invokeOtherKind(p1: Any?): Any? {
    // Inside this block the receiver's kind and argument fields are read without a prefix.
    with(this) {
        return when (kind.toInt()) {
            2 -> {
                val firstArgTyped = firstArg as IntState
                val secondArgTyped = secondArg as IntState
                val thirdArgTyped = thirdArg as MutableState<Int?>
                val fourthArgTyped = fourthArg as MutableState<Boolean?>
                val fifthArgTyped = fifthArg as MutableState<Boolean?>
                // p1 must be a non-null Int here, so a null or other value throws at this cast.
                val p1Typed = p1 as Int
                // Selecting the index that is already current does nothing.
                if (p1Typed != firstArgTyped.intValue) {
                    firstArgTyped.intValue = p1Typed
                    Dialogs.onIndexChanged(secondArgTyped, thirdArgTyped, fourthArgTyped, fifthArgTyped)
                }
                Unit
            }
            3 -> {
                val firstArgTyped = firstArg as ResultSource
                val secondArgTyped = secondArg as CoroutineScope
                val thirdArgTyped = thirdArg as Context
                val fourthArgTyped = fourthArg as String
                val fifthArgTyped = fifthArg as MutableState<String?>
                // The observer is built from arguments two to five; only the first argument, the
                // source, takes part in registering it below.
                val observer = LibraryResumeObserver(
                    secondArgTyped,
                    thirdArgTyped,
                    fourthArgTyped,
                    fifthArgTyped,
                )
                firstArgTyped.output.addObserver(observer)
                // This object is the call's result, and it holds both the source and the exact
                // observer that was added to its output.
                CleanupDisposable(firstArgTyped, observer, 6)
            }
            4 -> {
                val firstArgTyped = firstArg as MutableState<*>
                val secondArgTyped = secondArg as MutableState<*>
                val thirdArgTyped = thirdArg as MutableState<*>
                val fourthArgTyped = fourthArg as AppDatabase
                val fifthArgTyped = fifthArg as String
                // p1 is not read in this kind; the result depends only on the five captured
                // arguments.
                DatabaseStateDisposable(
                    firstArgTyped,
                    secondArgTyped,
                    thirdArgTyped,
                    fourthArgTyped,
                    fifthArgTyped,
                )
            }
            else -> {
                val firstArgTyped = firstArg as Context
                val secondArgTyped = secondArg as Function0<Unit?>
                val thirdArgTyped = thirdArg as CoroutineScope
                val fourthArgTyped = fourthArg as ModelInfo
                val fifthArgTyped = fifthArg as MutableState<Boolean?>
                // p1 must be a non-null Boolean, so a null or other value throws here before the
                // setting is written.
                val p1Typed = p1 as Boolean
                // The setting is stored before setup is launched. secondArg runs right away,
                // without waiting for the setup task.
                HtpAccelerator.setNpuEnabled(firstArgTyped, p1Typed)
                thirdArgTyped.launch(block = ModelSetupTask(firstArgTyped, fourthArgTyped, fifthArgTyped, 1))
                secondArgTyped.invoke()
                Unit
            }
        }
    }
}
