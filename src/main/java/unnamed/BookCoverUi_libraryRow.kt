@file:JvmName("BookCoverUi")
@file:JvmMultifileClass
package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// BookCoverUi (manage-libraries part): how a library's address is shown on its sheet.

/**
 * A library's [uri] as BookDetailContent shows it under the library's name: percent-escapes
 * decoded, so a folder picked through the system picker reads as its path
 * ("content://…/tree/primary:Comics") and a server address as typed.
 */
fun formatUri(uri: String): String = Uri.decode(uri)

/**
 * One library's row in the manage-libraries lists (PageListContent3: the local libraries,
 * ReaderOptionsLambda kind 1: the remote ones): its name over its address, with a chevron; a tap
 * runs [onClick] (the callers open the library's sheet).
 */
@Composable
fun ItemSummary(repo: RepoEntity, onClick: () -> Any?) {
    ComposeHelpersKt.SettingsItem(repo.name, null, formatUri(repo.uri), null, null, onClick, true, true, 0L, false,
        currentComposer, 0, 794)
}
