/*
 * Contract that supplies an SQLiteConnection through getSpec.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public interface LayoutSpecProvider {
    public abstract SQLiteConnection getSpec();
}
