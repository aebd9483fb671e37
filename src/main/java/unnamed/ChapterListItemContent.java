package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.brabenia.reader.app.online.OnlineBookDetail;
import com.brabenia.reader.app.online.OnlineChapter;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * One lambda class serving two renderers: switchId 0 builds a lazy-list chapter row, and any other
 * value builds a grid chapter cell. The two branches read readingEnabled and readingState with
 * swapped types, so check each cast before reusing a field.
 */
public final class ChapterListItemContent extends Lambda implements FourArgFunction {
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
    public final SnapshotStateList readIndices;

    public ChapterListItemContent(List list, SnapshotStateList keyList, String str, OnlineBookDetail onlineBookDetail, String str2, long j, String str3, String str4, Function1 function1, MutableState state, MutableState mutableStateHolder, MutableState state2, MutableState state3, MutableState state4, byte b) {
        // The arity is 4: the item scope, the item position, the composer and the changed flags.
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
                // Kind 0 (the list row) is in ChapterListItemContentOtherKinds.java until OutlinedContent, SelectionToggle, OpenChapterAction and OutlinedContent2 are in the build.
                throw new IllegalStateException("ChapterListItemContent kind 0");
            default:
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
                    // In this branch readingEnabled holds the history and readingState holds the
                    // Boolean, the reverse of the list branch.
                    OnlineHistoryEntity onlineHistoryEntity2 = (OnlineHistoryEntity) this.readingEnabled.getValue();
                    boolean reading2 = onlineHistoryEntity2 != null && onlineHistoryEntity2.lastChapterIndex == onlineChapter2.getIndex();
                    String statusText3 = OnlineChapterComposablesKt.downloadStatusLabel(this.chapterTitleFormatter, onlineChapter2);
                    // The flag is null when readingState is false, so ChapterItem gets one of
                    // three states: null, false or true.
                    Boolean selectedFlag = ((Boolean) this.readingState.getValue()).booleanValue() ? Boolean.valueOf(this.readIndices.contains(Integer.valueOf(onlineChapter2.getIndex()))) : null;
                    boolean chapterChanged = composer2.changedInstance(onlineChapter2);
                    // The same rebuild rule as the list branch applies here, this time guarding
                    // ChapterClickAction.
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
                        remembered3 = new ChapterClickAction(this.readIndices, onlineChapter2, state, str, onlineBookDetail2, str2, id2, str3, str4, function12, this.onDownload, this.onOpen);
                        composer2.updateRememberedValue(remembered3);
                    }
                    OnlineChapterComposablesKt.ChapterItem(onlineChapter2, reading2, statusText3, selectedFlag, (Function0) remembered3, composer2, OnlineChapter.$stable);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
