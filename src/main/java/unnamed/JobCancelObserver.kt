package unnamed

import androidx.lifecycle.Lifecycle as LifecycleHandle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/**
 * Cancelling the job on destroy stops work that would outlive the owner.
 */
internal class JobCancelObserver(val host: LifecycleHandle, val job: Job) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) { job.cancel() }
}
