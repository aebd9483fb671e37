/*
 * A one-argument callback for page turns in the reader screen. It takes a boolean and derives the
 * flag for turnPage from the current tap-zone mode and reading direction. It calls
 * incrementCounter on listState when the toggle is on, then hands all the captured reader state,
 * plus the derived flag, to PageBoundaryRenderer.turnPage. All fields are set once in the
 * constructor and only read in invoke. The state objects are shared with whatever built this
 * callback, so each call sees their current values.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.view.View;

import com.brabenia.reader.database.AppDatabase;

import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ReaderScreenObserver implements Function1 {
    /**
     * Holds the EffectiveReaderSettings that invoke reads on every call; its tapZoneMode and
     * direction decide the flag passed on.
     */
    public final MutableState directionState;
    /**
     * Read on each invoke: when true, the counter step runs before the turn. It is also passed on
     * to turnPage.
     */
    public final MutableState toggleEnabled;
    /**
     * Used only in the counter step and never passed to turnPage.
     */
    public final IntState listState;
    public final IntState pagerState;
    public final MutableState sidebarState;
    public final MutableState toolbarState;
    /**
     * The same array reference is handed to turnPage, not a copy, so both sides see one array.
     */
    public final int[] columnWidths;
    /**
     * Passed to turnPage as the same map instance the constructor received.
     */
    public final Map itemCache;
    public final CoroutineScope scope;
    public final MutableState titleState;
    public final MutableState searchState;
    public final MutableState menuState;
    public final MutableState settingsState;
    public final ReadingSettings theme;
    public final Context context;
    public final MutableState selectionState;
    public final AppDatabase database;
    public final View rootView;
    public final LoadRequest windowInsets;
    public final MutableState sortState;
    public final MutableState filterState;
    public final MutableState dateState;
    public final MutableState pageState;
    public final MutableState bookState;
    public final MutableState chapterState;
    public final MutableState progressState;
    public final MutableState bookmarkState;
    public final IntState highlightState;
    public final MutableState fontSizeState;
    /**
     * A primitive captured at construction, so it keeps that value even if the source setting
     * changes later.
     */
    public final boolean nightMode;
    public final MutableState volumeState;
    public final MutableState brightnessState;
    public final MutableState tocState;
    public final MutableState noteState;
    public final MutableState dictionaryState;
    public final MutableState shareState;
    public final MutableState syncState;
    public final MutableState exportState;
    public final MutableState importState;
    public final IntState undoState;
    public final ChapterProvider historyState;
    public final MutableLongState gestureState;
    public final MutableState lastReadState;
    public final MutableState readerModeState;
    public final MutableState zoomState;
    public final MutableState scrollSpeedState;
    public final MutableState marginState;
    public final MutableState lineSpacingState;

    /**
     * Stores each argument unchanged and checks none of them, so a null state only fails when
     * invoke or turnPage reads it.
     */
    public ReaderScreenObserver(final MutableState directionState, final MutableState toggleEnabled, final IntState listState, final IntState pagerState, final MutableState sidebarState, final MutableState toolbarState, final int[] columnWidths, final Map itemCache, final CoroutineScope scope, final MutableState titleState, final MutableState searchState, final MutableState menuState, final MutableState settingsState, final ReadingSettings theme, final Context context, final MutableState selectionState, final AppDatabase database, final View rootView, final LoadRequest windowInsets, final MutableState sortState, final MutableState filterState, final MutableState dateState, final MutableState pageState, final MutableState bookState, final MutableState chapterState, final MutableState progressState, final MutableState bookmarkState, final IntState highlightState, final MutableState fontSizeState, final boolean nightMode, final MutableState volumeState, final MutableState brightnessState, final MutableState tocState, final MutableState noteState, final MutableState dictionaryState, final MutableState shareState, final MutableState syncState, final MutableState exportState, final MutableState importState, final IntState undoState, final ChapterProvider historyState, final MutableLongState gestureState, final MutableState lastReadState, final MutableState readerModeState, final MutableState zoomState, final MutableState scrollSpeedState, final MutableState marginState, final MutableState lineSpacingState) {
        this.directionState = directionState;
        this.toggleEnabled = toggleEnabled;
        this.listState = listState;
        this.pagerState = pagerState;
        this.sidebarState = sidebarState;
        this.toolbarState = toolbarState;
        this.columnWidths = columnWidths;
        this.itemCache = itemCache;
        this.scope = scope;
        this.titleState = titleState;
        this.searchState = searchState;
        this.menuState = menuState;
        this.settingsState = settingsState;
        this.theme = theme;
        this.context = context;
        this.selectionState = selectionState;
        this.database = database;
        this.rootView = rootView;
        this.windowInsets = windowInsets;
        this.sortState = sortState;
        this.filterState = filterState;
        this.dateState = dateState;
        this.pageState = pageState;
        this.bookState = bookState;
        this.chapterState = chapterState;
        this.progressState = progressState;
        this.bookmarkState = bookmarkState;
        this.highlightState = highlightState;
        this.fontSizeState = fontSizeState;
        this.nightMode = nightMode;
        this.volumeState = volumeState;
        this.brightnessState = brightnessState;
        this.tocState = tocState;
        this.noteState = noteState;
        this.dictionaryState = dictionaryState;
        this.shareState = shareState;
        this.syncState = syncState;
        this.exportState = exportState;
        this.importState = importState;
        this.undoState = undoState;
        this.historyState = historyState;
        this.gestureState = gestureState;
        this.lastReadState = lastReadState;
        this.readerModeState = readerModeState;
        this.zoomState = zoomState;
        this.scrollSpeedState = scrollSpeedState;
        this.marginState = marginState;
        this.lineSpacingState = lineSpacingState;
    }

    @Override
    public final Object invoke(final Object obj) {
        // The argument must be a non-null Boolean; unboxing null throws.
        final boolean reverse = (Boolean) obj;
        // The state is read on each call, so a settings change takes effect on the next turn.
        final EffectiveReaderSettings effectiveReaderSettings = (EffectiveReaderSettings) this.directionState.getValue();
        // The flag is inverted unless the direction is "rtl" and the tap zone mode is not "tb"
        boolean n;
        // Equality is null-safe, so a null tapZoneMode just doesn't match. Examples: mode tb with
        // reverse true gives false; another mode with direction ltr and reverse false gives true;
        // another mode with direction rtl and reverse true gives true.
        if (SharedUtils.objectsEqualNullSafe(effectiveReaderSettings.tapZoneMode, "tb")) {
            if (reverse) {
                n = false;
            } else {
                n = true;
            }
        } else if (!SharedUtils.objectsEqualNullSafe(effectiveReaderSettings.direction, "rtl")) {
            if (reverse) {
                n = false;
            } else {
                n = true;
            }
        } else {
            n = reverse;
        }
        // The toggle's value must be a non-null Boolean for this unboxing.
        if ((Boolean) toggleEnabled.getValue()) {
            // Runs before turnPage, so any change it makes to listState is already in place when
            // the page turns.
            MiscUtils.incrementCounter(1, this.listState);
        }
        // Argument order matters here. toggleEnabled goes in after gestureState rather than at its
        // field position, and the derived flag is the last argument.
        PageBoundaryRenderer.turnPage(this.directionState, this.pagerState, this.sidebarState, this.toolbarState, this.columnWidths, this.itemCache, this.scope, titleState, searchState, menuState, settingsState, theme, context, selectionState, database, rootView, this.windowInsets, sortState, filterState, dateState, pageState, bookState, chapterState, progressState, bookmarkState, highlightState, fontSizeState, nightMode, volumeState, brightnessState, tocState, noteState, dictionaryState, shareState, syncState, exportState, importState, undoState, historyState, gestureState, this.toggleEnabled, lastReadState, readerModeState, zoomState, scrollSpeedState, marginState, lineSpacingState, n);
        // Returns Unit whatever turnPage does; any result it has is not used.
        return Unit.INSTANCE;
    }
}
