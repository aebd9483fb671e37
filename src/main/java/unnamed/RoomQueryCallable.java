/*
 * Opens a database connection by name through target. classId 0 also makes the returned connection
 * read-only.
 */
package unnamed;

public final class RoomQueryCallable implements NoArgAction {
    public final byte classId;
    public final BitmapRegion target;
    public final String name;

    public RoomQueryCallable(BitmapRegion target, String name, byte classId) {
        this.classId = classId;
        this.target = target;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0: {
                Connection sqLiteConnection = target.open(name);
                AppUtils.executeAndClose(sqLiteConnection, "PRAGMA query_only = 1");
                return sqLiteConnection;
            }
            default:
                return target.open(name);
        }
    }
}
