/*
 * Pairs a string key with a two-argument handler and a mutable pinned flag; when no handler is
 * given, KeyHandlers.DEFAULT_HANDLER is used.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class AccessibilityKey {
    public final String key;
    public final Function2 handler;
    public boolean pinned;

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.key;
    }

    public AccessibilityKey(String key) {
        this(key, KeyHandlers.DEFAULT_HANDLER);
    }

    /**
     * The pinned flag is set after delegating, so only this constructor can start it as true; the
     * others leave it false.
     */
    public AccessibilityKey(String key, boolean pinned, Function2 handler) {
        this(key, handler);
        this.pinned = pinned;
    }

    public AccessibilityKey(String key, Function2 handler) {
        this.key = key;
        this.handler = handler;
    }
}
