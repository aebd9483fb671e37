package unnamed;

import android.content.Context;
import android.view.View;

import com.brabenia.reader.database.AppDatabase;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * This is a no-argument action. Each call clears the loading flag and, unless refreshing is set,
 * runs one boundary refresh with the captured state.
 */
public final class ReaderLoadAction implements Function0 {
    public final Map labels;
    /**
     * Fixed at construction. A new action is needed to change whether invoke refreshes.
     */
    public final boolean refreshing;
    public final lf3 chapterSlot;
    public final lf3 bookSlot;
    public final lf3 pageSlot;
    public final View rootView;
    public final int[] pageIndices;
    public final CoroutineScope theme;
    public final Context context;

    public final BookShelf localeState;
    public final ReaderSettings coroutineScope;
    public final ChapterDescriptor readerState;
    public final AppDatabase database;
    public final ReadingSettings navigator;
    public final boolean isDarkMode;
    public final xv2 settingsState;
    public final xv2 loadingState;
    public final xv2 noteState;
    public final mf3 selectionSlot;
    public final xv2 toastState;
    public final xv2 searchState;
    public final xv2 errorState;
    public final xv2 tocState;
    public final xv2 selectionState;
    public final xv2 dialogState;
    public final xv2 anchorState;
    public final xv2 menuState;
    public final xv2 fontState;
    public final xv2 progressDialogState;
    public final xv2 marginState;
    public final xv2 retryState;
    public final xv2 brightnessState;
    public final xv2 spacingState;
    public final xv2 modeState;
    public final xv2 progressState;
    public final xv2 swipeState;
    public final xv2 autoScrollState;
    public final xv2 timerState;
    public final xv2 tapState;
    public final xv2 zoomState;
    public final xv2 volumeState;
    public final xv2 chapterState;
    public final xv2 bookmarkState;
    public final xv2 printState;
    public final xv2 backupState;
    public final xv2 syncState;
    public final xv2 shareState;
    public final xv2 lastReadState;

    /**
     * The parameter order differs from the field declarations. Callers must pass the values by
     * this order, and several neighbouring parameters share the type xv2, so a swap still
     * compiles.
     */
    public ReaderLoadAction(boolean refreshing, ChapterDescriptor readerState, xv2 loadingState, int[] pageIndices, Map labels, CoroutineScope theme, xv2 chapterState, xv2 bookmarkState, xv2 noteState, xv2 searchState, xv2 selectionState, ReadingSettings navigator, Context context, xv2 progressState, AppDatabase database, View rootView, ReaderSettings coroutineScope, xv2 tocState, xv2 settingsState, xv2 fontState, xv2 marginState, xv2 spacingState, xv2 brightnessState, xv2 modeState, xv2 anchorState, lf3 pageSlot, xv2 zoomState, boolean isDarkMode, xv2 volumeState, xv2 tapState, xv2 swipeState, xv2 autoScrollState, xv2 timerState, xv2 shareState, xv2 printState, xv2 syncState, xv2 backupState, lf3 chapterSlot, lf3 bookSlot, xv2 lastReadState, BookShelf localeState, mf3 selectionSlot, xv2 errorState, xv2 dialogState, xv2 menuState, xv2 toastState, xv2 progressDialogState, xv2 retryState) {
        this.refreshing = refreshing;
        this.readerState = readerState;
        this.loadingState = loadingState;
        this.pageIndices = pageIndices;
        this.labels = labels;
        this.theme = theme;
        this.chapterState = chapterState;
        this.bookmarkState = bookmarkState;
        this.noteState = noteState;
        this.searchState = searchState;
        this.selectionState = selectionState;
        this.navigator = navigator;
        this.context = context;
        this.progressState = progressState;
        this.database = database;
        this.rootView = rootView;
        this.coroutineScope = coroutineScope;
        this.tocState = tocState;
        this.settingsState = settingsState;
        this.fontState = fontState;
        this.marginState = marginState;
        this.spacingState = spacingState;
        this.brightnessState = brightnessState;
        this.modeState = modeState;
        this.anchorState = anchorState;
        this.pageSlot = pageSlot;
        this.zoomState = zoomState;
        this.isDarkMode = isDarkMode;
        this.volumeState = volumeState;
        this.tapState = tapState;
        this.swipeState = swipeState;
        this.autoScrollState = autoScrollState;
        this.timerState = timerState;
        this.shareState = shareState;
        this.printState = printState;
        this.syncState = syncState;
        this.backupState = backupState;
        this.chapterSlot = chapterSlot;
        this.bookSlot = bookSlot;
        this.lastReadState = lastReadState;
        this.localeState = localeState;
        this.selectionSlot = selectionSlot;
        this.errorState = errorState;
        this.dialogState = dialogState;
        this.menuState = menuState;
        this.toastState = toastState;
        this.progressDialogState = progressDialogState;
        this.retryState = retryState;
    }

    @Override
    public final Object invoke() {
        AtomicInteger counter = PageBoundaryRenderer.instanceCounter;
        Boolean bool = Boolean.FALSE;
        // The loading flag is cleared before the refreshing check. Both paths therefore end the
        // loading state, even the one that does no work.
        this.loadingState.setValue(bool);
        // While a refresh is already in progress, the call stops here and refreshBoundaries is not
        // run.
        if (this.refreshing) {
            return Unit.INSTANCE;
        } else {
            // The argument order differs from both the field order and the constructor order, with
            // readerState placed near the end before the two literals. Match each value by name
            // when editing this call, not by position.
            PageBoundaryRenderer.refreshBoundaries(this.pageIndices, this.labels, this.theme, this.chapterState, this.bookmarkState, this.noteState, this.searchState, this.selectionState, this.navigator, this.context, this.progressState, this.database, this.rootView, this.coroutineScope, this.tocState, this.settingsState, this.fontState, this.marginState, this.spacingState, this.brightnessState, this.modeState, this.anchorState, this.pageSlot, this.zoomState, this.isDarkMode, this.volumeState, this.tapState, this.swipeState, this.autoScrollState, this.timerState, this.shareState, this.printState, this.syncState, this.backupState, this.chapterSlot, this.bookSlot, this.lastReadState, this.localeState, this.selectionSlot, this.errorState, this.dialogState, this.menuState, this.toastState, this.progressDialogState, this.retryState, this.readerState, false, true);
            return Unit.INSTANCE;
        }
    }
}
