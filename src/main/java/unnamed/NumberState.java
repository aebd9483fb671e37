/*
 * Compose State whose value lives in a snapshot mutable state seeded with initial and compared by
 * structural equality. The constructor also builds a TargetAnimation from initial to target using
 * the given converter and spec.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;

public final class NumberState implements State {
    public final LambdaPair animationSpec;
    public Number initial;
    public Number target;
    public TargetAnimation animation;
    public final ReaderPreferences state;
    public boolean dirty;
    public boolean ready;
    public long lastUpdate;

    public NumberState(VisibilityState2 owner, Number initial, Number target, LambdaPair animationSpec, VectorConverter spec) {
        this.owner = owner;
        this.initial = initial;
        this.target = target;
        this.animationSpec = animationSpec;
        this.state = AppUtils2.createMutableState(initial, SnapshotStateKt.structuralEqualityPolicy());
        this.animation = new TargetAnimation(spec, animationSpec, this.initial, this.target, null);
    }

    @Override
    public final Object getValue() {
        // Reading through the snapshot state lets Compose track reads of this value.
        return this.state.getValue();
    }

    public final VisibilityState2 owner;
}
