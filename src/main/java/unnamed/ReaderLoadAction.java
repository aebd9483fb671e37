/*
 * Captures reader state at construction and, when run, forwards it to
 * PageBoundaryRenderer.switchChapter. Apart from refreshing and loadingState, the fields are only
 * stored and passed on, so the action has no logic beyond the loading flag and the refreshing
 * check. On the switch path invoke passes every captured value plus readerState and the fixed
 * flags false and true. The coroutineScope field is declared as ReaderSettings but must be a
 * LoadRequest at run time because of the cast in invoke.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.view.View;

import com.brabenia.reader.database.AppDatabase;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableLongState;

/**
 * This is a no-argument action. Each call clears the loading flag and, unless refreshing is set,
 * switches to the chapter of its row (readerState) with the captured state.
 */
public final class ReaderLoadAction implements Function0 {
    public final Map labels;
    public final boolean refreshing;
    public final IntState chapterSlot;
    public final IntState bookSlot;
    public final IntState pageSlot;
    public final View rootView;
    /**
     * Stored by reference; the array given to the constructor is the one switchChapter receives.
     */
    public final int[] pageIndices;
    public final CoroutineScope theme;
    public final Context context;

    public final ChapterProvider localeState;
    /**
     * Despite its declared type it is cast to LoadRequest in invoke, so any other ReaderSettings
     * throws ClassCastException there.
     */
    public final ReaderSettings coroutineScope;
    /**
     * Passed to switchChapter after all the state holders and just before the two literal flags.
     */
    public final ChapterDescriptor readerState;
    public final AppDatabase database;
    public final ReadingSettings navigator;
    public final boolean isDarkMode;
    public final MutableState settingsState;
    /**
     * The only state this class writes itself; every other holder is handed to switchChapter
     * untouched.
     */
    public final MutableState loadingState;
    public final MutableState noteState;
    /**
     * The single MutableLongState; it travels between localeState and errorState in
     * switchChapter's argument list.
     */
    public final MutableLongState selectionSlot;
    public final MutableState toastState;
    public final MutableState searchState;
    public final MutableState errorState;
    public final MutableState tocState;
    public final MutableState selectionState;
    public final MutableState dialogState;
    public final MutableState anchorState;
    public final MutableState menuState;
    public final MutableState fontState;
    public final MutableState progressDialogState;
    public final MutableState marginState;
    public final MutableState retryState;
    public final MutableState brightnessState;
    public final MutableState spacingState;
    public final MutableState modeState;
    public final MutableState progressState;
    public final MutableState swipeState;
    public final MutableState autoScrollState;
    public final MutableState timerState;
    public final MutableState tapState;
    public final MutableState zoomState;
    public final MutableState volumeState;
    public final MutableState chapterState;
    public final MutableState bookmarkState;
    public final MutableState printState;
    public final MutableState backupState;
    public final MutableState syncState;
    public final MutableState shareState;
    public final MutableState lastReadState;

    /**
     * The parameter order differs from the field declarations. Callers must pass the values by
     * this order, and several neighbouring parameters share the type MutableState, so a swap still
     * compiles.
     */
    public ReaderLoadAction(boolean refreshing, ChapterDescriptor readerState, MutableState loadingState, int[] pageIndices, Map labels, CoroutineScope theme, MutableState chapterState, MutableState bookmarkState, MutableState noteState, MutableState searchState, MutableState selectionState, ReadingSettings navigator, Context context, MutableState progressState, AppDatabase database, View rootView, ReaderSettings coroutineScope, MutableState tocState, MutableState settingsState, MutableState fontState, MutableState marginState, MutableState spacingState, MutableState brightnessState, MutableState modeState, MutableState anchorState, IntState pageSlot, MutableState zoomState, boolean isDarkMode, MutableState volumeState, MutableState tapState, MutableState swipeState, MutableState autoScrollState, MutableState timerState, MutableState shareState, MutableState printState, MutableState syncState, MutableState backupState, IntState chapterSlot, IntState bookSlot, MutableState lastReadState, ChapterProvider localeState, MutableLongState selectionSlot, MutableState errorState, MutableState dialogState, MutableState menuState, MutableState toastState, MutableState progressDialogState, MutableState retryState) {
        // Each argument is assigned directly with no checks, so a null reaches switchChapter
        // unchanged on the next non-refreshing invoke.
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
        // Done before the branch, so a refreshing call that ends early still clears the flag, and
        // a caller that set it to true sees it reset either way.
        this.loadingState.setValue(bool);
        // refreshing is the row's isCurrent: for the chapter already open the call stops here and
        // no switch runs.
        if (this.refreshing) {
            // Function0 needs an Object result, so both paths return Unit.INSTANCE.
            return Unit.INSTANCE;
        } else {
            // The argument order here follows switchChapter, not the constructor or the fields:
            // pageIndices, labels and theme lead, pageSlot comes after anchorState, and
            // readerState sits last before false and true. A new state holder must take the place
            // that switchChapter's signature gives it, because a neighbour of the same
            // MutableState type in the wrong place still compiles.
            PageBoundaryRenderer.switchChapter(this.pageIndices, this.labels, this.theme, this.chapterState, this.bookmarkState, this.noteState, this.searchState, this.selectionState, this.navigator, this.context, this.progressState, this.database, this.rootView, (LoadRequest) this.coroutineScope, this.tocState, this.settingsState, this.fontState, this.marginState, this.spacingState, this.brightnessState, this.modeState, this.anchorState, this.pageSlot, this.zoomState, this.isDarkMode, this.volumeState, this.tapState, this.swipeState, this.autoScrollState, this.timerState, this.shareState, this.printState, this.syncState, this.backupState, this.chapterSlot, this.bookSlot, this.lastReadState, this.localeState, this.selectionSlot, this.errorState, this.dialogState, this.menuState, this.toastState, this.progressDialogState, this.retryState, this.readerState, false, true);
            return Unit.INSTANCE;
        }
    }
}
