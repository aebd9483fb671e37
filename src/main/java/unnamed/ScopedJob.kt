package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 在给定上下文的作用域中运行 [block] 的任务包装：[restart] 启动任务（旧任务仍在则先取消），
 * [cancel]/[stop] 取消当前任务。作用域只构造一次，跨多次 [restart] 复用。
 */
class ScopedJob(context: CoroutineContext, private val block: suspend CoroutineScope.() -> Unit) : JobController {

    /** 绑定到传入调度上下文的协程作用域；可跨多次 [restart] 复用。 */
    private val scope = CoroutineScope(context)

    /** 最近一次启动的任务；未启动或已被 cancel/stop 后为 null。 */
    private var job: Job? = null

    /** 取消当前任务并清空引用。 */
    override fun cancel() {
        // Nulling the job makes a repeated cancel or stop a no-op.
        job?.cancel(ScopedJobCancellationException())
        job = null
    }

    /** 与 [cancel] 相同：取消当前任务并清空引用。 */
    override fun stop() {
        job?.cancel(ScopedJobCancellationException())
        job = null
    }

    /** (Re)launch the job, cancelling a previous one first if there is one. */
    override fun restart() {
        // The old job is cancelled but not joined, so it may still be finishing when the new one
        // starts.
        job?.cancel("Old job was still running!")

        // The scope itself is never cancelled, so a restart after cancel or stop launches again.
        job = scope.launch(block = block)
    }
}
