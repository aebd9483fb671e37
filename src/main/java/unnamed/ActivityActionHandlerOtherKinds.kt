package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brabenia.reader.app.MainActivity

/*
 * ActivityActionHandler's batch job (every variant but 0), moved unchanged out of
 * ActivityActionHandler.kt; the class's `else` hands on to it (BookBatchCoroutine: the home
 * shelf's batch remove).
 */
internal fun ActivityActionHandler.invokeOtherKind(o: Any?): Any? {
        return when (variant.toInt()) {
            else -> {
                val bookIds = o as List<*>
                MainActivity.lastOpenedTitle
                // An empty list launches nothing. The job runs on IO in the activity's
                // lifecycleScope, so it is cancelled when the activity is destroyed.
                if (bookIds.isNotEmpty()) {
                    activity.lifecycleScope.launch(Dispatchers.IO, block = BookBatchCoroutine(activity, bookIds))
                }
                Unit
            }
        }
}
