package unnamed

import java.io.Closeable

/** An opened remote library (RemoteLibraries.openLibrary): lists a folder and opens a file, by path relative to its root. */
interface LibraryBookSource : Closeable {
    /** The children of the folder at [path] ("" the root). */
    suspend fun lookup(path: String): List<RemoteEntry>

    /** The file at [path], for random and sequential reads. */
    suspend fun store(path: String): ReadableResource

    override fun close()
}
