// Names of ReaderCoroutine2 kind 6 (the remote library editor's selection, renderApp's editingRemote) pointed at what serves them.
package unnamed

import android.content.Context

/** The library and its stored password, which renderApp reads back as a Pair. */
typealias RepoLabel = Pair<RepoEntity, String?>

/** `RepoPaths.displayName(activity, repoId)`: the library's stored password (ArchiveNames.libraryName). */
object RepoPaths {
    fun displayName(context: Context, repoId: Long): String? = archiveNamesLibraryName(context, repoId)
}
