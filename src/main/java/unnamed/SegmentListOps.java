/*
 * Lock-free helpers over kotlinx.coroutines segment lists. findSegmentInternal walks forward from
 * a start segment, appending segments as needed, until it reaches a live one with a large enough
 * id, or it reports the list closed. The findSegmentAndMoveForward and moveForward variants then
 * advance a shared segment pointer, held by a field updater or an array slot, with
 * compare-and-set. They take a pointer reference on the new segment before publishing it and
 * release the one on the old segment. close seals the tail so no segment can be appended.
 */
package unnamed;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.ConcurrentLinkedListNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Helpers for traversing, closing and advancing linked lists of segments.
 */
public abstract class SegmentListOps {
    private static final int POINTERS_SHIFT = 16;
    /**
     * Sentinel returned by getNextOrClosed once a node is closed, and wrapped in a SegmentResult
     * to signal a closed list.
     */
    static final Symbol CLOSED = new Symbol("CLOSED");

    /**
     * Adds delta only while condition accepts the current value, retrying after a lost race. For
     * example, value 3 with delta 1 and an accepting condition stores 4 and returns true; a
     * rejecting condition returns false with no write.
     */
    private static final boolean addConditionally$atomicfu(Object target, AtomicIntegerFieldUpdater updater, int delta,
            Function1 condition) {
        int current;
        do {
            current = updater.get(target);
            if (!(Boolean) condition.invoke(current)) {
                return false;
            }
        } while (!updater.compareAndSet(target, current, current + delta));
        return true;
    }

    /**
     * Same as the field-updater version, but for one slot of an AtomicIntegerArray.
     */
    private static final boolean addConditionally$atomicfu$array(AtomicIntegerArray array, int index, int delta,
            Function1 condition) {
        int current;
        do {
            current = array.get(index);
            if (!(Boolean) condition.invoke(current)) {
                return false;
            }
        } while (!array.compareAndSet(index, current, current + delta));
        return true;
    }

    /**
     * Walks to the last node and marks it as closed; returns that node.
     */
    public static final <N extends ConcurrentLinkedListNode> N close(N node) {
        while (true) {
            Object next = ((ConcurrentLinkedListNode) node).getNextOrClosed();
            if (next == CLOSED) {
                return node;
            }
            ConcurrentLinkedListNode nextNode = (ConcurrentLinkedListNode) next;
            if (nextNode == null) {
                // If marking fails, another node was appended meanwhile, so the loop re-reads next
                // and keeps walking.
                if (node.markAsClosed()) {
                    return node;
                }
                continue;
            }
            node = (N) nextNode;
        }
    }

    public static final <S extends Segment> Object findSegmentAndMoveForward$atomicfu(Object owner,
            AtomicReferenceFieldUpdater updater, long id, S startFrom, Function2 createNewSegment) {
        while (true) {
            // Searches again from startFrom each time the found segment cannot take a pointer
            // reference.
            Object result = findSegmentInternal(startFrom, id, createNewSegment);
            if (SegmentResult.isClosed_impl(result)) {
                return result;
            }
            Segment newSegment = SegmentResult.getSegment_impl(result);
            while (true) {
                Segment current = (Segment) updater.get(owner);
                // Another thread has already moved the pointer to this segment or beyond, so the
                // pointer is never moved backwards.
                if (current.id >= newSegment.id) {
                    return result;
                }
                // Fails for a segment that can no longer be referenced; the outer loop then looks
                // for a live segment again.
                if (!newSegment.tryIncPointers$kotlinx_coroutines_core()) {
                    break;
                }
                do {
                    if (updater.compareAndSet(owner, current, newSegment)) {
                        // The old segment loses this pointer's reference, and if that makes it
                        // removable, it is unlinked.
                        if (current.decPointers$kotlinx_coroutines_core()) {
                            current.remove();
                        }
                        return result;
                    }
                } while (updater.get(owner) == current);
                // The pointer moved to another segment, so the reference taken on newSegment is
                // given back before the ids are compared again.
                if (newSegment.decPointers$kotlinx_coroutines_core()) {
                    newSegment.remove();
                }
            }
        }
    }

    /**
     * Same steps as the field-updater version, applied to one slot of an AtomicReferenceArray.
     */
    public static final <S extends Segment> Object findSegmentAndMoveForward$atomicfu$array(AtomicReferenceArray array,
            int index, long id, S startFrom, Function2 createNewSegment) {
        while (true) {
            Object result = findSegmentInternal(startFrom, id, createNewSegment);
            if (SegmentResult.isClosed_impl(result)) {
                return result;
            }
            Segment newSegment = SegmentResult.getSegment_impl(result);
            while (true) {
                Segment current = (Segment) array.get(index);
                if (current.id >= newSegment.id) {
                    return result;
                }
                if (!newSegment.tryIncPointers$kotlinx_coroutines_core()) {
                    break;
                }
                do {
                    if (array.compareAndSet(index, current, newSegment)) {
                        if (current.decPointers$kotlinx_coroutines_core()) {
                            current.remove();
                        }
                        return result;
                    }
                } while (array.get(index) == current);
                if (newSegment.decPointers$kotlinx_coroutines_core()) {
                    newSegment.remove();
                }
            }
        }
    }

    /**
     * Finds the first non-removed segment whose id is at least the requested one, creating
     * missing segments on the way; returns a closed result if the list is closed.
     */
    public static final <S extends Segment> Object findSegmentInternal(S start, long id, Function2 createNewSegment) {
        // Keeps moving while the segment is below the wanted id or already removed, so removed
        // segments are skipped.
        while (start.id < id || start.isRemoved()) {
            Object next = ((ConcurrentLinkedListNode) start).getNextOrClosed();
            if (next == CLOSED) {
                return SegmentResult.constructor_impl(CLOSED);
            }
            Segment nextSegment = (Segment) (ConcurrentLinkedListNode) next;
            if (nextSegment == null) {
                // The list ends here, so a segment with the next id is created with start as its
                // predecessor.
                nextSegment = (Segment) createNewSegment.invoke(start.id + 1L, start);
                // Another thread linked a successor first; the loop reads that one instead, and
                // the created segment is dropped.
                if (!start.trySetNext(nextSegment)) {
                    continue;
                }
                // Start may have been marked removed while it was the last segment, so removal is
                // requested again now that it has a successor.
                if (start.isRemoved()) {
                    start.remove();
                }
            }
            start = (S) nextSegment;
        }
        return SegmentResult.constructor_impl(start);
    }

    /**
     * Runs action on each fresh read of the reference with no exit condition; it leaves only if
     * action throws.
     */
    private static final void loop$atomicfu(Object owner, AtomicReferenceFieldUpdater updater, Function1 action) {
        while (true) {
            action.invoke(updater.get(owner));
        }
    }

    private static final void loop$atomicfu$array(AtomicReferenceArray array, int index, Function1 action) {
        while (true) {
            action.invoke(array.get(index));
        }
    }

    /**
     * Returns true once the pointer is at or past segment, and false if segment cannot take a
     * pointer reference.
     */
    public static final <S extends Segment> boolean moveForward$atomicfu(Object owner, AtomicReferenceFieldUpdater updater,
            S segment) {
        while (true) {
            Segment current = (Segment) updater.get(owner);
            if (current.id >= segment.id) {
                return true;
            }
            if (!segment.tryIncPointers$kotlinx_coroutines_core()) {
                return false;
            }
            do {
                if (updater.compareAndSet(owner, current, segment)) {
                    if (current.decPointers$kotlinx_coroutines_core()) {
                        current.remove();
                    }
                    return true;
                }
            } while (updater.get(owner) == current);
            if (segment.decPointers$kotlinx_coroutines_core()) {
                segment.remove();
            }
        }
    }

    /**
     * Array-slot counterpart of moveForward$atomicfu, with the same return rules.
     */
    public static final <S extends Segment> boolean moveForward$atomicfu$array(AtomicReferenceArray array, int index,
            S segment) {
        while (true) {
            Segment current = (Segment) array.get(index);
            if (current.id >= segment.id) {
                return true;
            }
            if (!segment.tryIncPointers$kotlinx_coroutines_core()) {
                return false;
            }
            do {
                if (array.compareAndSet(index, current, segment)) {
                    if (current.decPointers$kotlinx_coroutines_core()) {
                        current.remove();
                    }
                    return true;
                }
            } while (array.get(index) == current);
            if (segment.decPointers$kotlinx_coroutines_core()) {
                segment.remove();
            }
        }
    }
}
