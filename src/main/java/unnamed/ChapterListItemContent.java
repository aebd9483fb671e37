/*
 * Compose item-content lambda that draws one chapter of an online book, either as a lazy-list row
 * (switchId 0) or as a lazy-grid cell (any other switchId). Compose calls invoke with the item
 * scope, the item index, the composer and the changed flags, and the index picks the chapter from
 * chapters. Each click handler is kept in a remembered slot and rebuilt only when the book fields,
 * the click callback or the chapter change. The MutableState fields carry the selection-mode flag,
 * reading history and download and open state, and the two branches read readingEnabled and
 * readingState with swapped types.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.brabenia.reader.app.online.OnlineBookDetail;
import com.brabenia.reader.app.online.OnlineChapter;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ChapterListItemContent extends Lambda implements FourArgFunction {
    /**
     * 0 selects the list-row branch; every other value selects the grid-cell branch.
     */
    public final byte switchId;
    public final Function1 onChapterClick;
    public final List chapters;
    public final OnlineBookDetail bookDetail;
    public final String bookName;
    public final String sourceUrl;
    public final long bookId;
    public final String coverUrl;
    public final String author;
    public final MutableState readingEnabled;
    public final MutableState chapterTitleFormatter;
    public final MutableState readingState;
    public final MutableState onDownload;
    public final MutableState onOpen;
    /**
     * Indices of selected chapters. The list branch tests membership and passes this list to
     * SelectionToggle; the grid branch passes it to ChapterClickAction.
     */
    public final SnapshotStateList readIndices;

    /**
     * Parameter order differs from field order. The two states after function1 become
     * readingEnabled and chapterTitleFormatter, and the next three become readingState, onDownload
     * and onOpen. The switch byte comes last.
     */
    public ChapterListItemContent(List list, SnapshotStateList keyList, String str, OnlineBookDetail onlineBookDetail, String str2, long j, String str3, String str4, Function1 function1, MutableState state, MutableState mutableStateHolder, MutableState state2, MutableState state3, MutableState state4, byte b) {
        super(4);
        this.switchId = b;
        this.chapters = list;
        this.readIndices = keyList;
        this.bookName = str;
        this.bookDetail = onlineBookDetail;
        this.sourceUrl = str2;
        this.bookId = j;
        this.coverUrl = str3;
        this.author = str4;
        this.onChapterClick = function1;
        this.readingEnabled = state;
        this.chapterTitleFormatter = mutableStateHolder;
        this.readingState = state2;
        this.onDownload = state3;
        this.onOpen = state4;
    }

    @Override // unnamed.FourArgFunction
    public final Object invoke(Object v, Object v2, Object v3, Object v4) {
        String readingStatusText;
        long rowColor;
        switch (this.switchId) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) v;
                int index = ((Number) v2).intValue();
                Composer composer = (Composer) v3;
                int changed = ((Number) v4).intValue();
                // When the caller leaves the scope's bits unset (changed & 6 is 0), the composer
                // compares the scope and records 4 if it changed or 2 if it is the same.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                // The index gets the same treatment in its own bits: 32 if it changed, 16 if not.
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // Under mask 147, the value 146 means neither input changed and no recomposition
                // is forced. Only in that case, and only while the composer is skipping, is the
                // earlier output kept through skipToGroupEnd.
                if ((changed & 147) != 146 || !composer.getSkipping()) {
                    OnlineChapter onlineChapter = (OnlineChapter) this.chapters.get(index);
                    // Each branch opens its own replace group with a distinct fixed key. Switching
                    // between selection mode and normal mode therefore replaces the slots instead
                    // of reusing the other branch's slots.
                    composer.startReplaceGroup(-1488618699);
                    // In this branch readingEnabled holds a Boolean. True draws the chapter as a
                    // selectable item; false draws it as a readable row.
                    if (((Boolean) this.readingEnabled.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1488623443);
                        boolean selected = this.readIndices.contains(onlineChapter.getIndex());
                        String title = onlineChapter.getTitle();
                        String statusText = OnlineChapterComposablesKt.downloadStatusLabel(this.chapterTitleFormatter, onlineChapter);
                        // A selected row takes its colour from the BookStateKey.LOCAL composition
                        // local; other rows use NoteDefaults.defaultColor.
                        if (selected) {
                            composer.startReplaceGroup(90540745);
                            rowColor = composer.consume(BookStateKey.LOCAL).color;
                            composer.endReplaceGroup();
                        } else {
                            // The empty group gives both arms of the colour choice one group each
                            // in the slot table.
                            composer.startReplaceGroup(90541357);
                            composer.endReplaceGroup();
                            rowColor = NoteDefaults.defaultColor;
                        }
                        ComposableLambda trailingContent = ComposableLambdas.composableLambda(-256560934, new OutlinedContent(selected), composer);
                        // The bitwise | runs every changed call on each pass, so each comparison
                        // keeps its slot. The toggle is rebuilt when the selected flag or the
                        // chapter instance changes, or on first composition, when the slot still
                        // holds ComposerEmptyState.EMPTY.
                        boolean invalid = composer.changed(selected) | composer.changedInstance(onlineChapter);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == ComposerEmptyState.EMPTY) {
                            remembered = new SelectionToggle((byte) 2, this.readIndices, onlineChapter, selected);
                            composer.updateRememberedValue(remembered);
                        }
                        ComposeHelpersKt.SettingsItem(title, null, statusText, trailingContent, null, (Function0) remembered, false, false, rowColor, false, composer, 3072, 722);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1487872003);
                        // Here readingState holds the reading history entry, which is null when
                        // there is none.
                        OnlineHistoryEntity onlineHistoryEntity = (OnlineHistoryEntity) this.readingState.getValue();
                        // Only the chapter whose index equals lastChapterIndex counts as being
                        // read; a null entry marks no chapter.
                        boolean reading = onlineHistoryEntity != null && onlineHistoryEntity.lastChapterIndex == onlineChapter.getIndex();
                        String title2 = onlineChapter.getTitle();
                        if (reading) {
                            // The chapter being read shows this fixed label in place of its
                            // download status.
                            readingStatusText = "正在阅读";
                        } else {
                            readingStatusText = OnlineChapterComposablesKt.downloadStatusLabel(this.chapterTitleFormatter, onlineChapter);
                        }
                        // The book fields, the click callback and the chapter are all compared. A
                        // change to any of them rebuilds OpenChapterAction rather than keeping one
                        // that holds old values.
                        boolean invalid2 = composer.changed(this.bookName) | composer.changedInstance(this.bookDetail);
                        boolean invalid3 = composer.changed(this.sourceUrl) | invalid2;
                        boolean invalid4 = composer.changed(this.bookId) | invalid3;
                        boolean invalid5 = composer.changed(this.coverUrl) | invalid4;
                        boolean invalid6 = composer.changed(this.author) | invalid5;
                        boolean invalid7 = composer.changed(this.onChapterClick) | invalid6 | composer.changedInstance(onlineChapter);
                        Object remembered2 = composer.rememberedValue();
                        if (invalid7 || remembered2 == ComposerEmptyState.EMPTY) {
                            long id = this.bookId;
                            Function1 function1 = this.onChapterClick;
                            OnlineBookDetail onlineBookDetail = this.bookDetail;
                            remembered2 = new OpenChapterAction(id, function1, this.onDownload, this.onOpen, onlineBookDetail, onlineChapter, this.bookName, this.sourceUrl, this.coverUrl, this.author);
                            composer.updateRememberedValue(remembered2);
                        }
                        Constants.renderRow(title2, readingStatusText, reading, null, (Function0) remembered2, 0, null, false, composer, 0, 232);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Grid branch: the same scope and index flag checks as the list branch, then one
                // ChapterItem per cell.
                LazyGridItemScope gridItemScope = (LazyGridItemScope) v;
                int index2 = ((Number) v2).intValue();
                Composer composer2 = (Composer) v3;
                int changed2 = ((Number) v4).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.changed(gridItemScope) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.changed(index2) ? 32 : 16;
                }
                if ((changed2 & 147) != 146 || !composer2.getSkipping()) {
                    OnlineChapter onlineChapter2 = (OnlineChapter) this.chapters.get(index2);
                    composer2.startReplaceGroup(831237693);
                    // In this branch readingEnabled is read as the history entry and readingState
                    // as the selection-mode flag, the reverse of the list branch.
                    OnlineHistoryEntity onlineHistoryEntity2 = (OnlineHistoryEntity) this.readingEnabled.getValue();
                    boolean reading2 = onlineHistoryEntity2 != null && onlineHistoryEntity2.lastChapterIndex == onlineChapter2.getIndex();
                    String statusText3 = OnlineChapterComposablesKt.downloadStatusLabel(this.chapterTitleFormatter, onlineChapter2);
                    // Null when selection mode is off; otherwise whether readIndices contains this
                    // chapter's index.
                    Boolean selectedFlag = ((Boolean) this.readingState.getValue()).booleanValue() ? Boolean.valueOf(this.readIndices.contains(Integer.valueOf(onlineChapter2.getIndex()))) : null;
                    // Here the chapter is compared first and the book fields after. Every
                    // comparison still runs, because | does not short-circuit.
                    boolean chapterChanged = composer2.changedInstance(onlineChapter2);
                    boolean invalid8 = composer2.changed(this.bookName) | chapterChanged;
                    boolean invalid9 = composer2.changedInstance(this.bookDetail) | invalid8;
                    boolean invalid10 = composer2.changed(this.sourceUrl) | invalid9;
                    boolean invalid11 = composer2.changed(this.bookId) | invalid10;
                    boolean invalid12 = composer2.changed(this.coverUrl) | invalid11;
                    boolean invalid13 = composer2.changed(this.author) | invalid12;
                    boolean invalid14 = composer2.changed(this.onChapterClick) | invalid13;
                    Object remembered3 = composer2.rememberedValue();
                    if (invalid14 || remembered3 == ComposerEmptyState.EMPTY) {
                        long id2 = this.bookId;
                        Function1 function12 = this.onChapterClick;
                        MutableState state = this.readingState;
                        String str = this.bookName;
                        OnlineBookDetail onlineBookDetail2 = this.bookDetail;
                        String str2 = this.sourceUrl;
                        String str3 = this.coverUrl;
                        String str4 = this.author;
                        // Besides the fields OpenChapterAction gets, ChapterClickAction also
                        // receives readIndices and the selection-mode state.
                        remembered3 = new ChapterClickAction(this.readIndices, onlineChapter2, state, str, onlineBookDetail2, str2, id2, str3, str4, function12, this.onDownload, this.onOpen);
                        composer2.updateRememberedValue(remembered3);
                    }
                    // OnlineChapter.$stable is passed as ChapterItem's changed flags.
                    OnlineChapterComposablesKt.ChapterItem(onlineChapter2, reading2, statusText3, selectedFlag, (Function0) remembered3, composer2, OnlineChapter.$stable);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
