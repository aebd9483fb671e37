/*
 * Supplies a SQLite connection for a given name and reports whether it is enabled.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public interface DelegateProvider {
    SQLiteConnection getDelegate(String str);

    boolean isEnabled();
}
