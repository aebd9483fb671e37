@file:JvmName("ArchiveNames")
@file:JvmMultifileClass
package unnamed

import android.content.Context

/**
 * Keeps the secret (password) given with new remote library [libraryId] as its stored secret, the
 * "remote_credentials" preference "repo-<id>" that `ArchiveNames.libraryName` reads back and
 * BookCacheClearer removes with the library (ConnectSourceJob after adding an SMB or WebDAV library).
 */
@JvmName("rememberOpened")
fun archiveNamesRememberOpened(libraryId: Long, context: Context, secret: String) {
    context.getSharedPreferences("remote_credentials", Context.MODE_PRIVATE).edit().putString("repo-$libraryId", secret).apply()
}
