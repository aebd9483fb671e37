package unnamed

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BookEntity as BookFilter

// Database actions started on the IO dispatcher, selected by kind.
class ActionInvoker2(
    private val scope: CoroutineScope,
    private val database: AppDatabase,
    private val kind: Byte,
) : (Any?, Any?) -> Unit {
    /**
     * Each kind casts both slots to its own types. A caller passing other types gets a
     * ClassCastException before anything is launched.
     */
    override operator fun invoke(o: Any?, o1: Any?) {
        when (kind.toInt()) {
            // Kinds 0 and 2 run the same cache task and differ only in its last argument, 1 versus
            // 0.
            0 -> {
                val jx1 = o as BookFilter
                val s = o1 as String
                val s1 = MainActivity.lastOpenedTitle
                scope.launch(Dispatchers.IO) {
                    ReadCacheCoroutine(database, jx1, s, 1).run()
                }
            }

            1 -> {
                val j = o as RepoEntity
                val s = o1 as String
                val s1 = MainActivity.lastOpenedTitle
                scope.launch(Dispatchers.IO) {
                    CoverImportJob2(database, j, s, 0x1C).run()
                }
            }

            2 -> {
                val jx1 = o as BookFilter
                val s = o1 as String
                val s1 = MainActivity.lastOpenedTitle
                scope.launch(Dispatchers.IO) {
                    ReadCacheCoroutine(database, jx1, s, 0).run()
                }
            }

            3 -> {
                val longValue = (o as Long)
                val s = o1 as String
                val s1 = MainActivity.lastOpenedTitle
                scope.launch(Dispatchers.IO) {
                    BookDeletionJob(database, longValue, s, 0).run()
                }
            }

            else -> {
                val longValue = (o as Long)
                val booleanValue = (o1 as Boolean)
                val s = MainActivity.lastOpenedTitle
                scope.launch(Dispatchers.IO) {
                    ResumableDatabaseLoad(database, longValue, booleanValue).run()
                }
            }
        }
    }
}
