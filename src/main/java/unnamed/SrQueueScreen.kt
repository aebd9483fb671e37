package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * `d72.h(goBack, openRoute, composer, changed)` (MainActivity.renderRoute's SrQueueRoute, `ob4`):
 * [SrQueue] in the route's composition. [openRoute] is RoutePushLambda kind 6.
 */
object SrQueueScreen {

    @JvmStatic
    fun h(onBack: () -> Any?, openRoute: (Any?) -> Any?, composer: Composer, changed: Int) =
        runComposable(composer) { SrQueue({ onBack() }, { openRoute(it) }) }
}

/**
 * The whole-book super-resolution queue (超分队列: "整本超分渲染任务"), written for the missing screen:
 * one row a BookCacheManager task with the status texts of ArchiveProgressLambda; a row opens the
 * book's SR render route, where its progress, resume, removal and export are.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SrQueue(onBack: () -> Unit, openRoute: (Route) -> Unit) {
    val tasks = BookCacheManager.tasksState.collectAsState().value
    Column(Modifier.fillMaxSize()) {
        ComposeHelpersKt.TitleBar("超分队列", null, onBack, false, null, currentComposer, 0, 26)
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            items(tasks) { task ->
                val done = task.chapterItems.sumOf { it.done }
                val total = task.totalPages
                val status = when (task.status) {
                    DownloadState2.QUEUED -> "排队中"
                    DownloadState2.RUNNING -> "渲染中 $done/$total 页"
                    DownloadState2.PAUSED -> "已暂停 · $done/$total 页"
                    DownloadState2.FAILED -> "失败：" + (task.error ?: "未知错误")
                    DownloadState2.DONE -> "整本完成"
                }
                Column(Modifier.fillMaxWidth().clickable { openRoute(SrRenderRoute(task.bookId)) }.padding(16.dp, 10.dp)) {
                    Text(task.title ?: task.bookId)
                    Text(status, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
