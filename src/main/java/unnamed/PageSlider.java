/*
 * Composes the reader's page slider as a row child: invoke builds a weight modifier, a move
 * callback and a drag-end handler, then hands them with the position and page count to
 * ReaderPagerParts.PageSliderBar. The constructor only stores its arguments, and invoke reads them
 * on every call; the move callback writes position and, when scrub preview is on, targetPageState.
 * Every other held state is only forwarded to the ReaderPageJump built for the drag's end, which
 * the bar receives as its done callback.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.brabenia.reader.database.AppDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The page slider of ReaderPagerContent's slider row (no file; written from its one caller): the slider
 * over the pages takes the row's width between the two page labels. A move sets the position and, with
 * the scrub preview on, the page the preview shows (targetPageState); the drag's end jumps to the
 * nearest page (ReaderPageJump, with the same reader states in the same order).
 */
public final class PageSlider implements Function2 {
    public final long contentColor;
    /**
     * The same object is written by the move callback and passed to both the bar and the jump
     * handler, so the jump sees the value the drag left behind.
     */
    public final FloatAnimation position;
    public final EffectiveReaderSettings settings;
    /**
     * Read once per invoke through getIntValue for the bar's page count, and cast when forwarded
     * to the jump handler.
     */
    public final IntState pageCount;
    /**
     * Forwarded to ReaderPageJump after themeState, not in its constructor position, so the two
     * argument orders differ.
     */
    public final boolean readOnly;
    /**
     * Holds the rounded preview page; written only while scrub preview is enabled.
     */
    public final MutableState targetPageState;
    public final MutableState scrollState;
    public final PageCallbackRef pageIndexState;
    public final MutableState pagerPageCount;
    public final IntState pagerState;
    public final ChapterProvider pageSelector;
    public final CoroutineScope pageLoader;
    public final MutableState pageFlagState;
    public final Context context;
    public final MutableState menuState;
    public final MutableState dialogState;
    public final MutableState bookmarkState;
    public final MutableLongState progressConfig;
    public final MutableState chapterState;
    public final MutableState searchState;
    public final MutableState themeState;
    public final MutableState highlightState;
    public final AppDatabase database;
    public final ReaderSettings readerSettings;
    public final MutableState selectionState;

    /**
     * Stores every argument as given, with no null or range checks.
     */
    public PageSlider(long contentColor, FloatAnimation position, EffectiveReaderSettings settings, IntState pageCount,
            boolean readOnly, MutableState targetPageState, MutableState scrollState, PageCallbackRef pageIndexState,
            MutableState pagerPageCount, IntState pagerState, ChapterProvider pageSelector, CoroutineScope pageLoader,
            MutableState pageFlagState, Context context, MutableState menuState, MutableState dialogState,
            MutableState bookmarkState, MutableLongState progressConfig, MutableState chapterState, MutableState searchState,
            MutableState themeState, MutableState highlightState, AppDatabase database, ReaderSettings readerSettings,
            MutableState selectionState) {
        this.contentColor = contentColor;
        this.position = position;
        this.settings = settings;
        this.pageCount = pageCount;
        this.readOnly = readOnly;
        this.targetPageState = targetPageState;
        this.scrollState = scrollState;
        this.pageIndexState = pageIndexState;
        this.pagerPageCount = pagerPageCount;
        this.pagerState = pagerState;
        this.pageSelector = pageSelector;
        this.pageLoader = pageLoader;
        this.pageFlagState = pageFlagState;
        this.context = context;
        this.menuState = menuState;
        this.dialogState = dialogState;
        this.bookmarkState = bookmarkState;
        this.progressConfig = progressConfig;
        this.chapterState = chapterState;
        this.searchState = searchState;
        this.themeState = themeState;
        this.highlightState = highlightState;
        this.database = database;
        this.readerSettings = readerSettings;
        this.selectionState = selectionState;
    }

    /**
     * changedArg is never read and no skip check is made, so each call rebuilds both callbacks and
     * recomposes the bar.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Weight 1 with fill true gives the bar all row width left after the unweighted page
        // labels are measured.
        Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
        Function1 onMove = value -> {
            float v = (Float) value;
            this.position.setFloatValue(v);
            // The scrub flag is read at each move, not when the callback is built.
            if (this.settings.scrubPreview) {
                // Math.round rounds half up, so a position of 3.5 previews page 4 and 3.49
                // previews page 3.
                this.targetPageState.setValue(Math.round(v));
            }
            return Unit.INSTANCE;
        };
        // A new handler is made on every invoke; its arguments must follow ReaderPageJump's own
        // order, with pageCount and pagerState cast to lf3.
        ReaderPageJump onDone = new ReaderPageJump(this.position, (lf3) this.pageCount, this.targetPageState, this.scrollState,
                this.pageIndexState, this.pagerPageCount, (lf3) this.pagerState, this.pageSelector, this.pageLoader,
                this.pageFlagState, this.context, this.menuState, this.dialogState, this.bookmarkState, this.progressConfig,
                this.chapterState, this.searchState, this.themeState, this.readOnly, this.highlightState, this.database,
                this.readerSettings, this.selectionState);
        // The page count passed here is a snapshot taken at this invoke, while position is passed
        // as the state object itself.
        ReaderPagerParts.PageSliderBar(this.position, this.pageCount.getIntValue(), this.contentColor, onMove, onDone, weight,
                composer, 0);
        return Unit.INSTANCE;
    }
}
