package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import unnamed.PerfTrace as LoadTimer

class BookshelfLoadCoroutine(
    val database: AppDatabase,
    val liveData: MutableState<*>,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    // The form its callers use (MainActivity's `ic1(database, state, null, kind)`, PageGrid): the
    // coroutine's completion comes third and is not kept.
    constructor(database: AppDatabase, liveData: MutableState<*>, completion: Any?, kind: Byte) : this(database, liveData, kind)

    /**
     * Kinds 0 to 3 run a timed one-shot query with the same mode number under its own label. Any
     * other kind keeps observing bookmarks instead.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> LoadTimer.measure(
                "\u8c03\u67e5\u677f\u4e66\u7b7e\u5217\u8868",
                BookshelfQuery(database, liveData, null, 0),
            )
            1 -> LoadTimer.measure(
                "\u4e66\u67b6\u52a0\u8f7d\uff08\u4e66\u67b6\u5217\u8868\uff09",
                BookshelfQuery(database, liveData, null, 1),
            )
            2 -> LoadTimer.measure(
                "\u4e66\u67b6\u52a0\u8f7d\uff08\u9690\u85cf\u4e66\u67b6\u6210\u5458\uff09",
                BookshelfQuery(database, liveData, null, 2),
            )
            3 -> LoadTimer.measure(
                "\u62fe\u5149\u4e66\u7b7e\u5217\u8868",
                BookshelfQuery(database, liveData, null, 3),
            )
            // The else branch stands unchanged in BookshelfLoadCoroutineOtherKinds.kt (out of the build).
            else -> throw IllegalStateException("BookshelfLoadCoroutine kind $kind")
        }
    }
}
