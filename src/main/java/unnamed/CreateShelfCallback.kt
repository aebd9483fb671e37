/*
 * Serves as a name callback that runs addToNewShelf on the IO dispatcher with the database, that
 * name, the currently selected shelf and shelfCount.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BookEntity

class CreateShelfCallback(
    val scope: CoroutineScope,
    val selectedShelf: MutableState<BookEntity?>,
    val database: AppDatabase,
    val shelfCount: IntState
) : (String) -> Unit {
    override fun invoke(name: String) {
        val previousString = MainActivity.lastOpenedTitle
        // The selection is read once per call; when nothing is selected, nothing is launched.
        selectedShelf.value?.let { shelf ->
            scope.launch(Dispatchers.IO) {
                addToNewShelf(database, name, shelf, shelfCount)
            }
       }
    }
}
