/*
 * Three sharing commands; the EnumEntries list is built once from values() during class
 * initialization and getEntries returns that cached list.
 */
package unnamed;
import kotlin.enums.EnumEntries;

public enum SharingCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;

    private static final EnumEntries $ENTRIES = t73.C(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
