/*
 * Turns a CancellationSignal cancel into a coroutine Job cancel when kind is 0. For any other
 * kind, it reports CANCELLED to the ChapterListener's callback through update, then finish. A null
 * listener or null callback is skipped.
 */
package unnamed

import android.os.CancellationSignal
import kotlinx.coroutines.Job

/**
 * [CancellationSignal] 上的取消回调。
 *
 * [kind] = 0 → target 是 [Job]，调用 [Job.cancel]。
 * 其它 → target 是 [ChapterListener]（可为空），把取消状态交给它的 callback。
 */
class CancelTask(private val target: Any?, private val kind: Byte) :
    android.os.CancellationSignal.OnCancelListener {
    override fun onCancel() {
        when (kind.toInt()) {
            // With kind 0 the cast is unconditional, so the target must be a non-null Job.
            0 -> (target as Job).cancel()
            else -> {
                val listener = target as ChapterListener?
                if (listener != null) {
                    listener.callback?.update(ChapterStatus.CANCELLED)
                    listener.callback?.finish(ChapterStatus.CANCELLED)
                }
            }
        }
    }
}
