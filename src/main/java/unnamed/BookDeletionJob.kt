package unnamed

import android.content.Context
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.io.File

/** 按 [kind] 执行书架/书籍的数据库操作；kind 1 同时删除书架封面文件。 */
internal class BookDeletionJob(
    val database: AppDatabase,
    val id: Long,
    val target: Any?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Uses kind 1, with the activity as target.
     */
    constructor(activity: MainActivity, id: Long, database: AppDatabase) : this(database, id, activity, 1)

    /** The form ActivityResultHandler kind 3 builds, with the (unused) continuation of the shrunk coroutine's constructor. */
    @Suppress("UNUSED_PARAMETER")
    constructor(activity: MainActivity, id: Long, database: AppDatabase, completion: Any?) : this(activity, id, database)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> database.shelfDao().updateShelfName(target as String, id)
            1 -> {
                val context: Context = target as Context
                val filesDir = context.filesDir
                val cacheDir = context.cacheDir
                val coversDir = File(filesDir, "covers")
                if (cacheDir != null) {
                    File(cacheDir, "thumbs")
                }
                File(coversDir, "chapters")
                val shelvesDir = File(coversDir, "shelves")
                File(coversDir, "bookmarks")
                // The shelf cover is filesDir/covers/shelves/<id>.webp. It is removed before the
                // shelf row.
                if (File(shelvesDir, "$id.webp").exists()) {
                    File(shelvesDir, "$id.webp").delete()
                }
                database.shelfDao().deleteShelf(id)
            }
            // Kind 2 and the else branch stand unchanged in BookDeletionJobOtherKinds.kt (out of the build).
            else -> throw IllegalStateException("BookDeletionJob kind $kind")
        }
    }

    /** Runs the job in the caller's coroutine (ActionInvoker2 kind 3 launches it on IO). */
    suspend fun run() = coroutineScope { invoke(this) }
}
