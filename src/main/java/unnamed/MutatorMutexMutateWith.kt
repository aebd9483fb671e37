package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import androidx.compose.foundation.MutatePriority

// Copy of compose-foundation androidx.compose.foundation.MutatorMutex.mutateWith (PileItem =
// MutatorMutex.Mutator(priority, job), TaggedCancellationException = MutationInterruptedException,
// MutexHolder = the mutex's currentMutator reference and Mutex), moved unchanged out of the merged
// ConnectSourceJob.kt; nothing in the app calls it. The real library is used; this stays out.
private class MutatorMutexMutateWith {
    // Takes over from a holder of lower or equal priority (cancelling its job), then runs the block under the mutex.
    suspend fun <T, R> MutexHolder.runExclusive(receiver: T, priority: MutatePriority, block: suspend T.() -> R): R = coroutineScope {
        val job = coroutineContext[Job]!!
        val pile = PileItem(priority, job)
        val ref = ref
        while (true) {
            val current = ref.get()
            // A claimant with strictly lower priority is refused, while equal priority takes over.
            if (current != null && pile.priority < current.priority) throw CancellationException("Current mutation had a higher priority")
            // Retries until this item is installed. The displaced holder is cancelled only after
            // the swap succeeds.
            if (ref.compareAndSet(current, pile)) {
                current?.job?.cancel(TaggedCancellationException("Mutation interrupted", 2))
                break
            }
        }
        mutex.withLock {
            try {
                receiver.block()
            } finally {
                // The slot is cleared only if it still holds this item, so a holder that took over
                // meanwhile stays.
                ref.compareAndSet(pile, null)
            }
        }
    }
}
