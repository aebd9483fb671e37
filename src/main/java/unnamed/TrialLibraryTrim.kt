package unnamed

import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * renderApp piece A, the start-up effect `r5(database, coverCache, activity, null, 26)` (the shrunk
 * `r5` kind 26 has no file; written from its one use): keyed on the database, the cover cache and
 * the activity, run once. It starts the trial's trim of the library to its free slots,
 * [TrialLimiter.syncChapters], the first commit's one function over the database and the cover
 * cache, which nothing else calls (the deactivation confirm's text: back to the trial's limits,
 * at most 18 books). What the effect does with the activity no file shows; it is left off.
 */
@Suppress("UNUSED_PARAMETER")
fun trialLibraryTrim(database: AppDatabase, coverCache: CoverCache, activity: Any?, completion: Any?, kind: Byte): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) { TrialLimiter.syncChapters(database, coverCache) }
}
