/*
 * Holds one ImeControllerBase reference, set at construction and never reassigned.
 */
package unnamed;

public final class StateHolder5 {
    public final ImeControllerBase stateSource;

    public StateHolder5(final ImeControllerBase stateSource) {
        this.stateSource = stateSource;
    }
}
