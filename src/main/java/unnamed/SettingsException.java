/*
 * A checked exception built from either a message or a wrapped cause.
 */
package unnamed;

public final class SettingsException
extends Exception {
    public SettingsException(String str) {
        super(str);
    }

    public SettingsException(Throwable th) {
        super(th);
    }
}
