package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Adapter: {@code AppDimensions.updateChangedFlags(flags)} (ScopedInvoker, a restart lambda's changed flags) -> compose-runtime {@code updateChangedFlags}. */
public final class AppDimensions {
    private AppDimensions() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
