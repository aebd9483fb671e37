package unnamed

import android.content.Context
import com.brabenia.reader.app.online.OnlineDownloadManager

// The online download row's button actions (DownloadStatusContent), written because the tree has no
// file for them: the running task's button pauses the book's downloads, the paused task's button
// resumes them (the icons are SharedUtils.composableLambda19 "暂停" and composableLambda20 "继续").

/** Pauses [task]'s downloads (DownloadStatusContent, task running). */
class RunningTaskAction(@JvmField val context: Context, @JvmField val task: OnlineDownloadManager.Task) : NoArgAction {
    override fun invoke(): Any {
        OnlineDownloadManager.pause(context, task.bookKey)
        return Unit
    }
}

/** Resumes [task]'s downloads (DownloadStatusContent, task paused). */
class PausedTaskAction(@JvmField val context: Context, @JvmField val task: OnlineDownloadManager.Task) : NoArgAction {
    override fun invoke(): Any {
        OnlineDownloadManager.resume(context, task.bookKey)
        return Unit
    }
}
