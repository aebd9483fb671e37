/*
 * Acts as a two-argument callback whose kind, fixed at construction, picks one database job and
 * launches it in the supplied scope on the IO dispatcher, so invoke returns before the job runs.
 * Kind 1 runs CoverImportJob2 and kind 3 runs BookDeletionJob, and any other kind throws
 * IllegalStateException.
 */
package unnamed

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Database actions started on the IO dispatcher, selected by kind.
class ActionInvoker2(
    internal val scope: CoroutineScope,
    internal val database: AppDatabase,
    internal val kind: Byte,
) : (Any?, Any?) -> Unit {
    override operator fun invoke(o: Any?, o1: Any?) {
        when (kind.toInt()) {
            1 -> {
                // Both arguments are cast before the launch, so a wrong argument type throws
                // ClassCastException in the caller rather than inside the coroutine.
                val j = o as RepoEntity
                val s = o1 as String
                val s1 = MainActivity.lastOpenedTitle
                scope.launch(Dispatchers.IO) {
                    CoverImportJob2(database, j, s, 0x1C).run()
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

            // Kinds 0, 2 and the else branch stand unchanged in ActionInvoker2OtherKinds.kt (out of the build).
            else -> throw IllegalStateException("ActionInvoker2 kind $kind")
        }
    }
}
