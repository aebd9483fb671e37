/*
 * Scans registered repositories one at a time through RepoScanner and reports progress and a final
 * summary through two Compose state holders: a scanning flag and a message. BookLoadCoroutine
 * wraps loadSession as a suspend function of CoroutineScope. It casts its loosely typed holders
 * back to Boolean and String state before delegating.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import unnamed.ExceptionReporter as CrashReporter

/**
 * Turns the scanning flag on for the whole run and clears it again before each of the normal,
 * empty, security-abort and unexpected-error exits.
 */
private suspend fun loadSession(
    database: AppDatabase,
    repoId: Long?,
    scanningState: MutableState<Boolean>,
    messageState: MutableState<String?>,
    activity: MainActivity,
) {
    try {
        scanningState.value = true
        val allRepos = database.bookmarkDao().all()
        if (allRepos.isEmpty()) {
            scanningState.value = false
            messageState.value = "还没有仓库——先添加一个本地仓库"
            return
        }
        // repoId 非空：只扫描该仓库（找不到时回退到全部仓库）；为空：扫描所有已注册仓库
        val target = if (repoId != null) allRepos.filter { it.id == repoId }.ifEmpty { allRepos } else allRepos
        // totalAdded sums each result's total book count, while the three c-counters sum only that
        // scan's changes.
        var totalAdded = 0; var cAdded = 0; var cUpdated = 0; var cRemoved = 0
        var anyMutation = false; val failures = mutableListOf<String>()
        target.forEachIndexed { idx, repo ->
            messageState.value = "正在扫描仓库 ${repo.name}（${idx + 1}/${target.size}）…"
            try {
                // Computed per repository, just before its scan, and handed to RepoScanner.scan as
                // its slot budget.
                val freeSlots = TrialLimiter.remainingFreeSlots(database, repo.id)
                val res = RepoScanner.scan(repo, activity, database, freeSlots) { messageState.value = it }
                totalAdded += res.total
                cAdded += res.added; cUpdated += res.changed; cRemoved += res.removed
                if (res.hasChanges) anyMutation = true
            } catch (e: CancellationException) {
                // Rethrown first so the generic Exception branch below cannot record a
                // cancellation as a scan failure.
                throw e
            } catch (e: SecurityException) {
                // 仓库目录授权被撤销/持久授权丢失：必须中止本次扫描，绝不清空书架
                scanningState.value = false
                messageState.value = "仓库目录不可访问（${e.message ?: "授权失效"}），本次扫描已中止——书架未做任何删除。请在「漫画库」中重新选择该目录授权。"
                // Returning here skips any remaining repositories and the summary message.
                return
            } catch (e: Exception) {
                // Other errors only record the repository name and message, so the loop goes on.
                // For example, with two repositories where the first fails, the summary still
                // reports the second's counts plus one failure.
                failures += "${repo.name}（${e.message ?: "未知错误"}）"
            }
        }
        scanningState.value = false
        val suffix = buildString {
            if (cAdded > 0) append(" · 新增 $cAdded 本")
            if (cUpdated > 0) append(" · 更新 $cUpdated 本")
            if (cRemoved > 0) append(" · 移除 $cRemoved 本")
        }
        val tail = buildString {
            if (anyMutation) append(" · 仲夏版最多保留 18 本")
            if (failures.isNotEmpty()) append(" · 扫描失败：${failures.joinToString("、")}")
        }
        messageState.value = "扫描完成：$totalAdded 本书（${target.size} 个仓库）$suffix$tail"
        // The summary stays visible longer, 8 s instead of 4 s, when any repository failed.
        delay(if (failures.isEmpty()) 4_000L else 8_000L)
        // 等待期间没有开始新的扫描时才清除提示
        if (!scanningState.value) messageState.value = null
    } catch (e: CancellationException) { throw e }
    catch (e: Throwable) { CrashReporter.recordException("书架扫描", e); scanningState.value = false }
}

/**
 * The shelf's scan as MainActivity starts it (ActivityLaunchAction kind 2, the startImport action):
 * [loadSession] of library [repoId], or of every library when it is null. The holders are typed
 * loosely because ActivityLaunchAction keeps them under other types; the sixth argument is the
 * shrunk call's continuation slot (null).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class BookLoadCoroutine(
    private val database: AppDatabase,
    private val repoId: Long?,
    private val scanningState: MutableState<*>,
    private val messageState: MutableState<*>,
    private val activity: MainActivity,
    continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The casts are unchecked, so a holder of another value type fails only when a value is
     * written or read.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        loadSession(database, repoId, scanningState as MutableState<Boolean>, messageState as MutableState<String?>, activity)
}
