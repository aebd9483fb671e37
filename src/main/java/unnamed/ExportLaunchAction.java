/*
 * Bundles a large set of reader state into one no-arg action that, when run, clears the pending
 * request and hands every captured value to MyServer.loadChapter. Each of the two constructors
 * fixes the variant and what argument holds: the book constructor sets variant 0 and the
 * chapter-request constructor sets variant 1. Variant 0 first runs MyServer.onPageSelected if the
 * book is not yet loaded, then loads the chapter held by the current chapter list. Variant 1 loads
 * the chapter named in its request. The class inspects the values of only pendingRequest,
 * loadedState, chapterIndex, chapterListState and the request; everything else is stored just to
 * be passed through.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.view.View;

import com.brabenia.reader.database.AppDatabase;

import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Two merged actions sharing one set of captured values. Variant 0 works on a book and the
 * current chapter list; variant 1 handles a chapter request.
 */
public final class ExportLaunchAction implements NoArgAction {
    /** Selects which of the merged actions {@link #invoke()} runs. */
    public final byte variant;
    /** The book (variant 0) or the chapter request (variant 1). */
    public final Object argument;
    /**
     * Written to null at the start of every invoke, then passed into loadChapter as well.
     */
    public final MutableState pendingRequest;
    /**
     * chapterOrder and chapterCache are never read here, only forwarded to loadChapter.
     */
    public final int[] chapterOrder;
    public final Map chapterCache;
    /**
     * Coroutine scope forwarded to both onPageSelected and loadChapter; no coroutine is started
     * here directly.
     */
    public final CoroutineScope scope;
    /**
     * Holds a Boolean that variant 0 unboxes, so it must not be null when that variant runs.
     */
    public final MutableState loadedState;
    public final MutableState currentPageState;
    public final MutableState pageCountState;
    public final MutableState progressState;
    public final MutableState statusState;
    public final ReadingSettings readingSettings;
    public final Context context;
    public final MutableState errorState;
    /**
     * database and context go to both calls; view only reaches loadChapter.
     */
    public final AppDatabase database;
    public final View view;
    public final ReaderSettings readerSettings;
    public final MutableState renderQueueState;
    public final MutableState renderedPagesState;
    public final MutableState failedPagesState;
    public final MutableState selectionState;
    /**
     * Holds a ChapterList or null; variant 0 reads it after any onPageSelected call, so a value
     * that call stores synchronously is picked up.
     */
    public final MutableState chapterListState;
    public final MutableState scrollTargetState;
    public final MutableState scrollOffsetState;
    public final MutableState overlayState;
    /**
     * Forwarded as a state object, and in variant 0 also read once with getIntValue for the last
     * argument of onPageSelected.
     */
    public final IntState chapterIndex;
    public final MutableState menuVisibleState;
    /**
     * A plain boolean, fixed at construction, forwarded to both calls.
     */
    public final boolean upscaleEnabled;
    /**
     * The four export states are only forwarded to loadChapter, never read or written here.
     */
    public final MutableState exportDialogState;
    public final MutableState exportProgressState;
    public final MutableState exportMessageState;
    public final MutableState exportTargetState;
    public final MutableState splitModeState;
    public final MutableState zoomState;
    public final MutableState brightnessState;
    public final MutableState fontSizeState;
    public final MutableState lineSpacingState;
    public final IntState pageIndex;
    public final IntState scrollIndex;
    public final MutableState themeState;
    public final BookShelf bookShelf;
    /**
     * Forwarded to both calls as a MutableLongState; never read here.
     */
    public final MutableLongState config;
    public final MutableState orientationState;
    public final MutableState pageModeState;
    public final MutableState upscaleState;
    public final MutableState downloadState;
    public final MutableState historyState;

    /**
     * Builds the variant 1 action around a chapter request; its parameter order differs from the
     * book constructor, so arguments of the same type, such as the many MutableState values, must
     * be matched by position with care.
     */
    public ExportLaunchAction(ChapterRequest chapterRequest, MutableState pendingRequest, int[] chapterOrder,
            Map chapterCache, CoroutineScope scope, MutableState loadedState, MutableState currentPageState,
            MutableState pageCountState, MutableState progressState, MutableState statusState,
            ReadingSettings readingSettings, Context context, MutableState errorState, AppDatabase database, View view,
            ReaderSettings readerSettings, MutableState renderQueueState, MutableState renderedPagesState,
            MutableState failedPagesState, MutableState selectionState, MutableState chapterListState,
            MutableState scrollTargetState, MutableState scrollOffsetState, MutableState overlayState,
            IntState chapterIndex, MutableState menuVisibleState, boolean upscaleEnabled,
            MutableState exportDialogState, MutableState exportProgressState, MutableState exportMessageState,
            MutableState exportTargetState, MutableState splitModeState, MutableState zoomState,
            MutableState brightnessState, MutableState fontSizeState, MutableState lineSpacingState,
            IntState pageIndex, IntState scrollIndex, MutableState themeState, BookShelf bookShelf, MutableLongState config,
            MutableState orientationState, MutableState pageModeState, MutableState upscaleState,
            MutableState downloadState, MutableState historyState) {
        // Variant 1 makes invoke take the default branch and treat argument as a ChapterRequest.
        this.variant = 1;
        this.argument = chapterRequest;
        this.pendingRequest = pendingRequest;
        this.chapterOrder = chapterOrder;
        this.chapterCache = chapterCache;
        this.scope = scope;
        this.loadedState = loadedState;
        this.currentPageState = currentPageState;
        this.pageCountState = pageCountState;
        this.progressState = progressState;
        this.statusState = statusState;
        this.readingSettings = readingSettings;
        this.context = context;
        this.errorState = errorState;
        this.database = database;
        this.view = view;
        this.readerSettings = readerSettings;
        this.renderQueueState = renderQueueState;
        this.renderedPagesState = renderedPagesState;
        this.failedPagesState = failedPagesState;
        this.selectionState = selectionState;
        this.chapterListState = chapterListState;
        this.scrollTargetState = scrollTargetState;
        this.scrollOffsetState = scrollOffsetState;
        this.overlayState = overlayState;
        this.chapterIndex = chapterIndex;
        this.menuVisibleState = menuVisibleState;
        this.upscaleEnabled = upscaleEnabled;
        this.exportDialogState = exportDialogState;
        this.exportProgressState = exportProgressState;
        this.exportMessageState = exportMessageState;
        this.exportTargetState = exportTargetState;
        this.splitModeState = splitModeState;
        this.zoomState = zoomState;
        this.brightnessState = brightnessState;
        this.fontSizeState = fontSizeState;
        this.lineSpacingState = lineSpacingState;
        this.pageIndex = pageIndex;
        this.scrollIndex = scrollIndex;
        this.themeState = themeState;
        this.bookShelf = bookShelf;
        this.config = config;
        this.orientationState = orientationState;
        this.pageModeState = pageModeState;
        this.upscaleState = upscaleState;
        this.downloadState = downloadState;
        this.historyState = historyState;
    }

    @Override
    public final Object invoke() {
        // Reads the variant and argument once; neither can change, since both fields are final.
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        // Any variant other than 0 takes the default branch, which casts argument to
        // ChapterRequest.
        switch (variant) {
            // Variant 0 copies fields into locals for onPageSelected; loadChapter below mixes
            // those locals with direct field reads, which hold the same values.
            case 0:
                {
                    BookEntity2 book = (BookEntity2) argument;
                    MutableState pendingRequest = this.pendingRequest;
                    // Cleared before any loading call, so loadChapter, which receives this same
                    // state, already sees it empty.
                    pendingRequest.setValue(null);
                    MutableState loadedState = this.loadedState;
                    // Unboxes the Boolean; a null value throws here, after pendingRequest was
                    // cleared but before onPageSelected runs.
                    boolean loaded = (Boolean) loadedState.getValue();
                    IntState chapterIndex = this.chapterIndex;
                    BookShelf bookShelf = this.bookShelf;
                    CoroutineScope scope = this.scope;
                    MutableState currentPageState = this.currentPageState;
                    MutableState pageCountState = this.pageCountState;
                    Context context = this.context;
                    IntState pageIndex = this.pageIndex;
                    MutableState progressState = this.progressState;
                    MutableState statusState = this.statusState;
                    MutableState errorState = this.errorState;
                    MutableLongState config = this.config;
                    MutableState renderQueueState = this.renderQueueState;
                    MutableState renderedPagesState = this.renderedPagesState;
                    MutableState failedPagesState = this.failedPagesState;
                    boolean upscaleEnabled = this.upscaleEnabled;
                    MutableState selectionState = this.selectionState;
                    AppDatabase database = this.database;
                    ReaderSettings readerSettings = this.readerSettings;
                    MutableState chapterListState = this.chapterListState;
                    // Only an unloaded book goes through onPageSelected; the chapter index is
                    // passed both as its state object and as its current int value.
                    if (!loaded) {
                        MyServer.onPageSelected(book, loadedState, chapterIndex, bookShelf, scope, currentPageState,
                                pageCountState, context, pageIndex, progressState, statusState, errorState, config,
                                renderQueueState, renderedPagesState, failedPagesState, upscaleEnabled, selectionState,
                                database, readerSettings, chapterListState, chapterIndex.getIntValue());
                    }
                    // Nothing is loaded when the list or its chapters field is null; the action
                    // then ends after clearing the request and any onPageSelected call.
                    ChapterList chapterList = (ChapterList) chapterListState.getValue();
                    if (chapterList != null) {
                        ChapterDescriptor chapter = chapterList.chapters;
                        if (chapter != null) {
                            // Variant 0 ends the call with false and true, while variant 1 passes
                            // the request's isNext and false; everything else is the same captured
                            // set in the same order.
                            MyServer.loadChapter(this.chapterOrder, chapterCache, scope, this.scrollTargetState,
                                    this.scrollOffsetState, pendingRequest, this.overlayState, chapterListState,
                                    readingSettings, context, menuVisibleState, database, view, readerSettings,
                                    exportDialogState, exportProgressState, exportMessageState, exportTargetState,
                                    progressState, statusState, errorState, splitModeState, scrollIndex, zoomState,
                                    upscaleEnabled, brightnessState, fontSizeState, lineSpacingState, themeState,
                                    loadedState, orientationState, selectionState, pageModeState, currentPageState,
                                    chapterIndex, pageIndex, pageCountState, bookShelf, config, renderQueueState,
                                    renderedPagesState, failedPagesState, upscaleState, downloadState, historyState,
                                    chapter, false, true);
                        }
                    }
                    return unit;
                }
            default:
                {
                    // argument must be a ChapterRequest here, or the cast fails; the book
                    // constructor never reaches this branch, since it sets variant 0.
                    ChapterRequest chapterRequest = (ChapterRequest) argument;
                    MutableState pendingRequest = this.pendingRequest;
                    pendingRequest.setValue(null);
                    // The request's chapter and direction become the last arguments of
                    // loadChapter, after the same captured values that variant 0 passes.
                    ChapterDescriptor chapter = chapterRequest.request;
                    boolean isNext = chapterRequest.isNext;
                    MyServer.loadChapter(this.chapterOrder, chapterCache, this.scope, this.scrollTargetState,
                            this.scrollOffsetState, pendingRequest, this.overlayState, this.chapterListState,
                            readingSettings, this.context, menuVisibleState, this.database, view, this.readerSettings,
                            exportDialogState, exportProgressState, exportMessageState, exportTargetState,
                            this.progressState, this.statusState, this.errorState, splitModeState, scrollIndex,
                            zoomState, upscaleEnabled, brightnessState, fontSizeState, lineSpacingState, themeState,
                            this.loadedState, orientationState, this.selectionState, pageModeState,
                            this.currentPageState, chapterIndex, pageIndex, this.pageCountState, bookShelf, config,
                            this.renderQueueState, this.renderedPagesState, this.failedPagesState, upscaleState,
                            downloadState, historyState, chapter, isNext, false);
                    return unit;
                }
        }
    }

    /**
     * Builds the variant 0 action around a book; pendingRequest comes first here but second in the
     * other constructor, so the two orders must not be mixed up.
     */
    public ExportLaunchAction(MutableState pendingRequest, MutableState loadedState, IntState chapterIndex,
            BookEntity2 book, BookShelf bookShelf, CoroutineScope scope, MutableState currentPageState,
            MutableState pageCountState, Context context, IntState pageIndex, MutableState progressState,
            MutableState statusState, MutableState errorState, MutableLongState config, MutableState renderQueueState,
            MutableState renderedPagesState, MutableState failedPagesState, boolean upscaleEnabled,
            MutableState selectionState, AppDatabase database, ReaderSettings readerSettings,
            MutableState chapterListState, int[] chapterOrder, Map chapterCache, MutableState scrollTargetState,
            MutableState scrollOffsetState, MutableState overlayState, ReadingSettings readingSettings,
            MutableState menuVisibleState, View view, MutableState exportDialogState,
            MutableState exportProgressState, MutableState exportMessageState, MutableState exportTargetState,
            MutableState splitModeState, IntState scrollIndex, MutableState zoomState, MutableState brightnessState,
            MutableState fontSizeState, MutableState lineSpacingState, MutableState themeState,
            MutableState orientationState, MutableState pageModeState, MutableState upscaleState,
            MutableState downloadState, MutableState historyState) {
        // Variant 0 makes invoke treat argument as a BookEntity2 and run the load-if-needed path.
        this.variant = 0;
        this.pendingRequest = pendingRequest;
        this.loadedState = loadedState;
        this.chapterIndex = chapterIndex;
        // The book is the only value of this constructor that becomes argument; it is passed to
        // onPageSelected.
        this.argument = book;
        this.bookShelf = bookShelf;
        this.scope = scope;
        this.currentPageState = currentPageState;
        this.pageCountState = pageCountState;
        this.context = context;
        this.pageIndex = pageIndex;
        this.progressState = progressState;
        this.statusState = statusState;
        this.errorState = errorState;
        this.config = config;
        this.renderQueueState = renderQueueState;
        this.renderedPagesState = renderedPagesState;
        this.failedPagesState = failedPagesState;
        this.upscaleEnabled = upscaleEnabled;
        this.selectionState = selectionState;
        this.database = database;
        this.readerSettings = readerSettings;
        this.chapterListState = chapterListState;
        this.chapterOrder = chapterOrder;
        this.chapterCache = chapterCache;
        this.scrollTargetState = scrollTargetState;
        this.scrollOffsetState = scrollOffsetState;
        this.overlayState = overlayState;
        this.readingSettings = readingSettings;
        this.menuVisibleState = menuVisibleState;
        this.view = view;
        this.exportDialogState = exportDialogState;
        this.exportProgressState = exportProgressState;
        this.exportMessageState = exportMessageState;
        this.exportTargetState = exportTargetState;
        this.splitModeState = splitModeState;
        this.scrollIndex = scrollIndex;
        this.zoomState = zoomState;
        this.brightnessState = brightnessState;
        this.fontSizeState = fontSizeState;
        this.lineSpacingState = lineSpacingState;
        this.themeState = themeState;
        this.orientationState = orientationState;
        this.pageModeState = pageModeState;
        this.upscaleState = upscaleState;
        this.downloadState = downloadState;
        this.historyState = historyState;
    }
}
