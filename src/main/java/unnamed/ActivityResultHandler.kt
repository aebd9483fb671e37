/*
 * Routes one untyped result to a background job chosen by caseIndex: the input is cast to the type
 * that case expects, a coroutine block is launched on the given scope, and Unit is returned at
 * once without waiting for the job.
 */
package unnamed

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BookEntity

class ActivityResultHandler(val scope: CoroutineScope, val frameTitle: MainActivity, val database: AppDatabase, val caseIndex: Byte) : (Any?) -> Any? {

    override operator fun invoke(input: Any?): Any? {
        // Cases 0 and 2 both launch ReaderSyncCoroutine and differ only in its last argument. Case
        // 1 runs on the scope's own dispatcher rather than IO. Any index above 3 falls to else,
        // and a wrong input type throws ClassCastException before anything is launched.
        when (caseIndex.toInt()) {
            0 -> {
                val book = input as BookEntity
                scope.launch(Dispatchers.IO, block = ReaderSyncCoroutine(frameTitle, book, database, null, 1))
                return Unit
            }

            1 -> {
                val repo = input as RepoEntity
                scope.launch(block = CoroutineTask(repo, frameTitle, database, null, 27))
                return Unit
            }

            2 -> {
                val book = input as BookEntity
                scope.launch(Dispatchers.IO, block = ReaderSyncCoroutine(frameTitle, book, database, null, 0))
                return Unit
            }

            3 -> {
                val deleteBookId = input as Long
                scope.launch(Dispatchers.IO, block = BookDeletionJob(frameTitle, deleteBookId, database, null))
                return Unit
            }

            else -> {
                val bookList = input as List<*>
                scope.launch(Dispatchers.IO, block = BookListSync(frameTitle, bookList, database, null))
                return Unit
            }
        }
    }
}
