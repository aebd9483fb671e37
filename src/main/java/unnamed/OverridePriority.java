/*
 * Four override levels declared from ALWAYS_OVERRIDE down to OPTIONAL, with ordinals following
 * that order.
 */
package unnamed;

public enum OverridePriority {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED,
    REQUIRED,
    OPTIONAL;

    OverridePriority() {
    }
}
