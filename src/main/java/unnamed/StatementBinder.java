/*
 * Binds blob, double, long, string or null values to a statement's parameters by index, clears the
 * bindings, and can be closed.
 */
package unnamed;

import java.io.Closeable;

public interface StatementBinder extends Closeable {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

    void clearBindings();
}
