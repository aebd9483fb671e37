/*
 * Callback that turns a page-turn command into reader navigation and reports with a Boolean
 * whether it acted. It does nothing while any loading, paused, syncing, retrying, offline, error
 * or pending state holds, or while there is no content. Otherwise the first two command kinds turn
 * the page on the live page renderer in the session state. The next two hand every piece of reader
 * state held here to a shared navigation routine, differing only in a final flag. All fields are
 * references captured at construction, so the handler always reads the current values of those
 * state holders.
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

public final class ReaderCommandHandler implements Function1 {
    /**
     * Flags that each block any page turn while true. They are read as Boolean, so each one must
     * hold a non-null value.
     */
    public final MutableState loadingState;
    public final MutableState pausedState;
    public final MutableState syncingState;
    public final MutableState retryingState;
    /**
     * Passed to helper checks that decide whether this state blocks a turn. The check is not a
     * plain Boolean read.
     */
    public final MutableState chapterKey;
    public final MutableState bookmarkKey;
    public final MutableState progressKey;
    public final MutableState offlineState;
    public final MutableState errorState;
    /**
     * Any non-null value here blocks page turns.
     */
    public final MutableState pendingAction;
    /**
     * Must hold non-null content before any command is handled.
     */
    public final MutableState contentState;
    /**
     * Holds the current page renderer, or null. The forward and backward commands act on it
     * directly, and it is also passed to the navigation routine.
     */
    public final MutableState sessionState;
    public final MutableState pageRangeState;
    public final MutableState pageCountState;
    /**
     * The array is shared with the caller rather than copied, so changes on either side are seen
     * by both.
     */
    public final int[] pageOffsets;
    public final Map settingsMap;
    public final CoroutineScope layoutConfig;
    public final MutableState fontState;
    public final MutableState themeState;
    public final MutableState brightnessState;
    public final MutableState marginState;
    public final ReadingSettings readerPrefs;
    public final Context appContext;
    public final MutableState scrollState;
    public final AppDatabase database;
    public final View readerView;
    public final LoadRequest renderer;
    public final MutableState selectionState;
    public final MutableState highlightState;
    public final MutableState noteState;
    public final MutableState searchState;
    public final MutableState tocState;
    public final MutableState annotationState;
    public final MutableState dictionaryState;
    public final MutableState translationState;
    public final IntStateHolder zoomState;
    public final MutableState speedState;
    /**
     * Captured once at construction, unlike the state holders, so it does not follow later
     * changes.
     */
    public final boolean autoFlipEnabled;
    public final MutableState ttsState;
    public final MutableState volumeKeyState;
    public final MutableState gestureState;
    public final MutableState edgeState;
    public final MutableState lockState;
    public final MutableState orientationState;
    public final MutableState timerState;
    public final MutableState idleState;
    public final IntStateHolder chapterIndex;
    public final IntStateHolder pageIndex;
    public final ChapterProvider progressRecord;
    public final MutableLongState bookFormat;
    public final MutableState chapterListState;
    public final MutableState bookmarkListState;
    public final MutableState notesListState;
    public final MutableState exportState;
    public final MutableState shareState;
    public final MutableState printState;

    public ReaderCommandHandler(MutableState loadingState, MutableState pausedState, MutableState syncingState,
            MutableState retryingState, MutableState chapterKey, MutableState bookmarkKey, MutableState progressKey,
            MutableState offlineState, MutableState errorState, MutableState pendingAction, MutableState contentState,
            MutableState sessionState, MutableState pageRangeState, MutableState pageCountState, int[] pageOffsets,
            Map settingsMap, CoroutineScope layoutConfig, MutableState fontState, MutableState themeState,
            MutableState brightnessState, MutableState marginState, ReadingSettings readerPrefs, Context appContext,
            MutableState scrollState, AppDatabase database, View readerView, LoadRequest renderer,
            MutableState selectionState, MutableState highlightState, MutableState noteState,
            MutableState searchState, MutableState tocState, MutableState annotationState,
            MutableState dictionaryState, MutableState translationState, IntStateHolder zoomState,
            MutableState speedState, boolean autoFlipEnabled, MutableState ttsState, MutableState volumeKeyState,
            MutableState gestureState, MutableState edgeState, MutableState lockState,
            MutableState orientationState, MutableState timerState, MutableState idleState, IntStateHolder chapterIndex,
            IntStateHolder pageIndex, ChapterProvider progressRecord, MutableLongState bookFormat, MutableState chapterListState,
            MutableState bookmarkListState, MutableState notesListState, MutableState exportState,
            MutableState shareState, MutableState printState) {
        // Only stores references; no state is read until invoke runs.
        this.loadingState = loadingState;
        this.pausedState = pausedState;
        this.syncingState = syncingState;
        this.retryingState = retryingState;
        this.chapterKey = chapterKey;
        this.bookmarkKey = bookmarkKey;
        this.progressKey = progressKey;
        this.offlineState = offlineState;
        this.errorState = errorState;
        this.pendingAction = pendingAction;
        this.contentState = contentState;
        this.sessionState = sessionState;
        this.pageRangeState = pageRangeState;
        this.pageCountState = pageCountState;
        this.pageOffsets = pageOffsets;
        this.settingsMap = settingsMap;
        this.layoutConfig = layoutConfig;
        this.fontState = fontState;
        this.themeState = themeState;
        this.brightnessState = brightnessState;
        this.marginState = marginState;
        this.readerPrefs = readerPrefs;
        this.appContext = appContext;
        this.scrollState = scrollState;
        this.database = database;
        this.readerView = readerView;
        this.renderer = renderer;
        this.selectionState = selectionState;
        this.highlightState = highlightState;
        this.noteState = noteState;
        this.searchState = searchState;
        this.tocState = tocState;
        this.annotationState = annotationState;
        this.dictionaryState = dictionaryState;
        this.translationState = translationState;
        this.zoomState = zoomState;
        this.speedState = speedState;
        this.autoFlipEnabled = autoFlipEnabled;
        this.ttsState = ttsState;
        this.volumeKeyState = volumeKeyState;
        this.gestureState = gestureState;
        this.edgeState = edgeState;
        this.lockState = lockState;
        this.orientationState = orientationState;
        this.timerState = timerState;
        this.idleState = idleState;
        this.chapterIndex = chapterIndex;
        this.pageIndex = pageIndex;
        this.progressRecord = progressRecord;
        this.bookFormat = bookFormat;
        this.chapterListState = chapterListState;
        this.bookmarkListState = bookmarkListState;
        this.notesListState = notesListState;
        this.exportState = exportState;
        this.shareState = shareState;
        this.printState = printState;
    }

    @Override
    public final Object invoke(Object p0) {
        PageTurnAction action = (PageTurnAction) p0;
        // The checks run left to right and stop at the first blocking condition, so later helpers
        // are not called once an earlier flag is true.
        boolean isBlocking = (Boolean) this.loadingState.getValue()
                || (Boolean) this.pausedState.getValue()
                || (Boolean) this.syncingState.getValue()
                || (Boolean) this.retryingState.getValue()
                || PageBoundaryRenderer.isBlockingUiState(this.chapterKey)
                || PageBoundaryRenderer.isBookmarkStateBlocking(this.bookmarkKey)
                || PageBoundaryRenderer.isProgressStateBlocking(this.progressKey)
                || (Boolean) this.offlineState.getValue()
                || (Boolean) this.errorState.getValue()
                || this.pendingAction.getValue() != null;

        if (isBlocking) {
            return false;
        }

        // Blocked and content-less cases both return false, so callers can treat false as "not
        // consumed".
        if (this.contentState.getValue() == null) {
            return false;
        }

        // Dispatch depends on the declaration order of PageTurnAction. Reordering its constants
        // changes which command does what.
        int ordinal = action.ordinal();

        if (ordinal == 0) {
            PageRenderer view = (PageRenderer) this.sessionState.getValue();
            if (view != null) {
                // Ordinal 0 turns forward, and true is returned only when a renderer exists. With
                // no renderer the code falls through to false at the end.
                view.turnForward();
                return true;
            }
        } else if (ordinal != 1) {
            // Cases 2 and 3 pass the same state and differ only in the final flag: true for
            // ordinal 2 and false for ordinal 3. Both return true whatever the routine does.
            switch (ordinal) {
                case 2:
                    PageBoundaryRenderer.navigateIfReady(
                            this.pageRangeState, this.pageCountState, this.pageOffsets, this.settingsMap, this.layoutConfig,
                            this.fontState, this.themeState, this.brightnessState, this.marginState, this.readerPrefs,
                            this.appContext, this.scrollState, this.database, this.readerView, this.renderer,
                            this.selectionState, this.highlightState, this.noteState, this.searchState, this.tocState,
                            this.annotationState, this.dictionaryState, this.translationState, this.zoomState,
                            this.speedState, this.autoFlipEnabled, this.ttsState, this.volumeKeyState, this.gestureState,
                            this.edgeState, this.lockState, this.orientationState, this.timerState, this.idleState,
                            this.contentState, this.chapterIndex, this.pageIndex, this.sessionState, this.progressRecord,
                            this.bookFormat, this.chapterListState, this.bookmarkListState, this.notesListState,
                            this.exportState, this.shareState, this.printState, true);
                    return true;
                case 3:
                    PageBoundaryRenderer.navigateIfReady(
                            this.pageRangeState, this.pageCountState, this.pageOffsets, this.settingsMap, this.layoutConfig,
                            this.fontState, this.themeState, this.brightnessState, this.marginState, this.readerPrefs,
                            this.appContext, this.scrollState, this.database, this.readerView, this.renderer,
                            this.selectionState, this.highlightState, this.noteState, this.searchState, this.tocState,
                            this.annotationState, this.dictionaryState, this.translationState, this.zoomState,
                            this.speedState, this.autoFlipEnabled, this.ttsState, this.volumeKeyState, this.gestureState,
                            this.edgeState, this.lockState, this.orientationState, this.timerState, this.idleState,
                            this.contentState, this.chapterIndex, this.pageIndex, this.sessionState, this.progressRecord,
                            this.bookFormat, this.chapterListState, this.bookmarkListState, this.notesListState,
                            this.exportState, this.shareState, this.printState, false);
                    return true;
                default:
                    // Any ordinal beyond 3 is treated as impossible, and null is returned after
                    // the check.
                    Preconditions.unreachable();
                    return null;
            }
        } else {
            PageRenderer view = (PageRenderer) this.sessionState.getValue();
            if (view != null) {
                // Ordinal 1 turns backward, under the same renderer-present rule as the forward
                // case.
                view.turnBackward();
                return true;
            }
        }

        // Reached only when ordinal 0 or 1 finds no page renderer.
        return false;
    }
}
