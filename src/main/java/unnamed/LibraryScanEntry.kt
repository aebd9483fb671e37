package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase

/*
 * The capped library scan under the names LibraryScanCoroutine (LibraryScanner.scan) and
 * LibrarySyncJob (ScanOptions.runScan) call: LibraryScanner.scanLibrary. Comes into the build with
 * LibraryScanner.kt.
 */

/** Scans [library] capped at [maxBooks] books (the trial's free slots; null without a cap). */
suspend fun LibraryScanner.scan(context: Context, db: AppDatabase, library: RepoEntity, maxBooks: Int?): ScanResult =
    scanLibrary(library, context, db, maxBooks)

/** LibrarySyncJob's name for the capped scan. */
object ScanOptions {
    suspend fun runScan(context: Context, db: AppDatabase, library: RepoEntity, allowed: Int?): ScanResult =
        scanLibrary(library, context, db, allowed)

    /** BookshelfRefresher's name for it: the rescan of the library a Wi-Fi upload went to. */
    suspend fun scanBook(context: Context, db: AppDatabase, library: RepoEntity, allowed: Int?): ScanResult =
        runScan(context, db, library, allowed)
}
