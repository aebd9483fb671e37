/*
 * Handles a callback whose action is picked by variant: variant 0 takes a BookFilter and has
 * BookCacheManager cancel the task for its bookId on the activity, returning Unit, and every other
 * variant goes to invokeOtherKind.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.brabenia.reader.app.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Task as BookFilter

class ActivityActionHandler(
    internal val activity: MainActivity,
    internal val variant: Byte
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

            // The batch job (any other variant) stands unchanged in ActivityActionHandlerOtherKinds.kt.
            else -> invokeOtherKind(o)
        }
    }
}
