/*
 * Resumes an online download: invoke passes the stored context and the task's book key to
 * OnlineDownloadManager.resume and returns Unit. The book key is read each time invoke runs, not
 * when the action is built.
 */
package unnamed;

import android.content.Context;

import com.brabenia.reader.app.online.OnlineDownloadManager;
import kotlin.Unit;

public final class ResumeDownloadAction implements NoArgAction {

    public final Context context;
    public final OnlineDownloadManager.Task task;

    public ResumeDownloadAction(Context context, OnlineDownloadManager.Task task) {
        this.context = context;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        OnlineDownloadManager manager = OnlineDownloadManager.INSTANCE;
        OnlineDownloadManager.Task task = this.task;
        String book_key = task.getBookKey();
        manager.resume(context, book_key);
        return Unit.INSTANCE;
    }
}
