package unnamed

import androidx.lifecycle.lifecycleScope
import com.brabenia.reader.app.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Task as BookFilter

/**
 * Variant 0 cancels caching for one book. Any other variant starts a batch job for a list of book
 * ids.
 */
class ActivityActionHandler(
    private val activity: MainActivity,
    private val variant: Byte
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val activity = activity
        return when (variant.toInt()) {
            0 -> {
                val state = o as BookFilter
                MainActivity.lastOpenedTitle
                BookCacheManager.cancelTask(activity, state.bookId)
                Unit
            }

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
}
