package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Adapter: {@code b} is the shrunk build's name for foundation-layout's {@code BoxScope}, and
 * {@code b.a} for its {@code BoxScopeInstance}; members hand on to the real instance:
 * {@code a(modifier, alignment)} is {@code align}, {@code b(modifier)} / {@code b()} is
 * {@code matchParentSize} (of the empty modifier when none is given).
 */
public final class b {
    public static final b a = new b();

    private b() {
    }

    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    public Modifier b(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }

    public Modifier b() {
        return BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
    }
}
