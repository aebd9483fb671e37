package unnamed

import android.content.Context
import android.database.SQLException
import android.widget.Toast
import androidx.compose.runtime.withFrameMillis
import com.brabenia.reader.app.MainActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Each kind casts owner, payload or p1 to the type its branch expects, so passing the wrong pair
 * for a kind throws ClassCastException.
 * Its kind 6 was a copy of room's invalidation check: it stands unchanged in
 * ChapterCacheCoroutineRoomKind.kt, out of the build.
 */
internal class ChapterCacheCoroutine(
    kind: Byte, owner: Any?, payload: Any?,
) : suspend (CoroutineScope) -> Unit {
    private val kind: Byte
    private val owner: Any?
    private val payload: Any?

    init {
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    /** BookOpenWithPasswordCoroutine's form of the constructor (the completion is the shrunk build's, always null). */
    constructor(owner: Any?, payload: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) : this(kind, owner, payload)

    /** The form ReaderActionLambda2 kind 20 uses (the Wi-Fi upload page's folder pick: kind 7). */
    constructor(owner: Any?, payload: Any?, kind: Byte) : this(kind, owner, payload)

    override suspend fun invoke(p1: CoroutineScope) {
        when (kind.toInt()) {
            4 -> {
                val bookId = payload as String
                val db = owner as com.brabenia.reader.database.AppDatabase
                val bookDao = db.bookDao().findById(bookId)
                // A missing book or one already marked encrypted is left untouched.
                if (bookDao != null && !bookDao.encrypted) db.bookDao().markEncrypted(bookId)
                return Unit
            }
            // Kind 7: every library's writable flag checked again (after a folder pick on the Wi-Fi
            // upload page) into WifiImportServer.uploadStatus, as the page's own effect does.
            7 -> {
                val dao = (owner as com.brabenia.reader.database.AppDatabase).bookmarkDao()
                val rolls = dao.all()
                // Cleanup is skipped when there are no rolls. The application context is passed so
                // the IO work holds no reference to the activity.
                if (rolls.isNotEmpty()) {
                    val activity = payload as Context
                    val appContext = activity.applicationContext
                    withContext(Dispatchers.IO) {
                        (FileCleanupCoroutine(rolls, appContext, null, 1) as suspend CoroutineScope.() -> Any?).invoke(this)
                    }
                }
                return Unit
            }
            // The other kinds stand unchanged in ChapterCacheCoroutineOtherKinds.kt (out of the build).
            else -> throw IllegalStateException("ChapterCacheCoroutine kind $kind")
        }
    }
}
