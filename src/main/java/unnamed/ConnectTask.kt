package unnamed

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import unnamed.NameRuleJson.buildNameRuleJson

/*
 * `ConnectTask(database, library, rule, activity, 2)`: the task ReaderDispatchLambda kind 1 (the
 * folder-name rule dialog's save, MangaInfoEditor.ChoiceRow in renderApp) launches; it has no file
 * in the first commit. Written from that caller: the library's row gets the chosen rule in its
 * config, kept beside the config's other keys as ConnectSourceJob stores a new library's rule
 * (NameRuleJson.buildNameRuleJson), so that its scans name the books by it. The last argument is
 * the kind of the shrunk coroutine class; only this one is called. Guess: the activity was for a
 * message or a rescan that nothing here shows; it is not used.
 */
@Suppress("UNUSED_PARAMETER")
fun ConnectTask(database: AppDatabase, library: RepoEntity, rule: ConnectionType, activity: MainActivity, kind: Int): suspend CoroutineScope.() -> Unit = {
    val dao = database.bookmarkDao()
    val current = dao.findById(library.id) ?: library
    dao.update(RepoEntity(current.id, current.uri, current.name, current.addedAt, current.lastScanAt, current.bookCount, current.type, buildNameRuleJson(current.config, rule)))
}
