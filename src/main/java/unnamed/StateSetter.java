/*
 * Setter callback bound to one MutableState. Called with an argument, it stores that argument;
 * called with none, it stores the RepoEntity given at construction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class StateSetter implements NoArgAction, kotlin.jvm.functions.Function1 {
    public final byte variant;
    public final MutableState state;
    public final RepoEntity entity;

    public StateSetter(RepoEntity repoEntity, MutableState mutableState, byte b) {
        this.variant = b;
        this.entity = repoEntity;
        this.state = mutableState;
    }

    /** The OPDS form's field setters (ServerFormContent, variants 3 to 10): the new value goes into the field's state. */
    public StateSetter(MutableState mutableState, byte b) {
        this(null, mutableState, b);
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Both variants store the entity. With the one-argument constructor the entity is
                // null, so the state is set to null.
                this.state.setValue(this.entity);
                return unit;
            default:
                this.state.setValue(this.entity);
                return unit;
        }
    }
}
