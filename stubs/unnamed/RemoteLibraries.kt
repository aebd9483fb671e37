package unnamed

import android.content.Context

/**
 * Stand-in, until src/main/java/unnamed/RemoteLibraries.kt is in the build (its row in
 * out-of-build.tsv says what it still needs): it holds only the application context that
 * ComicReaderApp registers at start, under the real object's name. It serves no remote library.
 * Delete this file when the real object comes in.
 */
object RemoteLibraries {
    @JvmField
    @Volatile
    var appContext: Context? = null
}
