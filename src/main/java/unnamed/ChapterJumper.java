/*
 * Moves the reader to the chapter next to the one in a jump request, or reports that there is
 * none. When invoked, it reads the current ChapterList from the chapters state and steps the
 * request's target index by one: forward when enterFromEnd is false, backward when it is true. It
 * then checks the new index against the list size. On a valid index it clears the selection state
 * and passes a descriptor for that chapter, the enterFromEnd flag and nearly all held state to
 * PageBoundaryRenderer.switchChapter. Otherwise it clears the selection and posts a fixed message.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.view.View;

import com.brabenia.reader.database.AppDatabase;

import java.util.ArrayList;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ChapterJumper implements NoArgAction {
    /**
     * Supplies the starting chapter index through target.index and the direction flag
     * enterFromEnd; only that flag is passed on to switchChapter.
     */
    public final ChapterErrorCard jumpRequest;
    /**
     * Holds the current ChapterList, or null when none is loaded; null is treated as a list of
     * zero chapters.
     */
    public final MutableState chapters;
    /**
     * Set to null on every invocation, whichever branch runs, and also handed to switchChapter.
     */
    public final MutableState selection;
    /**
     * Receives the fixed message only when no neighbouring chapter can be reached; it is never
     * passed to switchChapter.
     */
    public final MutableState message;
    /**
     * This field and every field declared after it are only forwarded to
     * PageBoundaryRenderer.switchChapter; invoke does not read them itself.
     */
    public final int[] indexes;
    public final Map settings;
    public final CoroutineScope theme;
    public final MutableState fontSize;
    public final MutableState lineSpacing;
    public final MutableState pageMargin;
    public final MutableState brightness;
    public final ReadingSettings readingSettings;
    public final Context context;
    public final MutableState pageCount;
    public final AppDatabase database;
    public final View view;
    public final LoadRequest binder;
    public final MutableState bookmark;
    public final MutableState progress;
    public final MutableState volume;
    public final MutableState wakeLock;
    public final MutableState orientation;
    public final MutableState fontFamily;
    public final MutableState chapterTitle;
    public final MutableState pageTurn;
    public final IntState pagerState;
    public final MutableState highlight;
    public final boolean nightMode;
    public final MutableState tapZone;
    public final MutableState autoScroll;
    public final MutableState textSelection;
    public final MutableState annotation;
    public final MutableState searchState;
    public final MutableState dictionary;
    public final MutableState libraryState;
    public final MutableState syncState;
    public final MutableState downloadState;
    public final IntState swipeState;
    public final IntState tocState;
    public final MutableState provider;
    public final ChapterProvider scope;
    public final MutableLongState pageConfig;
    public final MutableState headerState;
    public final MutableState footerState;
    public final MutableState menuState;
    public final MutableState dialogState;
    public final MutableState toastState;

    /**
     * Stores each argument in its field by reference, so the array and the map stay shared with
     * the caller rather than copied.
     */
    public ChapterJumper(ChapterErrorCard chapterErrorCard, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int[] iArr, Map map, CoroutineScope coroutineScope2, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, ReadingSettings readingSettings, Context context, MutableState mutableState8, AppDatabase appDatabase, View view, LoadRequest readerSettings, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, IntState intState, MutableState mutableState17, boolean z, MutableState mutableState18, MutableState mutableState19, MutableState mutableState20, MutableState mutableState21, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26, IntState intState2, IntState intState3, MutableState mutableState27, ChapterProvider bookShelf, MutableLongState config, MutableState mutableState28, MutableState mutableState29, MutableState mutableState30, MutableState mutableState31, MutableState mutableState32) {
        this.jumpRequest = chapterErrorCard;
        this.chapters = mutableState;
        this.selection = mutableState2;
        this.message = mutableState3;
        this.indexes = iArr;
        this.settings = map;
        this.theme = coroutineScope2;
        this.fontSize = mutableState4;
        this.lineSpacing = mutableState5;
        this.pageMargin = mutableState6;
        this.brightness = mutableState7;
        this.readingSettings = readingSettings;
        this.context = context;
        this.pageCount = mutableState8;
        this.database = appDatabase;
        this.view = view;
        this.binder = readerSettings;
        this.bookmark = mutableState9;
        this.progress = mutableState10;
        this.volume = mutableState11;
        this.wakeLock = mutableState12;
        this.orientation = mutableState13;
        this.fontFamily = mutableState14;
        this.chapterTitle = mutableState15;
        this.pageTurn = mutableState16;
        this.pagerState = intState;
        this.highlight = mutableState17;
        this.nightMode = z;
        this.tapZone = mutableState18;
        this.autoScroll = mutableState19;
        this.textSelection = mutableState20;
        this.annotation = mutableState21;
        this.searchState = mutableState22;
        this.dictionary = mutableState23;
        this.libraryState = mutableState24;
        this.syncState = mutableState25;
        this.downloadState = mutableState26;
        this.swipeState = intState2;
        this.tocState = intState3;
        this.provider = mutableState27;
        this.scope = bookShelf;
        this.pageConfig = config;
        this.headerState = mutableState28;
        this.footerState = mutableState29;
        this.menuState = mutableState30;
        this.dialogState = mutableState31;
        this.toastState = mutableState32;
    }

    @Override
    public final Object invoke() {
        ChapterList chapterList;
        MutableState mutableState = this.chapters;
        ChapterList value = (ChapterList) mutableState.getValue();
        // With no list, size is 0, so both range checks below fail and the index becomes -1.
        int size = value != null ? value.chapters.size() : 0;
        ChapterErrorCard jumpRequest = this.jumpRequest;
        int i = jumpRequest.target.index;
        boolean z = jumpRequest.enterFromEnd;
        // Step to the neighbouring chapter in the travel direction; -1 when out of range.
        if (!z) {
            int i2 = i + 1;
            // Forward step: with size 5 and index 4, i2 is 5, which fails i2 < size, so i becomes
            // -1; index 2 would give 3.
            Integer valueOf = (i2 < 0 || i2 >= size) ? null : Integer.valueOf(i2);
            if (valueOf != null) {
                i = valueOf.intValue();
            } else {
                i = -1;
            }
        } else {
            int i3 = i - 1;
            // Backward step: index 0 gives i3 = -1, which is out of range, so i becomes -1; index
            // 3 would give 2.
            Integer valueOf2 = (i3 < 0 || i3 >= size) ? null : Integer.valueOf(i3);
            if (valueOf2 != null) {
                i = valueOf2.intValue();
            } else {
                i = -1;
            }
        }
        MutableState mutableState2 = this.selection;
        // Continues only with a loaded list and a valid neighbour; any -1 result falls through to
        // the message branch at the end.
        if (value != null && i >= 0) {
            // i has already passed a range check against this same list's size when size was
            // computed above.
            if (i >= 0 && i < value.chapters.size()) {
                // Builds a new ChapterList over the same book and chapters with i as its position;
                // the chapters state itself is not written here.
                chapterList = new ChapterList(value.book, value.chapters, i);
            } else {
                chapterList = null;
            }
            ChapterDescriptor chapterDescriptor = chapterList != null ? chapterList.current : null;
            // Selection is cleared before the switch, so switchChapter receives it already set to
            // null.
            mutableState2.setValue(null);
            if (chapterDescriptor != null) {
                // The request's enterFromEnd flag is passed through unchanged, followed by a
                // constant false.
                PageBoundaryRenderer.switchChapter(this.indexes, this.settings, this.theme, this.fontSize, this.lineSpacing, this.pageMargin, this.brightness, this.chapters, this.readingSettings, this.context, this.pageCount, this.database, this.view, this.binder, this.bookmark, this.progress, this.volume, this.wakeLock, this.orientation, this.fontFamily, this.chapterTitle, this.pageTurn, this.pagerState, this.highlight, this.nightMode, this.tapZone, this.autoScroll, this.textSelection, this.annotation, this.searchState, this.dictionary, this.libraryState, this.syncState, this.downloadState, this.swipeState, this.tocState, this.provider, this.scope, this.pageConfig, this.headerState, this.footerState, this.menuState, this.dialogState, this.toastState, mutableState2, chapterDescriptor, jumpRequest.enterFromEnd, false);
                return Unit.INSTANCE;
            }
            // Reached only when the built list yields no current descriptor; the selection is
            // cleared but no switch happens.
            return Unit.INSTANCE;
        }
        mutableState2.setValue(null);
        MutableState mutableState3 = this.message;
        // The message is set to null and then to the fixed text, so it ends up holding that text
        // whether or not it held it before.
        mutableState3.setValue(null);
        mutableState3.setValue("没有可跳转的章节");
        return Unit.INSTANCE;
    }
}
