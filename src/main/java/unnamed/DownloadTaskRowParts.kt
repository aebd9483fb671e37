package unnamed

import com.brabenia.reader.app.online.OnlineDownloadManager

// The online download row's names (DownloadListItemLambda's task row) that have no file, written from
// its calls there.

/** The row's counts: `format("下载中 ", "/", done, " 章", total)` is "下载中 3/10 章". */
object ProgressText {
    @JvmStatic
    fun format(prefix: String, separator: String, done: Int, suffix: String, total: Int): String = "$prefix$done$separator$total$suffix"
}

/** A tap on the row: [onAction] gets its task. */
class TaskAction(private val onAction: (Any?) -> Any?, private val task: OnlineDownloadManager.Task) : NoArgAction {
    override fun invoke(): Any {
        onAction(task)
        return Unit
    }
}
