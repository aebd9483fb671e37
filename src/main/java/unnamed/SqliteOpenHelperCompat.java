/*
 * Closeable database helper exposing its name, a session factory and a write-ahead logging switch.
 */
package unnamed;

import java.io.Closeable;

public interface SqliteOpenHelperCompat extends Closeable {
    String getDatabaseName();

    SessionFactory getSessionFactory();

    void setWriteAheadLoggingEnabled(boolean z);
}
