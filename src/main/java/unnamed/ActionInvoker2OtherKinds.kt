package unnamed

import com.brabenia.reader.app.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BookEntity

/*
 * Kinds 0, 2 and the else branch of [ActionInvoker2.invoke], moved unchanged out of
 * ActionInvoker2.kt (in the build with kind 1, the manage-libraries rename, and kind 3, the shelf
 * rename) until ReadCacheCoroutine and ResumableDatabaseLoad compile; then the class's `else -> throw` becomes
 * `else -> invokeOtherKind(o, o1)`.
 */
internal fun ActionInvoker2.invokeOtherKind(o: Any?, o1: Any?) {
        when (kind.toInt()) {
            // Kinds 0 and 2 run the same cache task and differ only in its last argument, 1 versus
            // 0.
            0 -> {
                val jx1 = o as BookEntity
                val s = o1 as String
                val s1 = MainActivity.lastOpenedTitle
                scope.launch(Dispatchers.IO) {
                    ReadCacheCoroutine(database, jx1, s, 1).run()
                }
            }

            2 -> {
                val jx1 = o as BookEntity
                val s = o1 as String
                val s1 = MainActivity.lastOpenedTitle
                scope.launch(Dispatchers.IO) {
                    ReadCacheCoroutine(database, jx1, s, 0).run()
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
