package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Adapter: compose-runtime's {@code updateChangedFlags} (internal to Kotlin callers, public on the
 * JVM) for the Kotlin files' outlined restart calls ({@code FlagFactory.updateFlags}).
 */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
