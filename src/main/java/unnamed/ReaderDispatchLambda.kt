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

/**
 * One class serves six callbacks: `kind` selects which branch runs and how the five captured
 * values and `p1` are cast. A kind paired with the wrong argument types fails with
 * ClassCastException.
 */
class ReaderDispatchLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val kind: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind.toInt()) {
            1 -> {
                val firstArgTyped = firstArg as CoroutineScope
                val secondArgTyped = secondArg as MutableState<String?>
                val thirdArgTyped = thirdArg as AppDatabase
                val fourthArgTyped = fourthArg as RepoEntity
                val fifthArgTyped = fifthArg as MainActivity
                val p1Typed = p1 as ConnectionType
                // The state is cleared before the connection task is launched.
                secondArgTyped.value = null
                firstArgTyped.launch(block = ConnectTask(thirdArgTyped, fourthArgTyped, p1Typed, fifthArgTyped, 2))
                Unit
            }
            // Kinds 0 and 2-5 (the desk draw, the index pager, the resume observer, the database state,
            // the NPU switch) stand unchanged in ReaderDispatchLambdaOtherKinds.kt (out of the build).
            else -> throw IllegalArgumentException("ReaderDispatchLambda kind $kind")
        }
    }
}
