/*
 * Zero-argument callback that marks the given DownloadState inactive when invoked.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetFlagCallback extends Lambda implements NoArgAction {
    public final byte kind;
    public final DownloadState state;

    public ResetFlagCallback(DownloadState state, byte kind) {
        super(0);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        DownloadState state = this.state;
        // Both branches set active to false, so kind never changes the outcome.
        switch (kind) {
            case 0:
                state.active = false;
                return result;
            default:
                state.active = false;
                return result;
        }
    }
}
