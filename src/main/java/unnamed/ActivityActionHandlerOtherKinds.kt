package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brabenia.reader.app.MainActivity

/*
 * ActivityActionHandler's batch job (every variant but 0), moved unchanged out of
 * ActivityActionHandler.kt (in the build for variant 0) until BookBatchCoroutine exists; then the
 * class's `else -> throw` becomes `else -> invokeOtherKind(o)`.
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
