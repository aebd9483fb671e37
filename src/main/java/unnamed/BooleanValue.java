/*
 * Immutable State that holds one boolean, fixed at construction and returned boxed from getValue.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class BooleanValue implements State {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
