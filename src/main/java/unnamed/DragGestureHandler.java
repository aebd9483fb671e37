/*
 * Tracks one pointer's drag against a layout target. A start call records the starting position,
 * and each delta is folded into a pending remainder. The combined target is then offered to the
 * drag state, which commits it only when accepted. Movement, end and cancel act only when jf4.a
 * accepts the drag state with this pointer id, and end and cancel both fire the state's h
 * callback.
 */
package unnamed;

public final class DragGestureHandler implements b15 {
    public final oe4 nodeProvider;
    public final if4 dragState;
    public final long pointerId;
    /**
     * Last committed position. It changes only on a start with usable coordinates, or when
     * dragState accepts a target.
     */
    public long offsetAccum;
    /**
     * Movement gathered since the last accepted target. Rejected deltas are not lost; they carry
     * into the next attempt.
     */
    public long remainder;

    public DragGestureHandler(oe4 nodeProvider, if4 dragState, long pointerId) {
        this.nodeProvider = nodeProvider;
        this.dragState = dragState;
        this.pointerId = pointerId;
        this.offsetAccum = 0L;
        this.remainder = 0L;
    }

    @Override 
    public final void a(long startPoint) {
        // When coordinates are present but h() is false, the method returns before anything is
        // recorded, including the remainder reset. When they are null, only the remainder may
        // still be cleared.
        c72 coordinates = (c72) this.nodeProvider.invoke();
        if4 holder = this.dragState;
        if (coordinates != null) {
            if (!coordinates.h()) {
                return;
            }
            ie4 adjustment = d71.f0;
            ka onStartCallback = holder.f;
            if (onStartCallback != null) {
                onStartCallback.invoke(Boolean.TRUE, coordinates, new k03(startPoint), adjustment);
            }
            this.offsetAccum = startPoint;
        }
        if (jf4.a(holder, this.pointerId)) {
            this.remainder = 0L;
        }
    }

    @Override 
    public final void b() {
        long j = this.pointerId;
        if4 holder = this.dragState;
        if (!jf4.a(holder, j)) {
            return;
        }
        le4 onEnd = holder.h;
        if (onEnd != null) {
            onEnd.invoke();
        }
    }

    @Override 
    public final void c() {}

    @Override 
    public final void d() {}

    @Override 
    public final void e(long delta) {
        c72 coordinates = (c72) this.nodeProvider.invoke();
        if (coordinates != null && coordinates.h()) {
            if4 holder = this.dragState;
            if (jf4.a(holder, this.pointerId)) {
                // The remainder grows with each delta through k03.h, and the target is k03.h of
                // the committed offset and that remainder. On acceptance the offset advances and
                // the remainder resets; otherwise the remainder carries into the next delta.
                long accumulated = this.remainder = k03.h(this.remainder, delta);
                long targetOffset = k03.h(this.offsetAccum, accumulated);
                if (holder.b(coordinates, targetOffset, this.offsetAccum, d71.f0, true)) {
                    this.offsetAccum = targetOffset;
                    this.remainder = 0L;
                }
            }
        }
    }

    @Override 
    public final void onCancel() {
        long j = this.pointerId;
        if4 holder = this.dragState;
        if (!jf4.a(holder, j)) {
            return;
        }
        le4 onCancel = holder.h;
        if (onCancel != null) {
            onCancel.invoke();
        }
    }
}
