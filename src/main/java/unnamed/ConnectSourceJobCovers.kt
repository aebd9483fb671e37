package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException

// ConnectSourceJob.loadCover (a warm-up capped at 20 s, then a book's cover migrated or decoded),
// moved unchanged out of the merged ConnectSourceJob.kt (whose other members add an SMB or WebDAV
// library); its declaration line became an extension of the class. Nothing calls it yet, and its
// task classes have no file: it stays out of the build.

    suspend fun ConnectSourceJob.loadCover(context: Context, database: AppDatabase, name: String, options: WarmUpTarget) {
        // Warm-up is capped at 20 s. A timeout or any failure is swallowed so cover loading still
        // runs.
        try {
            withTimeout(20000, WarmUpTask(options, null, 1))
        } catch (e: CancellationException) {
        } catch (e: Throwable) {
        }
        try {
            val coverCache = CoverCache(context)
            val book = withContext(Dispatchers.IO, QueryBookTask(database, name, null, 2))
            if (book != null) run {
                // A blank cover path is passed as null.
                val prefix = book.coverPath.let { if (it.isBlank()) null else it }
                // Decoding runs only when migrateCover returns null.
                if (coverCache.migrateCover(name, prefix) == null) {
                    withContext(Dispatchers.IO, DecodeCoverTask(null, context, database, name, true))
                }
            }
        } catch (e: Throwable) {
        }
    }
