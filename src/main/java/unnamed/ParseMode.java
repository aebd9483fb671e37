/*
 * Enumerates three parse modes, with ordinals 0 to 2 in declared order.
 */
package unnamed;

public enum ParseMode {
    MARKUP,
    RECORDS,
    DEFERRED;

    ParseMode() {
    }
}
