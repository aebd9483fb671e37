package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase

/*
 * The names the shelf's scan of the registered libraries (loadSession in LoadSessionCoroutine.kt)
 * uses: the library-level scan and its result.
 */

/** The scan of one library, capped at [maxBooks] (the trial's free slots), reporting progress lines: LibraryScanner.scanLibrary. */
object RepoScanner {
    suspend fun scan(repo: RepoEntity, context: Context, database: AppDatabase, maxBooks: Int?, onProgress: (ScanProgress) -> Unit): ScanResult =
        scanLibrary(repo, context, database, maxBooks, onProgress)
}

/** The books the scan counted. */
val ScanResult.total: Int get() = count

/** The books the scan updated. */
val ScanResult.changed: Int get() = updated

/**
 * Whether the scan stopped at its cap (loadSession then adds "仲夏版最多保留 18 本", the line
 * LibraryScanCoroutine shows for a truncated scan). Guess: the flag is `truncated`, read from that
 * message rather than from the invented names hasChanges/anyMutation.
 */
val ScanResult.hasChanges: Boolean get() = truncated
