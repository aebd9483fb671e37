package unnamed

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The kinds of [ActivityResultHandler.invoke], moved unchanged out of ActivityResultHandler.kt (in
 * the build, so that MainActivity's routes can hand it on) until BookFilter, ReaderSyncCoroutine,
 * CoroutineTask and BookDeletionJob exist; then the class's `0, 2, 3 -> throw` becomes
 * `0, 2, 3 -> invokeOtherKind(input)`. (The list kinds, above 3, are back in the class.)
 */
internal fun ActivityResultHandler.invokeOtherKind(input: Any?): Any? {
        when (caseIndex.toInt()) {
            0 -> {
                val book = input as BookFilter
                // Cases 0 and 2 launch the same sync and differ only in the final argument, 1
                // versus 0.
                scope.launch(Dispatchers.IO, block = ReaderSyncCoroutine(frameTitle, book, database, null, 1))
                return Unit
            }

            2 -> {
                val book = input as BookFilter
                scope.launch(Dispatchers.IO, block = ReaderSyncCoroutine(frameTitle, book, database, null, 0))
                return Unit
            }

            3 -> {
                val deleteBookId = input as Long
                scope.launch(Dispatchers.IO, block = BookDeletionJob(frameTitle, deleteBookId, database, null))
                return Unit
            }

            else -> throw IllegalStateException("ActivityResultHandler kind $caseIndex")
        }
}
