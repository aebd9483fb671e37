package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import java.net.URI
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The pieces of the OPDS browse page (ReaderComposeUtils.StatusBanner, route `ib4`: one path of a
 * catalogue library) that have no file in the first commit, written from their calls in
 * StatusBanner, FilterPanelContent, ListScopeContent and ComposableContent stateId 0. The page's
 * load is the first commit's BookInfoLoader (StatusBanner's loader), with the names it calls below.
 */

/** The catalogue library [catalogId]'s client and its root address, as the sync builds them (OpdsFeedLoader.loadLibrary). */
private suspend fun openCatalogue(context: Context, catalogId: Long): Pair<OpdsClient, String> {
    val database = AppDatabase.baseMigration.getInstance(context)
    val repo = database.bookmarkDao().findById(catalogId) ?: error("书库不存在")
    val config = OpdsConfigParser.parse(repo.configJson) ?: error("OPDS 库配置损坏")
    val credentialKey = CredentialStore.keyFor(context, repo.id)
    val resolved = OpdsFeedLoader.resolveEndpoint(repo.id, config, credentialKey)
    return OpdsFeedLoader.buildAuthClient(resolved, credentialKey) to resolved.url
}

/** Fetches [url] into [feedState] and [searchState] (as BookInfoLoader fills both), or the failure's message into [errorState]. */
private suspend fun loadFeed(client: OpdsClient, url: String, feedState: MutableState<Any?>, searchState: MutableState<Any?>, errorState: MutableState<Any?>) {
    runCatching { withContext(Dispatchers.IO) { OpdsClient.fetch(client, url, null, 30).fetch() } }
        .onSuccess { feed ->
            feedState.value = feed
            searchState.value = feed
        }
        .onFailure { errorState.value = it.message ?: it.toString() }
}

/**
 * BookInfoLoader's `BookPathTask(context, catalogId, null, 1)`: the catalogue library [catalogId]'s
 * root address, null when the library or its settings can't be read (the page's load then reports it).
 */
@Suppress("UNUSED_PARAMETER")
fun BookPathTask(context: Context, catalogId: Long, completion: Any?, kind: Int): suspend CoroutineScope.() -> String? =
    { runCatching { openCatalogue(context, catalogId).second }.getOrNull() }

/**
 * BookInfoLoader's `CatalogTask(context, catalogId, path, null, 1)`: the page [path] of catalogue
 * library [catalogId] (its root when blank, a relative path resolved against the root), fetched with
 * the library's stored settings and secret.
 */
@Suppress("UNUSED_PARAMETER")
fun CatalogTask(context: Context, catalogId: Long, path: String?, completion: Any?, kind: Int): suspend CoroutineScope.() -> OpdsFeed = {
    val (client, root) = openCatalogue(context, catalogId)
    OpdsClient.fetch(client, if (path.isNullOrBlank()) root else URI(root).resolve(path).toString(), null, 30).fetch()
}

/** BookInfoLoader's PathNormalizer: a catalogue address with its `.` and `..` segments resolved. */
object PathNormalizer {
    fun normalize(path: String): String = URI(path).normalize().toString()
}

/** StatusBanner's title bar (`SheetHeaderContent(onDismiss, feedState, 1)`): the feed's title (OPDS while loading), the back arrow. */
class SheetHeaderContent(private val onDismiss: () -> Any?, private val feedState: MutableState<Any?>, private val kind: Byte) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        val title = (feedState.value as OpdsFeed?)?.title?.takeIf { it.isNotBlank() } ?: "OPDS"
        ComposeHelpersKt.TitleBar(title, null, { onDismiss() }, false, null, currentComposer, 0, 26)
    }
}

/** The list's item keys (`KeySelectorLambda(4)` a navigation entry, `(5)` a publication, deduplicated by id or title). */
class KeySelectorLambda(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind.toInt()) {
        4 -> (item as OpdsNavigation).let { "nav:${it.href}|${it.title}" }
        else -> (item as OpdsPublication).let { "pub:${it.id ?: it.metadata.title}" }
    }
}

/** The list's content types (`ItemKeyLambda(items, 5)` navigation, `(items, 6)` publications). */
class ItemKeyLambda(private val items: List<*>, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = if (kind.toInt() == 5) "navigation" else "publication"
}

/** A navigation entry's row (`ItemContentLambda(1, onSelect, items)`): its title; a tap opens its path (BookTaskLambda kind 6). */
class ItemContentLambda(private val kind: Byte, private val onSelect: (Any?) -> Any?, private val items: List<*>) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer) {
        val entry = items[index] as OpdsNavigation
        ComposeHelpersKt.SettingsItem(entry.title ?: entry.href, null, null, null, null, { onSelect(entry.href) }, true, true, 0L, true, currentComposer, 0, 282)
    }
}

/**
 * A publication's row (`ItemContentLambda2(items, rootState, onOpen, catalogId, 1)`): its title and
 * authors; a tap opens it in the reader through onOpen (renderRoute's route push, ql2 kind 4).
 * [rootState] is BookInfoLoader's normalized root address; the tap reads the library's own.
 */
class ItemContentLambda2(
    private val items: List<*>,
    private val rootState: MutableState<Any?>,
    private val onOpen: (Any?) -> Any?,
    private val catalogId: Long,
    private val kind: Byte,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer) {
        val publication = items[index] as OpdsPublication
        val context = LocalContext.current
        val tapScope = rememberCoroutineScope()
        val open = { tapScope.launch { runCatching { publicationRoute(context, catalogId, publication) }.getOrNull()?.let { onOpen(it) } }; Unit }
        ComposeHelpersKt.SettingsItem(publication.metadata.title, null, publication.metadata.authors.joinToString("、").ifEmpty { null }, null, null, open,
            false, true, 0L, true, currentComposer, 0, 282)
    }
}

/**
 * A tapped publication's reader route: the publication kept as the sync keeps it (OpdsFeedLoader.upsertFeed,
 * the catalogue's root as its base; no book is added), then read from the catalogue as a synced book is
 * (`opds://{library}/publication/{key}`: its acquisition file through OpdsSourceFactory). Null when it
 * has nothing to read.
 */
private suspend fun publicationRoute(context: Context, catalogId: Long, publication: OpdsPublication): ReaderRoute? = withContext(Dispatchers.IO) {
    val database = AppDatabase.baseMigration.getInstance(context)
    val repo = database.bookmarkDao().findById(catalogId) ?: return@withContext null
    val root = openCatalogue(context, catalogId).second
    val feed = OpdsFeed(OpdsVersion.OPDS_1, root, null, null, null, null, ArrayList<OpdsLink>(), ArrayList<OpdsPublication>(), ArrayList<OpdsNavigation>(), ArrayList<OpdsGroup>(), ArrayList<Any>(), 0x610)
    val stored = OpdsFeedLoader.upsertFeed(database.historyDao(), repo, feed, publication, "", root, System.currentTimeMillis(), null, 0).second
        ?: return@withContext null
    ReaderRoute(UriRequest(Uri.parse("opds://$catalogId/publication/${stored.publicationKey}"), stored.title, null, null), null)
}

/**
 * The search field's submit (`FieldSubmitHandler(catalogId, scope, searchState, textState, feedState,
 * errorState, context)`): the feed's search template (`{searchTerms}`) filled with the text and
 * loaded in place of the page.
 */
class FieldSubmitHandler(
    private val catalogId: Long,
    private val scope: CoroutineScope,
    private val searchState: MutableState<Any?>,
    private val textState: MutableState<Any?>,
    private val feedState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val context: Context,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(actions: KeyboardActionScope) {
        val template = (searchState.value as OpdsFeed?)?.links?.firstOrNull { it.hasRel("search") }?.href ?: return
        val text = (textState.value as String?)?.trim().orEmpty()
        if (text.isEmpty() || !template.contains("{searchTerms}")) return
        scope.launch {
            val (client, root) = runCatching { openCatalogue(context, catalogId) }.getOrElse {
                errorState.value = it.message ?: it.toString()
                return@launch
            }
            val url = runCatching {
                URI(root).resolve(template.replace("{searchTerms}", URLEncoder.encode(text, "UTF-8")).replace(Regex("\\{[^{}]*\\?\\}"), "")).toString()
            }.getOrElse {
                errorState.value = it.message ?: it.toString()
                return@launch
            }
            loadFeed(client, url, feedState, searchState, errorState)
        }
    }
}

/** ComposableContent stateId 0's field settings (`new InputOptions(119)`, `new InputActions(47, submit)`, `ComposeHelper.fieldLabel`). */
object OpdsSearchField {
    @JvmStatic
    fun options(): KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)

    @JvmStatic
    fun actions(submit: (KeyboardActionScope) -> Unit): KeyboardActions = KeyboardActions(onSearch = submit)

    @JvmField
    val label: Function2<Composer, Int, Unit> = { composer: Composer, _: Int -> runComposable(composer) { Text("搜索") } }
}

/** BookTaskLambda kind 6's `MainActivity.openScreen(nav, pending, stack, route)`: the route pushed. */
@Suppress("UNCHECKED_CAST")
fun MainActivity.Companion.openScreen(nav: MutableState<*>, pending: MutableState<*>, stack: MutableState<*>, route: Route) =
    MainActivity.pushRoute(nav as MutableState<Any?>, pending as MutableState<Any?>, stack as MutableState<Any?>, route)
