package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class StateSetter implements NoArgAction {
    public final byte variant;
    public final MutableState state;
    public final RepoEntity entity;

    public StateSetter(RepoEntity repoEntity, MutableState mutableState, byte b) {
        this.variant = b;
        this.entity = repoEntity;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both variants do the same thing: set the state to the entity.
        switch (this.variant) {
            case 0:
                this.state.setValue(this.entity);
                return unit;
            default:
                this.state.setValue(this.entity);
                return unit;
        }
    }
}
