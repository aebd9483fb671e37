/*
 * Adapts a three-argument callback (a string and two ints) into a background job: each call
 * launches a BookmarkJumpTask on the IO dispatcher in the stored scope, handing it the database,
 * settings, activity and five shared Compose states, and returns without waiting for the task.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookmarkJumpFunction(
    val scope: CoroutineScope,
    val database: AppDatabase,
    val settings: AppSettings,
    val activity: MainActivity,
    val stateOne: MutableState<*>,
    val stateTwo: MutableState<*>,
    val stateThree: MutableState<*>,
    val stateFour: MutableState<*>,
    val stateFive: MutableState<*>,
    val kind: Byte,
) : Function3<String, Int, Int, Unit> {
    /**
     * The task takes its arguments in a different order from invoke (the first int, then the
     * database, then the string, then the second int), so the positions here must match
     * BookmarkJumpTask's parameters.
     */
    override fun invoke(p1: String, p2: Int, p3: Int): Unit {
        scope.launch(
            Dispatchers.IO,
            block = BookmarkJumpTask(
                p2,
                database,
                p1,
                p3,
                settings,
                activity,
                stateOne,
                stateTwo,
                stateThree,
                stateFour,
                stateFive,
            ),
        )
    }
}
