@file:JvmName("ArchiveNames")
@file:JvmMultifileClass
package unnamed

import android.content.Context

/**
 * The stored secret (password, token or key) of remote library [libraryId]: the
 * "remote_credentials" preference "repo-<id>", which BookCacheClearer removes with the library;
 * null when none is stored.
 */
@JvmName("libraryName")
fun archiveNamesLibraryName(context: Context, libraryId: Long): String? =
    context.getSharedPreferences("remote_credentials", Context.MODE_PRIVATE).getString("repo-$libraryId", null)
