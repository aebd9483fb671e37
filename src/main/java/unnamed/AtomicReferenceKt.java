/*
 * Provides static helpers that read, write and repeatedly process the current value of an
 * AtomicReference.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicReferenceKt {
    public static final <T> void loop(AtomicReference<T> _this, Function2 block) {
        // Rereads the reference on every pass, so block always sees the latest value. The loop has
        // no exit of its own and ends only if block throws.
        while (true) {
            block.invoke(_this, getValue(_this));
        }
    }

    public static final <T> void setValue(AtomicReference<T> _this, T value) {
        _this.set(value);
    }

    public static void getValue$annotations(AtomicReference reference) {
    }

    public static final <T> T getValue(AtomicReference<T> reference) {
        return reference.get();
    }
}
