/*
 * Acts as a two-argument function whose meaning depends on the id byte set by the chosen
 * constructor. With id 0 it receives a text and a bitmap, reads page, index, title and page-number
 * state, and launches a PageCaptureTask on the IO dispatcher. With any other id it renders a row
 * of two buttons as composable content, using the first argument as the Composer and the second as
 * the changed flags. Both modes share the same untyped slots, so each branch casts them back to
 * the types its constructor stored.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Slots are typed Any? or MutableState<*> so both constructors can store differently typed values
 * in the same positions; invoke's casts throw ClassCastException if a slot holds the wrong kind
 * for the id.
 */
class ReaderPageLambda2 private constructor(
    val id: Byte,
    val coroutineScope: CoroutineScope,
    val owner: Any?,
    val lazyListState: Any?,
    val lastVisibleItemIndexState: MutableState<*>,
    val visibleItemIndexState: MutableState<*>,
    val coroutineScope2: MutableState<*>,
    val totalItemsState: MutableState<*>,
    val database: Any?,
    val appContext: Any?,
    val itemInfoState: MutableState<*>,
    val ws: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds id 0: lazyListState holds a PageInfoSource, coroutineScope2 a MutableIntState, owner
     * a ReaderHost and ws a CaptureResultHandler.
     */
    constructor(
        owner: ReaderHost,
        lazyListState: PageInfoSource,
        coroutineScope: CoroutineScope,
        lastVisibleItemIndexState: MutableState<*>,
        visibleItemIndexState: MutableState<*>,
        coroutineScope2: MutableIntState,
        totalItemsState: MutableState<*>,
        database: AppDatabase,
        appContext: Context,
        itemInfoState: MutableState<*>,
        ws: CaptureResultHandler,
    ) : this(
        0,
        coroutineScope,
        owner,
        lazyListState,
        lastVisibleItemIndexState,
        visibleItemIndexState,
        coroutineScope2,
        totalItemsState,
        database,
        appContext,
        itemInfoState,
        ws,
    )

    /**
     * Builds id 1: the parameter order differs from the slot order, for example lazyListState,
     * given seventh, lands in the fourth slot.
     */
    constructor(
        coroutineScope: CoroutineScope,
        owner: Function<*>,
        lastVisibleItemIndexState: MutableState<*>,
        visibleItemIndexState: MutableState<*>,
        totalItemsState: MutableState<*>,
        itemInfoState: MutableState<*>,
        lazyListState: MutableState<*>,
        coroutineScope2: MutableState<*>,
        database: MutableState<*>,
        appContext: MutableState<*>,
        ws: MutableState<*>,
    ) : this(
        1,
        coroutineScope,
        owner,
        lazyListState,
        lastVisibleItemIndexState,
        visibleItemIndexState,
        coroutineScope2,
        totalItemsState,
        database,
        appContext,
        itemInfoState,
        ws,
    )

    /**
     * Always returns Unit whichever branch runs.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (id.toInt()) {
            0 -> {
                val text = first as String
                val bitmap = second as Bitmap
                val page = (lazyListState as PageInfoSource).current()
                // When there is no current page, or the page has a null id, nothing is launched.
                if (page != null) {
                    val pageId = page.id
                    if (pageId != null) {
                        val value = lastVisibleItemIndexState.value as PageInfo2?
                        val index = value?.index ?: -1
                        val title = if (index >= 0) visibleItemIndexState.value as String else ""
                        val currentPage = (coroutineScope2 as MutableIntState).intValue
                        val boundary = PageBoundaryRenderer.readIntValue2(totalItemsState, currentPage)
                        // Read from the same int state as currentPage, so the task receives that
                        // same number both as its page count and, through readIntValue2, as the
                        // source of the boundary.
                        val pageCount = (coroutineScope2 as MutableIntState).intValue
                        // The task is launched in the given scope and invoke returns at once
                        // without waiting for it.
                        coroutineScope.launch(
                            Dispatchers.IO,
                            block = PageCaptureTask(
                                owner as ReaderHost,
                                database as AppDatabase,
                                pageId,
                                index,
                                boundary,
                                title,
                                text,
                                bitmap,
                                pageCount,
                                appContext as Context,
                                itemInfoState,
                                ws as CaptureResultHandler,
                            ),
                        )
                    }
                }
            }

            else -> {
                // Any id other than 0 takes this branch, not only id 1.
                val actionRow: @Composable () -> Unit = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Here the state is read as a Boolean busy flag: true shows the spinner
                        // and disables both buttons.
                        if (lastVisibleItemIndexState.value as Boolean) {
                            CircularProgressIndicator(
                                modifier = Modifier.padding(end = 8.dp).padding(vertical = 2.dp),
                                strokeWidth = 2.dp,
                            )
                        }
                        val primaryEnabled = !(lastVisibleItemIndexState.value as Boolean)
                        // Keyed on coroutineScope, so the kind-4 handler is built again only when
                        // that scope changes; it also receives the busy-flag state.
                        val onPrimary = remember(coroutineScope) {
                            ReaderActionHandler(
                                coroutineScope,
                                visibleItemIndexState,
                                totalItemsState,
                                itemInfoState,
                                lazyListState,
                                coroutineScope2,
                                lastVisibleItemIndexState,
                                database,
                                appContext,
                                4,
                            )
                        }
                        TextButton(onClick = onPrimary, enabled = primaryEnabled, content = ReaderActionLabels.primary)
                        val secondaryEnabled = !(lastVisibleItemIndexState.value as Boolean)
                        // Keyed on owner, and given ws instead of the busy-flag state, with kind
                        // 5.
                        val onSecondary = remember(owner) {
                            ReaderActionHandler(
                                owner,
                                visibleItemIndexState,
                                totalItemsState,
                                itemInfoState,
                                lazyListState,
                                coroutineScope2,
                                appContext,
                                database,
                                ws,
                                5,
                            )
                        }
                        TextButton(onClick = onSecondary, enabled = secondaryEnabled, content = ReaderActionLabels.secondary)
                    }
                }
                // a composable lambda is invoked with the composer and the changed flags
                @Suppress("UNCHECKED_CAST")
                (actionRow as (Composer, Int) -> Unit).invoke(first as Composer, second as Int)
            }
        }
        return Unit
    }
}
