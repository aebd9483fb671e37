/*
 * Opens the chapter reader at the book's last-read chapter when run as a no-argument action.
 * invoke reads the chapter list from chaptersState and the history entry from indexState. It picks
 * a chapter by the entry's lastChapterIndex, clamped into the list, or the first chapter when
 * there is no entry. It then hands that chapter, the stored book fields, the onOpen callback and
 * both states to openChapterReader. The mode byte picks a switch branch, but both branches run the
 * same steps, so every mode gives the same result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.brabenia.reader.app.online.OnlineBookDetail;
import com.brabenia.reader.app.online.OnlineChapter;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.State;

public final class ChapterPagerAction implements NoArgAction {
    /**
     * Switch selector for invoke: 0 takes the first branch and every other value takes the default
     * branch.
     */
    public final byte mode;
    public final MutableState chaptersState;
    /**
     * Although named for an index, this state is read as an OnlineHistoryEntity, or null when the
     * book has no reading history.
     */
    public final MutableState indexState;
    public final String bookTitle;
    public final OnlineBookDetail bookDetail;
    public final String sourceName;
    public final long bookId;
    public final String chapterUrl;
    public final String chapterTitle;
    public final Function1 onOpen;
    public final MutableState pageState;

    public ChapterPagerAction(MutableState chaptersState, MutableState indexState, String bookTitle, OnlineBookDetail bookDetail, String sourceName, long bookId, String chapterUrl, String chapterTitle, Function1 onOpen, MutableState pageState, byte mode) {
        this.mode = mode;
        this.chaptersState = chaptersState;
        this.indexState = indexState;
        this.bookTitle = bookTitle;
        this.bookDetail = bookDetail;
        this.sourceName = sourceName;
        this.bookId = bookId;
        this.chapterUrl = chapterUrl;
        this.chapterTitle = chapterTitle;
        this.onOpen = onOpen;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // Fallback position used when no history entry exists, so a book never opened before
        // starts at its first chapter.
        int index = 0;
        State indexState = this.indexState;
        switch (mode) {
            case 0: {
                MutableState chaptersState = this.chaptersState;
                List chapters = (List) chaptersState.getValue();
                // Throws NullPointerException here if the chapter list is null, before any index
                // is computed.
                chapters.getClass();
                OnlineHistoryEntity entry = (OnlineHistoryEntity) indexState.getValue();
                // The saved index is clamped to 0..size-1 so that old history cannot point past
                // the list. With 10 chapters, a saved 12 selects chapter 9 and a saved -3 selects
                // chapter 0.
                OnlineChapter chapter = (OnlineChapter) chapters.get(entry != null ? MathUtils.clamp(entry.lastChapterIndex, 0, chapters.size() - 1) : index);
                // The state holders themselves are passed rather than their current values,
                // together with the chosen chapter and the book fields captured at construction.
                OnlineChapterComposablesKt.openChapterReader(bookId, onOpen, chaptersState, pageState, bookDetail, chapter, bookTitle, sourceName, chapterUrl, chapterTitle);
                return unit;
            }
            default: {
                MutableState chaptersState = this.chaptersState;
                List chapters = (List) chaptersState.getValue();
                chapters.getClass();
                OnlineHistoryEntity entry = (OnlineHistoryEntity) indexState.getValue();
                OnlineChapter chapter = (OnlineChapter) chapters.get(entry != null ? MathUtils.clamp(entry.lastChapterIndex, 0, chapters.size() - 1) : index);
                OnlineChapterComposablesKt.openChapterReader(bookId, onOpen, chaptersState, pageState, bookDetail, chapter, bookTitle, sourceName, chapterUrl, chapterTitle);
                return unit;
            }
        }
    }
}
