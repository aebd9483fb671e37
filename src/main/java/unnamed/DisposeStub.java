package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The result of an effect that had nothing to set up (a lab screen with no window): disposing it
 * does nothing. The kind tells which effect returned it.
 */
public final class DisposeStub implements DisposableEffectResult {
    public final byte kind;

    public DisposeStub(byte kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
    }
}
