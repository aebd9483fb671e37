/*
 * Loops with no exit condition: it suspends until the owner reports pending work, has the owner
 * collect changes, then gives the frame clock a FrameApplyCallback. That callback gets work lists
 * and slot sets that are created once and reused on every pass. After each frame it takes the
 * awaiting insert references out of the owner under its lock, then disposes unused movable content
 * for those that had a stored state. The static clearCaches empties the same kinds of lists and
 * sets under the lock, and collectPending moves pending references into a caller's list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CacheFlushJob(
    val owner: MarkerData
) : suspend (CoroutineScope, FrameClock) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, frameClock: FrameClock) {
        // These lists and sets are created once per invoke and handed to each pass's
        // FrameApplyCallback, so every frame reuses the same instances.
        val workList = ArrayList<Any?>()
        val insertList = ArrayList<Any?>()
        val applyList = ArrayList<Any?>()
        val lateSet = SlotSet()
        val appliedSet = SlotSet()
        val changedSet = SlotSet()
        val changedView: Set<Any?> = SlotSetView(changedSet)
        val composedSet = SlotSet()
        while (true) {
            // An empty synchronized block waits until no other thread holds owner.lock, and it
            // makes writes done under the lock visible before hasPendingWork is read.
            synchronized(owner.lock) {}
            // Suspend until the owner has work, parking the continuation for it to resume
            if (!owner.hasPendingWork()) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    synchronized(owner.lock) {
                        // Checking again under the lock catches work that arrived after the
                        // unlocked check, so the continuation is resumed at once instead of being
                        // parked with nothing left to wake it.
                        if (owner.hasPendingWork()) {
                            continuation
                        } else {
                            // The null result makes the trailing resume do nothing, and resume is
                            // called only after the lock is released.
                            owner.workContinuation = continuation
                            null
                        }
                    }?.resume(Unit)
                }
            }
            // When collectChanges returns false, the loop goes back to waiting without scheduling
            // a frame.
            if (!owner.collectChanges()) continue
            frameClock.onFrame(
                FrameApplyCallback(owner, changedSet, composedSet, workList, insertList, lateSet, applyList, appliedSet, changedView)
            )
            // Every group in awaitingInsert is flattened into one list and both maps are cleared
            // in the same lock hold, so a later pass does not see these references again.
            val pending: List<ValuePair> = synchronized(owner.lock) {
                if (owner.awaitingInsert.isNotEmpty()) {
                    val references = ArrayList<PendingContentReference>()
                    for (group in owner.awaitingInsert.values) {
                        references.addAll(group)
                    }
                    owner.awaitingInsert.clear()
                    val pairs = ArrayList<ValuePair>(references.size)
                    for (i in 0 until references.size) {
                        val reference = references[i]
                        // A missing state leaves the pair's second value null, and the loop below
                        // skips that pair.
                        pairs.add(ValuePair(reference, owner.availableStates[reference]))
                    }
                    owner.availableStates.clear()
                    pairs
                } else {
                    emptyList()
                }
            }
            // Disposal runs after the lock is released, with one call per pair that has a non-null
            // state; for example, three references with states for two of them give two calls.
            for (i in 0 until pending.size) {
                val pair = pending[i]
                val reference = pair.first as PendingContentReference
                val state = pair.second as PendingContentState?
                if (state != null) {
                    reference.composition.disposeUnusedMovableContent(state)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun clearCaches(
            owner: MarkerData,
            workList: MutableList<Any?>,
            insertList: MutableList<Any?>,
            applyList: MutableList<Any?>,
            lateSet: SlotSet,
            appliedSet: SlotSet,
            changedSet: SlotSet,
            composedSet: SlotSet
        ) {
            // The whole reset runs in a single hold of owner.lock.
            synchronized(owner.lock) {
                workList.clear()
                insertList.clear()
                // Each composition in applyList is abandoned and passed to recordFailed before the
                // list is cleared.
                for (i in 0 until applyList.size) {
                    val composition = applyList[i] as TrackedComposition
                    composition.abandon()
                    owner.recordFailed(composition)
                }
                applyList.clear()
                // Walk the occupied slots recorded in the set's metadata groups
                val lateElements = lateSet.elements
                val lateMetadata = lateSet.metadata
                // lateLast is the index of the last metadata word scanned; when metadata has fewer
                // than two words it is negative and nothing is visited.
                val lateLast = lateMetadata.size - 2
                if (lateLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = lateMetadata[group]
                        // A word that fails this mask test is skipped without reading its eight
                        // bytes.
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every group before lateLast and 7 for lateLast
                            // itself, because (group - lateLast).inv() is negative only when the
                            // two are equal; for example, with three metadata words lateLast is 1,
                            // group 0 scans 8 slots and group 1 scans 7.
                            val count = 8 - ((group - lateLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A low byte under 128 marks an occupied slot, and its element
                                // sits at index group * 8 + slot; for example, group 1, slot 2
                                // gives index 10.
                                if ((slots and 0xffL) < 128L) {
                                    val composition = lateElements[(group shl 3) + slot] as TrackedComposition
                                    composition.abandon()
                                    owner.recordFailed(composition)
                                }
                                // Shifting right by 8 brings the next slot's byte into the low
                                // position.
                                slots = slots shr 8
                            }
                            // Only the final group has a count below 8, so this ends the walk
                            // after that group; the check below ends it when the final group
                            // failed the mask test.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lateLast) {
                            break
                        }
                        group++
                    }
                }
                lateSet.clear()
                val appliedElements = appliedSet.elements
                val appliedMetadata = appliedSet.metadata
                val appliedLast = appliedMetadata.size - 2
                if (appliedLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = appliedMetadata[group]
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((group - appliedLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                // Compositions in appliedSet are marked applied, not abandoned or
                                // recorded as failed.
                                if ((slots and 0xffL) < 128L) {
                                    (appliedElements[(group shl 3) + slot] as TrackedComposition).markApplied()
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == appliedLast) {
                            break
                        }
                        group++
                    }
                }
                appliedSet.clear()
                // changedSet is emptied without visiting its elements.
                changedSet.clear()
                val composedElements = composedSet.elements
                val composedMetadata = composedSet.metadata
                val composedLast = composedMetadata.size - 2
                if (composedLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = composedMetadata[group]
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((group - composedLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    // Compositions in composedSet are handled like those in
                                    // lateSet: abandoned, then recorded as failed.
                                    val composition = composedElements[(group shl 3) + slot] as TrackedComposition
                                    composition.abandon()
                                    owner.recordFailed(composition)
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == composedLast) {
                            break
                        }
                        group++
                    }
                }
                composedSet.clear()
            }
        }

        @JvmStatic
        fun collectPending(target: MutableList<Any?>, owner: MarkerData) {
            // target is cleared before the lock is taken, so afterwards it holds only the
            // references moved in this call.
            target.clear()
            synchronized(owner.lock) {
                val references = owner.pendingReferences
                for (i in 0 until references.size) {
                    target.add(references[i] as PendingContentReference)
                }
                // Clearing in the same lock hold turns the copy into a move, so a later call does
                // not copy these references again.
                owner.pendingReferences.clear()
            }
        }
    }
}
