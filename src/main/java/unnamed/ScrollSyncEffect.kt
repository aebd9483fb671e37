package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * `BookshelfUi.BookRow`'s effect, keyed on the number of books: until the row has been focused
 * since the count last changed, both its list states are brought to the latest read book
 * ([latestIndex], -1 with no books) and the row counts as focused.
 */
class ScrollSyncEffect(
    private val books: List<*>,
    private val listState: LazyListState,
    private val latestIndex: Int,
    private val secondListState: LazyListState,
    private val focused: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        if (focused.value != true && latestIndex in books.indices) {
            listState.scrollToItem(latestIndex)
            secondListState.scrollToItem(latestIndex)
            focused.value = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
}
