package unnamed;

import androidx.compose.runtime.MutableState;

import com.brabenia.reader.app.online.OnlineBookDetail;
import com.brabenia.reader.app.online.OnlineChapter;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The online detail header's read action (BookDetailLambda: kind 0 on the cover, kind 1 on the read
 * button): opens the chapter where reading was left (the history's lastChapterIndex), else the
 * first chapter, through openChapterReader, whose arguments it holds in that order. Nothing happens
 * while the chapter list is not loaded or empty.
 */
public final class BookDetailCall implements NoArgAction {
    public final MutableState chaptersState;
    public final MutableState lastReadState;
    public final String title;
    public final OnlineBookDetail detail;
    public final String coverUrl;
    public final long bookId;
    public final String bookKey;
    public final String baseUrl;
    public final Function1 onRead;
    public final MutableState detailState;
    public final byte kind;

    public BookDetailCall(MutableState chaptersState, MutableState lastReadState, String title, OnlineBookDetail detail, String coverUrl, long bookId, String bookKey, String baseUrl, Function1 onRead, MutableState detailState, byte kind) {
        this.chaptersState = chaptersState;
        this.lastReadState = lastReadState;
        this.title = title;
        this.detail = detail;
        this.coverUrl = coverUrl;
        this.bookId = bookId;
        this.bookKey = bookKey;
        this.baseUrl = baseUrl;
        this.onRead = onRead;
        this.detailState = detailState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        List chapters = (List) chaptersState.getValue();
        if (chapters == null || chapters.isEmpty()) {
            return Unit.INSTANCE;
        }
        OnlineChapter chapter = (OnlineChapter) chapters.get(0);
        OnlineHistoryEntity last = (OnlineHistoryEntity) lastReadState.getValue();
        if (last != null) {
            for (Object item : chapters) {
                if (((OnlineChapter) item).getIndex() == last.lastChapterIndex) {
                    chapter = (OnlineChapter) item;
                    break;
                }
            }
        }
        OnlineChapterComposablesKt.openChapterReader(bookId, onRead, chaptersState, detailState, detail, chapter, title, coverUrl, baseUrl, bookKey);
        return Unit.INSTANCE;
    }
}
