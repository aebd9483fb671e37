/*
 * Fixed set of four load status constants with no behaviour of their own.
 */
package unnamed;

public enum LoadStatus {
    FRESH,
    REBUILT,
    MISSING,
    NOT_REMOTE
}
