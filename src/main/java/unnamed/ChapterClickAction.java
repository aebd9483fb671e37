package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.brabenia.reader.app.online.OnlineBookDetail;
import com.brabenia.reader.app.online.OnlineChapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a chapter tile of the online chapter grid (ChapterListItemContent): in selection mode it
 * adds the chapter's index to the selection or takes it out; otherwise it opens the chapter in the
 * reader (openChapterReader, whose arguments it holds in that order).
 */
public final class ChapterClickAction implements NoArgAction {
    public final SnapshotStateList selection;
    public final OnlineChapter chapter;
    public final MutableState selectionMode;
    public final String title;
    public final OnlineBookDetail bookDetail;
    public final String coverUrl;
    public final long bookId;
    public final String baseUrl;
    public final String bookKey;
    public final Function1 onRead;
    public final MutableState chaptersState;
    public final MutableState detailState;

    public ChapterClickAction(SnapshotStateList selection, OnlineChapter chapter, MutableState selectionMode, String title, OnlineBookDetail bookDetail, String coverUrl, long bookId, String baseUrl, String bookKey, Function1 onRead, MutableState chaptersState, MutableState detailState) {
        this.selection = selection;
        this.chapter = chapter;
        this.selectionMode = selectionMode;
        this.title = title;
        this.bookDetail = bookDetail;
        this.coverUrl = coverUrl;
        this.bookId = bookId;
        this.baseUrl = baseUrl;
        this.bookKey = bookKey;
        this.onRead = onRead;
        this.chaptersState = chaptersState;
        this.detailState = detailState;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) selectionMode.getValue()).booleanValue()) {
            Integer index = Integer.valueOf(chapter.getIndex());
            if (!selection.remove(index)) {
                selection.add(index);
            }
        } else {
            OnlineChapterComposablesKt.openChapterReader(bookId, onRead, chaptersState, detailState, bookDetail, chapter, title, coverUrl, baseUrl, bookKey);
        }
        return Unit.INSTANCE;
    }
}
