package unnamed

import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// applyDatabaseChange, moved unchanged out of UpdateCheckCoroutine.kt (in the build) to go back once
// writeDatabaseChange has a file: see this file's row in out-of-build.tsv.
suspend fun applyDatabaseChange(database: AppDatabase, key: String, flag: Boolean) {
    withContext(Dispatchers.IO) {
        writeDatabaseChange(database, key, flag)
    }
}
