/*
 * Schema delegate that must not be used: all five callbacks throw IllegalStateException, so any
 * attempt to create, drop, open or validate tables through it fails at once.
 */
package unnamed;

public final class NopDelegate extends ReaderSchemaDelegate {
    @Override
    public final void createAllTables(Connection connection) {
        // connection.getClass() makes a null connection throw NullPointerException before the
        // state exception; the other callbacks do the same.
        connection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void dropAllTables(Connection connection) {
        connection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onCreate(Connection connection) {
        connection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onOpen(Connection connection) {
        connection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final SchemaCheckResult onValidateSchema(Connection connection) {
        connection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public NopDelegate(String str, int i, String str2) {
        super(str, i, str2);
    }
}
