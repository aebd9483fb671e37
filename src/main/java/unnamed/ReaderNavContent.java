/*
 * Renders one navigation destination: invoke receives a Route and a Composer, derives a string key
 * from the route's type and identifying fields, and composes a RouteContent inside the
 * saveable-state holder under that key. The constructor captures the activity, settings, database,
 * coroutine scope, launcher and dozens of MutableState objects once. Every call forwards them
 * unchanged, together with the route, to a new RouteContent. Because saved UI state is scoped by
 * key, destinations with equal keys share saved state while different ids keep separate state. The
 * first argument of invoke is never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import com.brabenia.reader.app.MainActivity;
import com.brabenia.reader.database.AppDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;

public final class ReaderNavContent implements FourArgFunction {
    /**
     * Provides SaveableStateProvider, which saves and restores composable state per key; invoke
     * uses it to give each route key its own saved state.
     */
    public final SaveableStateHolder navigator;
    public final MainActivity activity;
    public final AppSettings stateHolder;
    public final Function1 uiState;
    public final CoroutineScope callbacks;
    public final AppDatabase database;
    public final MutableState dialogState;
    /**
     * A plain boolean captured at construction, so a different value needs a new instance rather
     * than a recomposition.
     */
    public final boolean wideLayout;
    public final ManagedActivityResultLauncher windowSize;
    public final MutableState bookmarkState;
    public final MutableState highlightState;
    public final MutableState fontState;
    public final MutableState themeState;
    public final MutableState marginState;
    public final MutableState pageState;
    public final MutableState zoomState;
    public final MutableState brightnessState;
    public final MutableState searchState;
    public final MutableState syncState;
    public final MutableState downloadState;
    public final MutableState importState;
    public final MutableState exportState;
    public final MutableState sortState;
    public final MutableState filterState;
    public final MutableState tocState;
    public final MutableState noteState;
    public final MutableState dictState;
    public final MutableState ttsState;
    public final MutableState audioState;
    public final MutableState shelfState;
    public final MutableState coverState;
    public final MutableState cacheState;
    public final MutableState statsState;
    public final MutableState authState;
    public final MutableState sourceState;
    public final MutableState scanState;
    public final MutableState pileState;
    public final MutableState cardState;
    public final MutableState flipState;
    public final MutableState boardState;
    public final MutableState evidenceState;
    public final MutableState lazyState;
    /**
     * Declared as read-only State although the constructor receives a MutableState; RouteContent
     * gets it through this narrower type.
     */
    public final State scrollState;
    public final MutableState tabState;
    public final MutableState wifiState;
    public final MutableState opdsState;
    public final MutableState onlineState;
    public final MutableState repoState;
    public final MutableState logState;
    public final MutableState readAloudState;
    public final MutableState menuState;
    public final MutableState overlayState;
    public final MutableState pickerState;
    public final MutableState readerSettings;
    public final MutableState sheetState;
    public final MutableState snackState;
    public final MutableState toastState;

    /**
     * Stores each reference as given without wrapping it, so the caller and RouteContent observe
     * the same MutableState instances.
     */
    public ReaderNavContent(SaveableStateHolder navigator, MainActivity activity, AppSettings stateHolder, Function1 uiState, CoroutineScope callbacks, AppDatabase database, MutableState dialogState, boolean wideLayout, ManagedActivityResultLauncher windowSize, MutableState bookmarkState, MutableState highlightState, MutableState fontState, MutableState themeState, MutableState marginState, MutableState pageState, MutableState zoomState, MutableState brightnessState, MutableState searchState, MutableState syncState, MutableState downloadState, MutableState importState, MutableState exportState, MutableState sortState, MutableState filterState, MutableState tocState, MutableState noteState, MutableState dictState, MutableState ttsState, MutableState audioState, MutableState shelfState, MutableState coverState, MutableState cacheState, MutableState statsState, MutableState authState, MutableState sourceState, MutableState scanState, MutableState pileState, MutableState cardState, MutableState flipState, MutableState boardState, MutableState evidenceState, MutableState lazyState, MutableState scrollState, MutableState tabState, MutableState wifiState, MutableState opdsState, MutableState onlineState, MutableState repoState, MutableState logState, MutableState readAloudState, MutableState menuState, MutableState overlayState, MutableState pickerState, MutableState readerSettings, MutableState sheetState, MutableState snackState, MutableState toastState) {
        this.navigator = navigator;
        this.activity = activity;
        this.stateHolder = stateHolder;
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.database = database;
        this.dialogState = dialogState;
        this.wideLayout = wideLayout;
        this.windowSize = windowSize;
        this.bookmarkState = bookmarkState;
        this.highlightState = highlightState;
        this.fontState = fontState;
        this.themeState = themeState;
        this.marginState = marginState;
        this.pageState = pageState;
        this.zoomState = zoomState;
        this.brightnessState = brightnessState;
        this.searchState = searchState;
        this.syncState = syncState;
        this.downloadState = downloadState;
        this.importState = importState;
        this.exportState = exportState;
        this.sortState = sortState;
        this.filterState = filterState;
        this.tocState = tocState;
        this.noteState = noteState;
        this.dictState = dictState;
        this.ttsState = ttsState;
        this.audioState = audioState;
        this.shelfState = shelfState;
        this.coverState = coverState;
        this.cacheState = cacheState;
        this.statsState = statsState;
        this.authState = authState;
        this.sourceState = sourceState;
        this.scanState = scanState;
        this.pileState = pileState;
        this.cardState = cardState;
        this.flipState = flipState;
        this.boardState = boardState;
        this.evidenceState = evidenceState;
        this.lazyState = lazyState;
        this.scrollState = scrollState;
        this.tabState = tabState;
        this.wifiState = wifiState;
        this.opdsState = opdsState;
        this.onlineState = onlineState;
        this.repoState = repoState;
        this.logState = logState;
        this.readAloudState = readAloudState;
        this.menuState = menuState;
        this.overlayState = overlayState;
        this.pickerState = pickerState;
        this.readerSettings = readerSettings;
        this.sheetState = sheetState;
        this.snackState = snackState;
        this.toastState = toastState;
    }

    /**
     * Called with an unused first argument, the Route, the Composer and the changed flags; returns
     * Unit after skipping or composing, and null only for an unrecognised route.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Route route = (Route) obj2;
        Composer composer = (Composer) obj3;
        int flags = (Integer) obj4;
        String tag = MainActivity.lastOpenedTitle;
        // If bits 0x30 are clear, the route's change state is not yet known, so the composer is
        // asked (changedInstance when 0x40 is set, changed otherwise), and 32 is set for changed
        // or 16 for unchanged. Skipping needs the 0x91 mask to give 144. For flags 0x80 with an
        // unchanged route, 0x80|16 = 0x90 and 0x90 & 0x91 = 144, so composition is skipped when
        // the composer allows. With a changed route, 0x80|32 = 0xA0 masks to 0x80 and the body
        // runs.
        if ((((flags & 0x30) == 0 ? flags | (((flags & 0x40) == 0 ? composer.changed(route) : composer.changedInstance(route)) ? 32 : 16) : flags)
                & 0x91) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each route gets its own saveable-state key
            String key;
            // Types are tested in order and the first match sets the key; fixed screens use a
            // constant, while parameterised ones add their id so each instance keeps separate
            // state.
            if (route instanceof LibraryRoute) {
                key = "Library";
            } else if (route instanceof DetailRoute) {
                key = StringConcat.join("Detail-", ((DetailRoute) route).id);
            } else if (route instanceof SettingsRoute) {
                key = "Settings";
            } else if (route instanceof AppSettingsRoute) {
                key = "AppSettings";
            } else if (route instanceof LabsRoute) {
                key = "Labs";
            } else if (route instanceof ReaderSettingsRoute) {
                key = "ReaderSettings";
            } else if (route instanceof LibrariesRoute) {
                key = "Libraries";
            } else if (route instanceof OpdsBrowseRoute) {
                OpdsBrowseRoute opdsBrowseRoute = (OpdsBrowseRoute) route;
                long catalogId = opdsBrowseRoute.catalogId;
                String path = opdsBrowseRoute.path;
                // A null path becomes empty: catalogId 7 with path null gives "OpdsBrowse-7-", and
                // with path "a/b" gives "OpdsBrowse-7-a/b".
                key = "OpdsBrowse-" + catalogId + "-" + (path == null ? "" : path);
            } else if (route instanceof FilterRoute) {
                key = "Filter";
            } else if (route instanceof WifiImportRoute) {
                key = "WifiImport";
            } else if (route instanceof CardShelfRoute) {
                key = "CardShelf";
            } else if (route instanceof FlipShelfRoute) {
                key = "FlipShelf";
            } else if (route instanceof MemoryBoardRoute) {
                key = "MemoryBoard";
            } else if (route instanceof EvidenceBoardRoute) {
                key = "EvidenceBoard";
            } else if (route instanceof LazyShelfRoute) {
                key = "LazyShelf";
            } else if (route instanceof BookPileRoute) {
                key = "BookPile";
            } else if (route instanceof StorageAnalysisRoute) {
                key = "StorageAnalysis";
            } else if (route instanceof OnlineSourcesRoute) {
                key = "OnlineSources";
            } else if (route instanceof OnlineScanRoute) {
                key = "OnlineScan";
            } else if (route instanceof RepoScanRoute) {
                key = "RepoScan";
            } else if (route instanceof OnlineBrowseRoute) {
                key = LongText.withPrefix(((OnlineBrowseRoute) route).sourceId, "OnlineBrowse-");
            } else if (route instanceof OnlineDetailRoute) {
                OnlineDetailRoute onlineDetailRoute = (OnlineDetailRoute) route;
                // The book part is its hashCode, so two books with equal hash codes on the same
                // source map to the same key and share saved state.
                key = "OnlineDetail-" + onlineDetailRoute.sourceId + "-" + onlineDetailRoute.book.hashCode();
            } else if (route instanceof OnlineDownloadsRoute) {
                key = "OnlineDownloads-".concat(((OnlineDownloadsRoute) route).sourceId);
            } else if (route instanceof SrRenderRoute) {
                key = StringConcat.join("SrRender-", ((SrRenderRoute) route).id);
            } else if (route instanceof SrQueueRoute) {
                key = "SrQueue";
            } else if (route instanceof BookCacheRoute) {
                key = StringConcat.join("BookCache-", ((BookCacheRoute) route).bookId);
            } else if (route instanceof ShelfRoute) {
                key = LongText.withPrefix(((ShelfRoute) route).shelfId, "Shelf-");
            } else if (route instanceof ReaderRoute) {
                // The key follows the book's hashCode, so a book whose hash code differs gets
                // fresh saved state rather than the earlier one.
                key = IntText.withPrefix(((ReaderRoute) route).book.hashCode(), "Reader-");
            } else if (route instanceof BookmarksRoute) {
                String bookId = ((BookmarksRoute) route).bookId;
                // A null bookId maps to "Bookmarks-all", keeping the all-books list separate from
                // any single book's list.
                key = "Bookmarks-".concat(bookId == null ? "all" : bookId);
            } else {
                // Any other Route subtype reaches this branch; if MissingBranch.fail returns,
                // invoke returns null instead of Unit and nothing is composed.
                MissingBranch.fail();
                return null;
            }
            // A fresh RouteContent carrying the route and every captured field is built on each
            // composing pass and wrapped as a composable lambda under a fixed group key.
            // SaveableStateProvider then composes it, so its saveable values are stored under key
            // and restored when the same key is composed again.
            this.navigator.SaveableStateProvider(key, (Function2) ComposableLambdas.create(-314966883,
                    new RouteContent(route, this.activity, this.stateHolder, this.uiState, this.callbacks, this.database,
                    this.dialogState, this.wideLayout, this.windowSize, this.bookmarkState, this.highlightState,
                    this.fontState, this.themeState, this.marginState, this.pageState, this.zoomState,
                    this.brightnessState, this.searchState, this.syncState, this.downloadState, this.importState,
                    this.exportState, this.sortState, this.filterState, this.tocState, this.noteState, this.dictState,
                    this.ttsState, this.audioState, this.shelfState, this.coverState, this.cacheState, this.statsState,
                    this.authState, this.sourceState, this.scanState, this.pileState, this.cardState, this.flipState,
                    this.boardState, this.evidenceState, this.lazyState, this.scrollState, this.tabState,
                    this.wifiState, this.opdsState, this.onlineState, this.repoState, this.logState,
                    this.readAloudState, this.menuState, this.overlayState, this.pickerState, this.readerSettings,
                    this.sheetState, this.snackState, this.toastState), composer), composer, 48);
        }
        // Both the skipping path and the composing path return Unit.
        return Unit.INSTANCE;
    }
}
