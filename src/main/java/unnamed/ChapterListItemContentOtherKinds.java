package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.brabenia.reader.app.online.OnlineBookDetail;
import com.brabenia.reader.app.online.OnlineChapter;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;

/*
 * Kind 0 of ChapterListItemContent (a lazy-list chapter row: a selection row in selection mode, else
 * the chapter row marked while being read), moved here unchanged so that ChapterListItemContent
 * compiles with its grid kind. It goes back when OutlinedContent, SelectionToggle, OpenChapterAction
 * and OutlinedContent2 compile (its readIndices is then a SnapshotStateList, and the history's field
 * is lastChapterIndex).
 */
public final class ChapterListItemContentOtherKinds {
    public final Object invoke(Object v, Object v2, Object v3, Object v4) {
        String readingStatusText;
        long rowColor;
        switch (this.switchId) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) v;
                int index = ((Number) v2).intValue();
                Composer composer = (Composer) v3;
                int changed = ((Number) v4).intValue();
                // Bits 1 and 2 carry the scope's flag; when neither is set, it becomes 4 or 2
                // depending on composer.f(itemScope).
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                // Bits 4 and 5 carry the index flag in the same way, as 32 or 16.
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // Any masked value other than 146 (binary 10010010: bits 1, 4 and 7 set, bit 0
                // clear) always builds the row, whatever composer.B() returns.
                if ((changed & 147) != 146 || !composer.getSkipping()) {
                    // The index is a position in chapters and must be below its size, or List.get
                    // throws.
                    OnlineChapter onlineChapter = (OnlineChapter) this.chapters.get(index);
                    composer.startReplaceGroup(-1488618699);
                    // In this branch readingEnabled holds a Boolean that selects the selection
                    // layout over the reading layout.
                    if (((Boolean) this.readingEnabled.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1488623443);
                        // Membership uses the chapter's own index, not the list position.
                        boolean selected = this.readIndices.contains(onlineChapter.getIndex());
                        String title = onlineChapter.getTitle();
                        String statusText = OnlineChapterComposablesKt.downloadStatusLabel(this.chapterTitleFormatter, onlineChapter);
                        // A selected row takes its colour from the BookState read through
                        // BookStateKey.LOCAL; other rows use NoteDefaults.defaultColor.
                        if (selected) {
                            composer.startReplaceGroup(90540745);
                            rowColor = ((BookState) composer.consume(BookStateKey.LOCAL)).color;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(90541357);
                            composer.endReplaceGroup();
                            rowColor = NoteDefaults.defaultColor;
                        }
                        ComposableLambda trailingContent = ComposableLambdas.composableLambda(-256560934, new OutlinedContent(selected), composer);
                        // SelectionToggle captures selected and the chapter. It is rebuilt when
                        // either changes or when nothing has been stored yet, so a toggle never
                        // acts on a stale selection.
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
                        // Here readingState holds the reading history. Null means no chapter is
                        // marked as being read.
                        OnlineHistoryEntity onlineHistoryEntity = (OnlineHistoryEntity) this.readingState.getValue();
                        boolean reading = onlineHistoryEntity != null && onlineHistoryEntity.chapterIndex == onlineChapter.getIndex();
                        String title2 = onlineChapter.getTitle();
                        if (reading) {
                            // The chapter being read shows this fixed label instead of its status
                            // text.
                            readingStatusText = "正在阅读";
                        } else {
                            readingStatusText = OnlineChapterComposablesKt.downloadStatusLabel(this.chapterTitleFormatter, onlineChapter);
                        }
                        // Every value checked in this chain is captured by OpenChapterAction. A
                        // value newly passed to the action needs its own check here, or the old
                        // action keeps running.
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
                        OutlinedContent2.chapterRow(title2, readingStatusText, reading, null, (Function0) remembered2, 0, null, false, composer, 0, 232);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException();
        }
    }
}
