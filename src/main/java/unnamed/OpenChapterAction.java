package unnamed;

import androidx.compose.runtime.MutableState;

import com.brabenia.reader.app.online.OnlineBookDetail;
import com.brabenia.reader.app.online.OnlineChapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a chapter row of the online chapter list outside selection mode (ChapterListItemContent
 * kind 0): opens the chapter in the reader through openChapterReader, whose arguments it holds in
 * that order.
 */
public final class OpenChapterAction implements NoArgAction {
    public final long bookId;
    public final Function1 onRead;
    public final MutableState chaptersState;
    public final MutableState detailState;
    public final OnlineBookDetail bookDetail;
    public final OnlineChapter chapter;
    public final String title;
    public final String coverUrl;
    public final String baseUrl;
    public final String bookKey;

    public OpenChapterAction(long bookId, Function1 onRead, MutableState chaptersState, MutableState detailState, OnlineBookDetail bookDetail, OnlineChapter chapter, String title, String coverUrl, String baseUrl, String bookKey) {
        this.bookId = bookId;
        this.onRead = onRead;
        this.chaptersState = chaptersState;
        this.detailState = detailState;
        this.bookDetail = bookDetail;
        this.chapter = chapter;
        this.title = title;
        this.coverUrl = coverUrl;
        this.baseUrl = baseUrl;
        this.bookKey = bookKey;
    }

    @Override
    public final Object invoke() {
        OnlineChapterComposablesKt.openChapterReader(bookId, onRead, chaptersState, detailState, bookDetail, chapter, title, coverUrl, baseUrl, bookKey);
        return Unit.INSTANCE;
    }
}
