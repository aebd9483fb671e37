/*
 * Two suspend helpers for MainActivity: run switches to IO and runs ActivityStateTask with false,
 * while updateVisibility passes visible to applySystemBarStyle on the caller's dispatcher.
 */
package unnamed

import com.brabenia.reader.app.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityVisibilityUpdater(val caseIndex: Byte, val activity: MainActivity, val visible: Boolean) {

    suspend fun run() {
        withContext(Dispatchers.IO, ActivityStateTask(activity, false, null))
    }

    suspend fun updateVisibility() {
        activity.applySystemBarStyle(visible)
    }
}
