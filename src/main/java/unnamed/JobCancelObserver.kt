/*
 * Ties a coroutine job to a lifecycle: once the owner reaches onDestroy, the job is cancelled.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

internal class JobCancelObserver(val host: Lifecycle, val job: Job) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) { job.cancel() }
}
