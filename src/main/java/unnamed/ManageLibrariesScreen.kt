package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner

/*
 * The manage-libraries route (`ab4`) of MainActivity.renderRoute: the screen `ba2.b` around
 * LibrarySections and the two lambdas its branch builds (`am2`, `ni`), none of which has a file
 * in the first commit; written from the branch's call and the pieces the screen is made of.
 */

private class LibrariesAction(private val block: () -> Any?) : NoArgAction {
    override fun invoke(): Any? = block()
}

/**
 * `ba2.b(repos, importing, looseFiles, hintDismissed, dismissHint, goBack, addLocal, addRemote,
 * remove, scanAll, wifiImport, rename, scanOne, openRoute, edit, nameRule, composer, changed)`:
 * the title bar "漫画库" (the screen's entry in the settings root) over LibrarySections (the "WiFi
 * 导入" row, the local libraries with the loose-files notice and its "不再提示", the all-files
 * access item, kept current on each resume by StoragePermissionObserver, the remote libraries).
 * A tapped library opens its sheet (BookDetailContent kind 0), whose rows hand the library to the
 * callbacks: OPDS browse (the catalogue's route), edit, folder-name rule, scan; its rename and
 * remove items open the dialogs below, which save through `rename(library, name)` and
 * `remove(library)`. (Which callback stands for which row is worked out from what each one
 * captures in MainActivity: `remove` launches the library's removal, `nameRule` fills the
 * states renderApp's rule editor, MangaInfoEditor.ChoiceRow, opens on.)
 */
object ManageLibrariesScreen {
    /**
     * `ba2.n0(context, uri)` (MainActivity.removeSourceBooks): gives up the read and write access
     * to a library's folder that the folder picker took; true once it is released.
     */
    @JvmStatic
    fun n0(context: Context, uri: Uri): Boolean {
        context.contentResolver.releasePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return true
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun b(
        repos: List<*>?,
        importing: Boolean,
        looseFiles: Int,
        hintDismissed: Boolean,
        dismissHint: () -> Any?,
        onBack: () -> Any?,
        addLocal: () -> Any?,
        addRemote: () -> Any?,
        remove: (Any?) -> Any?,
        scanAll: () -> Any?,
        wifiImport: () -> Any?,
        rename: (Any?, Any?) -> Any?,
        scanOne: (Any?) -> Any?,
        openRoute: (Any?) -> Any?,
        edit: (Any?) -> Any?,
        nameRule: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        val context = LocalContext.current
        val selection = remember { mutableStateOf<Any?>(null) }
        val renaming = remember { mutableStateOf<Any?>(null) }
        val removing = remember { mutableStateOf<Any?>(null) }
        val accessGranted = remember { mutableStateOf<Any?>(false) }
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        DisposableEffect(lifecycle) {
            val observer = StoragePermissionObserver(accessGranted, 0)
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
        // A system Back leaves the screen as the title bar's arrow does.
        BackHandler { onBack() }
        Scaffold(topBar = { ComposeHelpersKt.TitleBar("漫画库", null, onBack, false, null, currentComposer, 6, 26) }) { padding ->
            LibrarySections(
                ArrayList(repos.orEmpty()), hintDismissed, looseFiles, LibrariesAction(wifiImport), LibrariesAction(dismissHint), selection,
                LibrariesAction(addLocal), importing, LibrariesAction(scanAll), context, accessGranted, LibrariesAction(addRemote),
            ).invoke(padding.calculateTopPadding(), currentComposer, 0)
        }
        val library = selection.value as RepoEntity?
        if (library != null) {
            ModalBottomSheet(onDismissRequest = { selection.value = null }) {
                BookDetailContent(
                    library, { repo: Any? -> openRoute(OpdsBrowseRoute((repo as RepoEntity).id, null)) }, edit, nameRule, scanOne,
                    selection, renaming, removing, 0,
                ).invoke(this, currentComposer, 0)
            }
        }
        val renamed = renaming.value as RepoEntity?
        if (renamed != null) RenameDialog(renamed, renaming, rename)
        val removed = removing.value as RepoEntity?
        if (removed != null) {
            AlertDialog(
                onDismissRequest = { removing.value = null },
                confirmButton = {
                    TextButton(onClick = {
                        removing.value = null
                        remove(removed)
                    }) { Text("移除") }
                },
                dismissButton = { TextButton(onClick = { removing.value = null }) { Text("取消") } },
                title = { Text("移除") },
                text = { Text(removed.name) },
            )
        }
    }

    @androidx.compose.runtime.Composable
    private fun RenameDialog(library: RepoEntity, renaming: MutableState<Any?>, rename: (Any?, Any?) -> Any?) {
        val name = remember(library) { mutableStateOf(library.name) }
        AlertDialog(
            onDismissRequest = { renaming.value = null },
            confirmButton = {
                TextButton(enabled = name.value.isNotBlank(), onClick = {
                    renaming.value = null
                    rename(library, name.value.trim())
                }) { Text("保存") }
            },
            dismissButton = { TextButton(onClick = { renaming.value = null }) { Text("取消") } },
            title = { Text("重命名") },
            text = { OutlinedTextField(name.value, { name.value = it }, label = { Text("名称") }, singleLine = true) },
        )
    }
}

/** `am2(prefs, hintDismissed, 0)`: "不再提示" on the loose-files notice: stored, so the notice stays hidden. */
fun dismissLooseFilesHint(prefs: AppSettings, state: MutableState<Any?>, kind: Byte): () -> Any? = {
    prefs.prefs.edit().putBoolean("loose_files_hint_dismissed", true).apply()
    state.value = true
    Unit
}

/** `ni(startImport, 5)`: the local libraries' "扫描": scans every library (startImport with no library id). */
fun scanAllLibraries(startImport: (Any?) -> Any?, kind: Byte): () -> Any? = {
    startImport(null)
    Unit
}
