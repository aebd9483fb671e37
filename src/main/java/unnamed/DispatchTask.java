package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.function.IntConsumer;

public final class DispatchTask implements Runnable {

    public final byte kind;
    public final Object target;
    public final int value;

    public DispatchTask(byte b, int i, Object obj) {
        this.kind = b;
        this.target = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The kind decides how target is cast, so a mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((IntConsumer) this.target).accept(this.value);
                break;
            default:
                // Kind 1 and the default kind (an OnlineDocument's prefetch) stand unchanged in
                // DispatchTaskOtherKinds.java (out of the build).
                throw new IllegalStateException("DispatchTask kind " + this.kind);
        }
    }
}
