/*
 * Enum of three states whose declaration order fixes their ordinals at 0, 1 and 2.
 */
package unnamed;

public enum VisibilityState {
    PreEnter,
    Visible,
    PostExit
}
