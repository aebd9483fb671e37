/*
 * A three-argument submit callback that hides a dialog and launches a LibrarySyncJob on the IO
 * dispatcher in the captured scope. The first and third arguments go to the job unchanged; mode
 * decides how the second is cast and which job kind number is passed.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Closes the dialog and starts the sync job; mode 0 takes a NetworkRequest, any other mode a ServerConfig.
class SubmitLambda(val scope: CoroutineScope, val dialogVisible: MutableState<Any?>, val dialogTarget: MutableState<Any?>, val database: AppDatabase, val activity: MainActivity, val syncStatus: MutableState<Any?>, val syncError: MutableState<Any?>, val mode: Byte) : (String, Any, String?) -> Unit {
    override fun invoke(p1: String, p2: Any, p3: String?) {
        when (mode) {
            0.toByte() -> {
                // A second argument of another type throws ClassCastException here, before the
                // dialog is touched.
                val request = p2 as NetworkRequest
                // The dialog is dismissed before the job starts, so it closes even if the job
                // later fails.
                dialogVisible.value = false
                dialogTarget.value = null
                // Job kind 0 goes with the NetworkRequest branch; the status and error states are
                // passed to the job.
                scope.launch(Dispatchers.IO, block = LibrarySyncJob(database, activity, p1, request, p3, syncStatus, syncError, 0))
            }
            else -> {
                // As in mode 0, a wrong type fails here before any state changes.
                val config = p2 as ServerConfig
                dialogVisible.value = false
                dialogTarget.value = null
                scope.launch(Dispatchers.IO, block = LibrarySyncJob(database, activity, p1, config, p3, syncStatus, syncError, 1))
            }
        }
    }
}
