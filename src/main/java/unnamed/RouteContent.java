/*
 * Wraps one route's screen as a composable lambda of (Composer, changed flags). The constructor
 * captures the route together with the activity, settings, database, coroutine scope, launcher and
 * the shared UI state holders. Each invoke either skips its group or forwards all of them, plus
 * the composer, to the static MainActivity.renderRoute. The fields are final, so the captured
 * references stay fixed after construction. The MutableState and State holders are shared objects,
 * so a screen reads their current values on every recomposition, while the plain boolean keeps the
 * value it was built with.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.brabenia.reader.app.MainActivity;
import com.brabenia.reader.database.AppDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The composable content ReaderNavContent hands its saveable-state holder for one route: it draws
 * that route's screen through MainActivity.renderRoute, passing the route and every held value on
 * in renderRoute's parameter order (the same order ReaderNavContent holds them in).
 */
public final class RouteContent implements Function2 {
    /**
     * The route whose screen this instance draws; renderRoute receives it first, ahead of the
     * activity.
     */
    public final Route route;
    /**
     * renderRoute is static, so the activity reaches it as an ordinary argument rather than as a
     * receiver.
     */
    public final MainActivity activity;
    public final AppSettings stateHolder;
    public final Function1 uiState;
    /**
     * A CoroutineScope despite the name; this class only stores and forwards it, and never
     * launches in it or cancels it.
     */
    public final CoroutineScope callbacks;
    public final AppDatabase database;
    public final MutableState dialogState;
    /**
     * A primitive copied at construction; unlike the state holders it does not follow later
     * changes, so renderRoute sees a different value only through a new RouteContent.
     */
    public final boolean wideLayout;
    /**
     * Stored and forwarded only; nothing in this class launches it.
     */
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
     * The one read-only State among the holders; this object gives no way to write it.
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
     * Each argument goes into the field of the same name, and invoke hands the fields on in this
     * same order. Most parameters share the type MutableState, so two of them swapped here or at
     * the call site still compile but give a screen the wrong holder.
     */
    public RouteContent(Route route, MainActivity activity, AppSettings stateHolder, Function1 uiState, CoroutineScope callbacks, AppDatabase database, MutableState dialogState, boolean wideLayout, ManagedActivityResultLauncher windowSize, MutableState bookmarkState, MutableState highlightState, MutableState fontState, MutableState themeState, MutableState marginState, MutableState pageState, MutableState zoomState, MutableState brightnessState, MutableState searchState, MutableState syncState, MutableState downloadState, MutableState importState, MutableState exportState, MutableState sortState, MutableState filterState, MutableState tocState, MutableState noteState, MutableState dictState, MutableState ttsState, MutableState audioState, MutableState shelfState, MutableState coverState, MutableState cacheState, MutableState statsState, MutableState authState, MutableState sourceState, MutableState scanState, MutableState pileState, MutableState cardState, MutableState flipState, MutableState boardState, MutableState evidenceState, MutableState lazyState, State scrollState, MutableState tabState, MutableState wifiState, MutableState opdsState, MutableState onlineState, MutableState repoState, MutableState logState, MutableState readAloudState, MutableState menuState, MutableState overlayState, MutableState pickerState, MutableState readerSettings, MutableState sheetState, MutableState snackState, MutableState toastState) {
        // Plain assignments with no checks: a null argument is stored as it is and only surfaces
        // when renderRoute uses it.
        this.route = route;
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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the Composer and the second the boxed changed-flags Integer;
        // any other types fail with a ClassCastException.
        Composer composer = (Composer) obj;
        // Low two bits 2: nothing changed, so the group is skipped when the composer allows it.
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            // The group's earlier output stays in place, so renderRoute is not called and no field
            // is read.
            composer.skipToGroupEnd();
        } else {
            // The composer goes just before the trailing 0, which passes renderRoute no changed
            // bits for its own parameters, so it treats none of them as known to be unchanged. For
            // example, with obj2 equal to 2 while the composer is not skipping, this call still
            // runs.
            MainActivity.renderRoute(
                    this.route, this.activity, this.stateHolder, this.uiState, this.callbacks, this.database,
                    this.dialogState, this.wideLayout, this.windowSize, this.bookmarkState,
                    this.highlightState, this.fontState, this.themeState, this.marginState, this.pageState,
                    this.zoomState, this.brightnessState, this.searchState, this.syncState,
                    this.downloadState, this.importState, this.exportState, this.sortState, this.filterState,
                    this.tocState, this.noteState, this.dictState, this.ttsState, this.audioState,
                    this.shelfState, this.coverState, this.cacheState, this.statsState, this.authState,
                    this.sourceState, this.scanState, this.pileState, this.cardState, this.flipState,
                    this.boardState, this.evidenceState, this.lazyState, this.scrollState, this.tabState,
                    this.wifiState, this.opdsState, this.onlineState, this.repoState, this.logState,
                    this.readAloudState, this.menuState, this.overlayState, this.pickerState,
                    this.readerSettings, this.sheetState, this.snackState, this.toastState, composer, 0);
        }
        // Function2 must return an Object, so the Kotlin Unit singleton stands for no result.
        return Unit.INSTANCE;
    }
}
