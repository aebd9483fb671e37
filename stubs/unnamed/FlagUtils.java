package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Adapter: {@code FlagUtils.withChangedFlags(flags)} (DelegatingComposable, a restart lambda's changed flags) -> compose-runtime {@code updateChangedFlags}. */
public final class FlagUtils {
    private FlagUtils() {
    }

    public static int withChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
