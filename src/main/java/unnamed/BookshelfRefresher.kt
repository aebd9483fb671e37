/*
 * Refreshes the bookshelf for each book ID a flow emits, when built with kind 2; emit throws
 * IllegalStateException for every other kind. The secondary constructor packs the database,
 * importing flag, status message and activity into the four untyped slots and drops the scope.
 * Each import sets the shared scanning flag, scans the book, clears the flag and posts a
 * completion message.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * 按 [kind] 分派的 FlowCollector：
 * 0 按可写状态开启/结束输入会话；1 统计按压、悬停、焦点交互并在状态变化时重绘；
 * 2 WiFi 导入后刷新书架；3 比较表版本号并发出有变化的表名。
 */
@Suppress("UNCHECKED_CAST")
internal class BookshelfRefresher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Byte,
) : FlowCollector<Any?> {

    /**
     * Slot order differs from argument order: first holds the database, second the importing flag,
     * third the status message, fourth the activity.
     */
    constructor(
        scope: CoroutineScope,
        isImporting: MutableState<Boolean>,
        activity: MainActivity,
        database: AppDatabase,
        statusMessage: MutableState<String?>,
    ) : this(database, isImporting, statusMessage, activity, 2)

    suspend fun importFromWifi(id: Long) {
        val database = first as AppDatabase
        val statusMessage = third as MutableState<String?>
        val isImporting = second as MutableState<Boolean>
        // Returns early while a scan is flagged, or when no record has this ID, leaving both the
        // flag and the message unchanged.
        if (MainActivity.isShelfScanning(isImporting)) return
        val record = database.bookmarkDao().getRepoById(id) ?: return
        MainActivity.setShelfScanning(isImporting, true)
        statusMessage.value = "WiFi 导入完成，正在刷新书架…"
        val activity = fourth as MainActivity
        // A failed scan is reported rather than rethrown, so the flag is still cleared below.
        runCatching {
            val remainingFreeSlots = TrialLimiter.remainingFreeSlots(database, record.id)
            ScanOptions.scanBook(activity, database, record, remainingFreeSlots)
        }.exceptionOrNull()?.let { e ->
            ExceptionReporter.failSafeSuspend("书架扫描（WiFi 导入刷新）", e)
        }
        MainActivity.setShelfScanning(isImporting, false)
        statusMessage.value = "已导入，书架已更新"
        // 提示保留 4 秒；期间若又开始扫描则不清除
        delay(4000L)
        if (!MainActivity.isShelfScanning(isImporting)) statusMessage.value = null
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            2 -> importFromWifi((value as Number).toLong())
            // Kinds 0, 1 and 3 (compose-foundation's text input session and indication collectors, room's
            // table version collector) stand unchanged in BookshelfRefresherCopy.kt (out of the build).
            else -> throw IllegalStateException("kind $kind of BookshelfRefresher is in BookshelfRefresherCopy.kt, out of the build")
        }
    }
}
