package unnamed

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityResultHandler(val scope: CoroutineScope, val frameTitle: MainActivity, val database: AppDatabase, val caseIndex: Byte) : (Any?) -> Any? {

    /**
     * caseIndex fixes the expected input type, and a mismatched input throws ClassCastException.
     * Every branch returns Unit.
     */
    override operator fun invoke(input: Any?): Any? {
        when (caseIndex.toInt()) {
            1 -> {
                val repo = input as RepoEntity
                // Unlike the other cases, this one runs on the scope's own dispatcher, not IO.
                scope.launch(block = CoroutineTask(repo, frameTitle, database, null, 27))
                return Unit
            }

            // The other kinds stand unchanged in ActivityResultHandlerOtherKinds.kt (out of the build).
            0, 2, 3 -> throw IllegalStateException("ActivityResultHandler kind $caseIndex")

            else -> {
                // Any caseIndex above 3 treats the input as a list.
                val bookList = input as List<*>
                scope.launch(Dispatchers.IO, block = BookListSync(frameTitle, bookList, database, null))
                return Unit
            }
        }
    }
}
