package unnamed;

import android.content.Context;

import com.brabenia.reader.app.online.OnlineDownloadManager;
import kotlin.Unit;

/**
 * Click action that retries the download of one chapter of the given book.
 */
public final class ChapterRetryAction implements NoArgAction {
    public final Context context;
    public final String bookId;
    public final OnlineDownloadManager.Chapter chapter;
    public ChapterRetryAction(Context context, String bookId, OnlineDownloadManager.Chapter chapter) {
        this.context = context;
        this.bookId = bookId;
        this.chapter = chapter;
    }
    @Override
    public final Object invoke() {
        // Only the chapter's index is passed, so the retry addresses the chapter by position
        // within the book.
        OnlineDownloadManager.INSTANCE.retry(context, bookId, chapter.getIndex());
        return Unit.INSTANCE;
    }
}
