/*
 * Runs StreamsKt.BookFilterRow again with the captured filter, force flag and block whenever the
 * Compose runtime calls it with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableInvoker implements Function2 {
    public final BookFilter owner;
    public final boolean force;
    public final NoArgAction block;
    public final int flags;

    public ComposableInvoker(BookFilter bookFilter, boolean force, NoArgAction block, int flags) {
        this.owner = bookFilter;
        this.force = force;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the captured flags before updateChangedFlags builds the changed mask.
        // The Integer argument from the runtime is unboxed, but its value is discarded.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StreamsKt.BookFilterRow(this.owner, this.force, this.block, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
