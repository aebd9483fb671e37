/*
 * Adapts a one-argument callback into a call of PageBoundaryRenderer.turnPage with a long, fixed
 * argument list. The constructor only stores its arguments and invoke only unboxes the Boolean and
 * forwards it, so all page-turn behaviour lives in turnPage. Beyond final references set once, the
 * class holds no state of its own.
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

/**
 * Takes a Boolean and forwards it, together with every captured value, to
 * PageBoundaryRenderer.turnPage. The state holders are captured rather than their
 * current values, so whatever turnPage reads from them is read at call time. The
 * array and the map are stored by reference, so later changes made by the caller are visible here.
 * keepScreenOn, by contrast, is a plain boolean fixed at construction.
 */
public final class ReaderScreenUpdater implements Function1 {
    public final MutableState pageFlow;
    /**
     * A read-only IntState rather than a MutableState; like chapterState and highlightState, it is
     * passed through without being read here.
     */
    public final IntState pageListState;
    public final MutableState pageIndex;
    public final MutableState pageCount;
    /**
     * The same array instance is forwarded on every invoke, so its element values carry over from
     * one call to the next.
     */
    public final int[] pageOrder;
    public final Map pageCache;
    /**
     * Held only to be handed to turnPage; this class launches nothing in it.
     */
    public final CoroutineScope coroutineScope;
    public final MutableState bookTitle;
    public final MutableState bookCover;
    public final MutableState bookAuthor;
    public final MutableState bookProgress;
    public final ReadingSettings imageLoader;
    /**
     * Holding appContext and rootView keeps both reachable for as long as this callback object is
     * referenced.
     */
    public final Context appContext;
    public final MutableState bookmarks;
    /**
     * Passed through as is; this class performs no database access itself.
     */
    public final AppDatabase database;
    public final View rootView;
    public final LoadRequest viewModel;
    public final MutableState zoomLevel;
    public final MutableState brightness;
    public final MutableState volume;
    public final MutableState fontSize;
    public final MutableState lineSpacing;
    public final MutableState marginSize;
    public final MutableState theme;
    public final MutableState chapterList;
    public final IntState chapterState;
    public final MutableState pageTurnMode;
    /**
     * Changing this value needs a new instance, because no state holder wraps it.
     */
    public final boolean keepScreenOn;
    public final MutableState tapZones;
    public final MutableState swipeEnabled;
    public final MutableState autoScroll;
    public final MutableState scrollSpeed;
    public final MutableState readingTimer;
    public final MutableState nightMode;
    public final MutableState progressSaver;
    public final MutableState searchIndex;
    public final MutableState searchQuery;
    public final IntState highlightState;
    public final ChapterProvider annotationStore;
    public final MutableLongState annotationEditor;
    public final MutableState noteList;
    public final MutableState doubleTapAction;
    public final MutableState longPressAction;
    public final MutableState fontFamily;
    public final MutableState pageFooter;
    public final MutableState pageHeader;
    public final MutableState statusBar;

    /**
     * Stores every argument exactly as given, with no null checks or copies, so a null reaches
     * turnPage unchanged. The parameters follow the field order and turnPage's parameter order.
     * Most of them share the MutableState type, so swapping two still compiles but routes the
     * wrong state into turnPage.
     */
    public ReaderScreenUpdater(MutableState pageFlow, IntState pageListState, MutableState pageIndex, MutableState pageCount, int[] pageOrder, Map pageCache, CoroutineScope coroutineScope, MutableState bookTitle, MutableState bookCover, MutableState bookAuthor, MutableState bookProgress, ReadingSettings imageLoader, Context appContext, MutableState bookmarks, AppDatabase database, View rootView, LoadRequest viewModel, MutableState zoomLevel, MutableState brightness, MutableState volume, MutableState fontSize, MutableState lineSpacing, MutableState marginSize, MutableState theme, MutableState chapterList, IntState chapterState, MutableState pageTurnMode, boolean keepScreenOn, MutableState tapZones, MutableState swipeEnabled, MutableState autoScroll, MutableState scrollSpeed, MutableState readingTimer, MutableState nightMode, MutableState progressSaver, MutableState searchIndex, MutableState searchQuery, IntState highlightState, ChapterProvider annotationStore, MutableLongState annotationEditor, MutableState noteList, MutableState doubleTapAction, MutableState longPressAction, MutableState fontFamily, MutableState pageFooter, MutableState pageHeader, MutableState statusBar) {
        this.pageFlow = pageFlow;
        this.pageListState = pageListState;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.pageOrder = pageOrder;
        this.pageCache = pageCache;
        this.coroutineScope = coroutineScope;
        this.bookTitle = bookTitle;
        this.bookCover = bookCover;
        this.bookAuthor = bookAuthor;
        this.bookProgress = bookProgress;
        this.imageLoader = imageLoader;
        this.appContext = appContext;
        this.bookmarks = bookmarks;
        this.database = database;
        this.rootView = rootView;
        this.viewModel = viewModel;
        this.zoomLevel = zoomLevel;
        this.brightness = brightness;
        this.volume = volume;
        this.fontSize = fontSize;
        this.lineSpacing = lineSpacing;
        this.marginSize = marginSize;
        this.theme = theme;
        this.chapterList = chapterList;
        this.chapterState = chapterState;
        this.pageTurnMode = pageTurnMode;
        this.keepScreenOn = keepScreenOn;
        this.tapZones = tapZones;
        this.swipeEnabled = swipeEnabled;
        this.autoScroll = autoScroll;
        this.scrollSpeed = scrollSpeed;
        this.readingTimer = readingTimer;
        this.nightMode = nightMode;
        this.progressSaver = progressSaver;
        this.searchIndex = searchIndex;
        this.searchQuery = searchQuery;
        this.highlightState = highlightState;
        this.annotationStore = annotationStore;
        this.annotationEditor = annotationEditor;
        this.noteList = noteList;
        this.doubleTapAction = doubleTapAction;
        this.longPressAction = longPressAction;
        this.fontFamily = fontFamily;
        this.pageFooter = pageFooter;
        this.pageHeader = pageHeader;
        this.statusBar = statusBar;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException for a null argument and ClassCastException for a
        // non-Boolean, in both cases before turnPage runs.
        boolean z = ((Boolean) obj).booleanValue();
        // The Boolean is appended as the final argument, after all captured values in constructor
        // order. A new field must be added at the same position in the field list, in the
        // constructor and in this call.
        PageBoundaryRenderer.turnPage(this.pageFlow, this.pageListState, this.pageIndex, this.pageCount, this.pageOrder, this.pageCache, this.coroutineScope, this.bookTitle, this.bookCover, this.bookAuthor, this.bookProgress, this.imageLoader, this.appContext, this.bookmarks, this.database, this.rootView, this.viewModel, this.zoomLevel, this.brightness, this.volume, this.fontSize, this.lineSpacing, this.marginSize, this.theme, this.chapterList, this.chapterState, this.pageTurnMode, this.keepScreenOn, this.tapZones, this.swipeEnabled, this.autoScroll, this.scrollSpeed, this.readingTimer, this.nightMode, this.progressSaver, this.searchIndex, this.searchQuery, this.highlightState, this.annotationStore, this.annotationEditor, this.noteList, this.doubleTapAction, this.longPressAction, this.fontFamily, this.pageFooter, this.pageHeader, this.statusBar, z);
        // Function1 needs an Object result, and Unit.INSTANCE is what Kotlin callers expect from a
        // Unit-returning lambda.
        return Unit.INSTANCE;
    }
}
