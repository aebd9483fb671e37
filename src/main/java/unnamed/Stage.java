/*
 * Declares three ordered stages, Initial, Main and Final, whose ordinals are 0, 1 and 2 in
 * declaration order.
 */
package unnamed;

public enum Stage {
    Initial,
    Main,
    Final;

    private Stage() {
    }
}
