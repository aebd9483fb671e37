/*
 * Keeps one of several kinds of small state objects in two untyped fields, o and lock, and the
 * meaning of both depends on the constructor that built the instance. Pooled pre/post flag records
 * are held per PageViewHolder. Camera use-case attach entries are held per id string. Up to three
 * settled camera frames are queued under a private lock. Child views are tested against parent
 * bounds through a reused checker. Text boundaries are found with a BreakIterator. Every method
 * casts the fields to the type it needs, so a method only works on an instance whose fields were
 * built for it.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.text.BreakIterator;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CameraUseCaseState implements TextBoundaryFinder {
    /**
     * Records which layout of o and lock the instance was built with; the constructors here set 1,
     * 2, 4, 7 or the caller's byte, and only toString reads it, to pick the kind-5 format.
     */
    public final byte kind;
    public Object o;
    public Object lock;

    /**
     * Kind 4 gets a 16-slot reference array and a ReferenceQueue; any other byte gets an empty
     * IndexedArrayMap in o and a ReferenceTracker in lock, the layout that putPostCallback,
     * takeCallback, clearPreFlag and removeCallbacks cast to.
     */
    public CameraUseCaseState(byte b) {
        this.kind = b;
        switch (b) {
            case 4:
                this.o = new ReferenceArray(new Reference[16]);
                this.lock = new ReferenceQueue<>();
                break;
            default:
                this.o = new IndexedArrayMap(0);
                this.lock = new ReferenceTracker(null);
                break;
        }
    }

    /**
     * Takes both fields as given; the text-boundary methods (CharSequence in o,
     * BreakIteratorHolder in lock) and the kind-5 toString need layouts that no other constructor
     * here builds.
     */
    public CameraUseCaseState(Object o, Object lock, byte b) {
        this.kind = b;
        this.o = o;
        this.lock = lock;
    }

    /**
     * Creates a pooled FlagState for the holder on first use, stores the post bounds in it and
     * sets bit 8, the bit that takeCallback(holder, 8) later checks and clears.
     */
    public void putPostCallback(PageViewHolder holder, ViewBounds bounds) {
        IndexedArrayMap map = (IndexedArrayMap) this.o;
        FlagState state = (FlagState) map.get(holder);
        if (state == null) {
            state = FlagState.obtain();
            map.put(holder, state);
        }
        state.postInfo = bounds;
        int flags = state.flags;
        state.flags = flags | 8;
    }

    /**
     * Kind 1 keeps the camera id string in o and a LinkedHashMap of use-case id to AttachEntry in
     * lock, so the collect and list methods return use cases in insertion order.
     */
    public CameraUseCaseState(String str) {
        this.kind = (byte) 1;
        this.lock = new LinkedHashMap<>();
        this.o = str;
    }

    /**
     * Images are added at the front, so the last element is the oldest; ArrayDeque.removeLast
     * throws NoSuchElementException when the queue is empty. The monitor is reentrant, so
     * enqueueImage can call this while it already holds the lock.
     */
    public Object takeLastImage() {
        Object last;
        synchronized (this.lock) {
            last = ((ArrayDeque) this.o).removeLast();
        }
        return last;
    }

    public void enqueueImage(CapturedImage image) {
        try {
            FrameInfo info = image.imageInfo();
            // Only frame info that is a DelegatingClock carries a capture state; any other info
            // leaves captureState null, and the frame is then rejected below.
            boolean wrapped = info instanceof DelegatingClock;
            Object evicted = null;
            CaptureState captureState;
            if (wrapped) {
                captureState = ((DelegatingClock) info).delegate;
            } else {
                captureState = null;
            }
            // Only keep frames whose focus, exposure and white balance have settled
            if (captureState == null || captureState.afMode() != AfMode.LOCKED_FOCUSED
                    && captureState.afMode() != AfMode.PASSIVE_FOCUSED
                    || (captureState.aeState() != AeState.CONVERGED
                    || captureState.awbState() != AwbState.CONVERGED)) {
                // A rejected frame is closed here and never stored.
                image.close();
                return;
            }
            synchronized (this.lock) {
                // With three frames already queued, the oldest is removed before the new one goes
                // to the front, so the queue never holds more than three.
                if (((ArrayDeque) this.o).size() >= 3) {
                    evicted = takeLastImage();
                }
                ((ArrayDeque) this.o).addFirst(image);
            }
            // The evicted frame is closed after the synchronized block, so closing it does not run
            // while the lock is held.
            if (evicted != null) {
                ((CapturedImage) evicted).close();
            }
        } catch (Throwable th) {
            // Any failure, checked or not, propagates unchanged through the generic rethrow
            // helper.
            throw rethrow(th);
        }
    }

    /**
     * Walks child indices from fromIndex toward toIndex, excluding toIndex; for example 0 to 3
     * tests 0, 1, 2 and 3 to 0 tests 3, 2, 1, while equal indices test nothing and return null.
     * The first child that matches preferredFlags is returned at once; otherwise the last child
     * that matched acceptableFlags is returned. A zero mask skips that test.
     */
    public View findViewWithinBounds(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        BoundsCallback callback = (BoundsCallback) this.o;
        BoundsChecker checker = (BoundsChecker) this.lock;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int step = toIndex > fromIndex ? 1 : -1;
        View view = null;
        while (fromIndex != toIndex) {
            View child = callback.kind == 0 ? callback.layout.childAt(fromIndex) : callback.layout.childAt(fromIndex);
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            // The single BoundsChecker held in lock is overwritten for each child, so its fields
            // only ever describe the child under test.
            checker.parentStart = parentStart;
            checker.parentEnd = parentEnd;
            checker.childStart = childStart;
            checker.childEnd = childEnd;
            if (preferredFlags != 0) {
                checker.flags = preferredFlags;
                if (checker.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                checker.flags = acceptableFlags;
                if (checker.matches()) {
                    // A later acceptable match replaces an earlier one, so the acceptable child
                    // furthest along the walk wins.
                    view = child;
                }
            }
            fromIndex += step;
        }
        return view;
    }

    /**
     * Adds the use case of each active entry to a new collector and logs the matching ids together
     * with the camera id held in o.
     */
    public ConfigCollector collectAttachedUseCases() {
        ConfigCollector collector = new ConfigCollector();
        ArrayList names = new ArrayList();
        for (Map.Entry entry :
                (Set<Map.Entry>) ((LinkedHashMap) this.lock).entrySet()) {
            AttachEntry value = (AttachEntry) entry.getValue();
            if (value.active) {
                collector.add(value.useCase);
                names.add((String) entry.getKey());
            }
        }
        AppUtils.logDebug("UseCaseAttachState", "All use case: " + names + " for camera: " + ((String) this.o));
        return collector;
    }

    /**
     * The result is a snapshot wrapped as unmodifiable, so later changes to the map do not show in
     * it.
     */
    public Collection getActiveUseCases() {
        ArrayList result = new ArrayList();
        for (Map.Entry entry :
                (Set<Map.Entry>) ((LinkedHashMap) this.lock).entrySet()) {
            if (((AttachEntry) entry.getValue()).active) {
                result.add(((AttachEntry) entry.getValue()).useCase);
            }
        }
        return Collections.unmodifiableCollection(result);
    }

    public Collection getActiveUseCaseConfigs() {
        ArrayList result = new ArrayList();
        for (Map.Entry entry :
                (Set<Map.Entry>) ((LinkedHashMap) this.lock).entrySet()) {
            if (((AttachEntry) entry.getValue()).active) {
                result.add(((AttachEntry) entry.getValue()).useCaseConfig);
            }
        }
        return Collections.unmodifiableCollection(result);
    }

    /**
     * An id that was never added reports false rather than failing on a null entry.
     */
    public boolean isUseCaseActive(String useCaseId) {
        if (!((LinkedHashMap) this.lock).containsKey(useCaseId)) {
            return false;
        }
        return ((AttachEntry) ((LinkedHashMap) this.lock).get(useCaseId)).active;
    }

    /**
     * Runs the same checker as findViewWithinBounds for one view, with a fixed flag mask in place
     * of caller-given masks.
     */
    public boolean isViewInBounds(View view) {
        BoundsCallback callback = (BoundsCallback) this.o;
        BoundsChecker checker = (BoundsChecker) this.lock;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int left = callback.getChildStart(view);
        int right = callback.getChildEnd(view);
        checker.parentStart = parentStart;
        checker.parentEnd = parentEnd;
        checker.childStart = left;
        checker.childEnd = right;
        checker.flags = 24579;
        return checker.matches();
    }

    /**
     * Moves to each following boundary and returns the first one whose character at that position
     * is not whitespace; -1 is returned when the iterator has no more boundaries or reaches the
     * end of the text.
     */
    @Override // unnamed.TextBoundaryFinder
    public int mapForward(int i) {
        CharSequence text = (CharSequence) this.o;
        while (true) {
            ((BreakIteratorHolder) this.lock).checkOffset(i);
            int following = ((BreakIterator) ((BreakIteratorHolder) this.lock).iterator).
                    following(i);
            if (following == -1 || following == ((CharSequence) this.o).length()) {
                break;
            }
            i = following;
            if (!Character.isWhitespace(text.charAt(following))) {
                return following;
            }
        }
        return -1;
    }

    /**
     * Steps to the preceding boundary and keeps stepping while the character just before it is
     * whitespace; reaching offset 0 or running out of boundaries gives -1.
     */
    @Override // unnamed.TextBoundaryFinder
    public int mapBackward(int i) {
        do {
            ((BreakIteratorHolder) this.lock).checkOffset(i);
            i = ((BreakIterator) ((BreakIteratorHolder) this.lock).iterator).
                    preceding(i);
            if (i == -1 || i == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.o).charAt(i - 1)));
        return i;
    }

    /**
     * Returns the pre (flag 4) or post (flag 8) bounds and clears that bit. Once neither bit is
     * left (remaining & 12 is 0) the entry is removed and its FlagState goes back to the pool. For
     * example, flags 13 taken with 4 leaves 9 and the entry stays; taken again with 8 it leaves 1,
     * which has no bit of 12, so the entry is removed even though bit 1 is still set.
     */
    public ViewBounds takeCallback(PageViewHolder holder, int flag) {
        ViewBounds bounds;
        IndexedArrayMap map = (IndexedArrayMap) this.o;
        int index = map.indexOfKey(holder);
        if (index < 0) {
            return null;
        }
        FlagState state = (FlagState) map.valueAt(index);
        if (state == null || (state.flags & flag) == 0) {
            return null;
        }
        int remaining = state.flags & (~flag);
        state.flags = remaining;
        if (flag == 4) {
            bounds = state.preInfo;
        } else if (flag == 8) {
            bounds = state.postInfo;
        } else {
            // Any flag other than 4 or 8 goes to Failures.rejectArgument; null is returned if that
            // call returns.
            Failures.rejectArgument("Must provide flag PRE or POST");
            return null;
        }
        if ((remaining & 12) == 0) {
            map.removeAt(index);
            // The record is wiped before release so the pool holds no stale bounds.
            state.flags = 0;
            state.preInfo = null;
            state.postInfo = null;
            FlagState.pool.release(state);
        }
        return bounds;
    }

    /**
     * Steps back through preceding boundaries until the character at the boundary is not
     * whitespace; -1 when no boundary is left.
     */
    @Override // unnamed.TextBoundaryFinder
    public int lineStartOffset(int i) {
        while (true) {
            ((BreakIteratorHolder) this.lock).checkOffset(i);
            int preceding = ((BreakIterator) ((BreakIteratorHolder) this.lock).iterator).
                    preceding(i);
            if (preceding == -1) {
                return -1;
            }
            i = preceding;
            if (!Character.isWhitespace(((CharSequence) this.o).charAt(preceding))) {
                return i;
            }
        }
    }

    /**
     * Steps forward through following boundaries until the character just before the boundary is
     * not whitespace; -1 when no boundary is left.
     */
    @Override // unnamed.TextBoundaryFinder
    public int lineEndOffset(int i) {
        while (true) {
            ((BreakIteratorHolder) this.lock).checkOffset(i);
            int following = ((BreakIterator) ((BreakIteratorHolder) this.lock).iterator).
                    following(i);
            if (following == -1) {
                return -1;
            }
            i = following;
            if (!Character.isWhitespace(((CharSequence) this.o).charAt(following - 1))) {
                return i;
            }
        }
    }

    /**
     * Clears only bit 1; the entry stays in the map even when no bits remain, and a holder with no
     * entry is ignored.
     */
    public void clearPreFlag(PageViewHolder holder) {
        IndexedArrayMap map = (IndexedArrayMap) this.o;
        FlagState state = (FlagState) map.get(holder);
        if (state == null) {
            return;
        }
        int flags = state.flags;
        state.flags = flags & (~1);
    }

    /**
     * Marks the holder's tracker slot as removed instead of deleting it, then drops the holder's
     * FlagState from the map and returns it to the pool.
     */
    public void removeCallbacks(PageViewHolder holder) {
        ReferenceTracker tracker = (ReferenceTracker) this.lock;
        // Only the last matching entry is marked as removed
        for (int index = tracker.size() - 1; index >= 0; index--) {
            if (holder == tracker.valueAt(index)) {
                Object[] values = tracker.values;
                Object current = values[index];
                Object removed = Sentinels.REMOVED;
                // A slot that already holds the removed marker is left as it is, so
                // needsCompaction is only set when a slot actually changes.
                if (current != removed) {
                    values[index] = removed;
                    tracker.needsCompaction = true;
                }
                break;
            }
        }
        FlagState state = (FlagState) ((IndexedArrayMap) this.o).remove(holder);
        if (state != null) {
            state.flags = 0;
            state.preInfo = null;
            state.postInfo = null;
            FlagState.pool.release(state);
        }
    }

    /**
     * Replaces the entry for an id that is already present and ignores unknown ids. The new entry
     * copies the active and attached state from the old one, so updating settings never changes
     * that state; LinkedHashMap.put on an existing key keeps its place in iteration order.
     */
    public void updateUseCase(String str, UseCaseSpec spec, UseCaseOptions options, StreamSettings
            settings, List list) {
        if (!((LinkedHashMap) this.lock).containsKey(str)) {
            return;
        }
        AttachEntry updated = new AttachEntry(spec, options, settings, list);
        AttachEntry previous = (AttachEntry) ((LinkedHashMap) this.lock).get(str);
        updated.active = previous.active;
        updated.attached = previous.attached;
        ((LinkedHashMap) this.lock).put(str, updated);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case (byte) 5:
                // Kind 5 treats o and lock as lower and upper BoundInsets.
                return "Bounds{lower=" + ((BoundInsets) this.o) + " upper=" + ((BoundInsets) this.lock) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 7 is the frame queue: a deque sized for the three-frame limit in enqueueImage, guarded
     * by its own monitor object.
     */
    public CameraUseCaseState(FrameQueueParams params) {
        this.kind = 7;
        this.lock = new Object();
        this.o = new ArrayDeque<>(3);
    }

    /**
     * Kind 2 pairs the callback with one BoundsChecker that is reused for every bounds test.
     */
    public CameraUseCaseState(BoundsCallback callback) {
        this.kind = 2;
        this.o = callback;
        BoundsChecker checker = new BoundsChecker();
        checker.flags = 0;
        this.lock = checker;
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
