package unnamed;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import android.view.View;
import android.view.Window;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * One Function1 whose behavior is chosen by mode. What flag means depends on the mode.
 */
public final class DispatchTask5 implements Function1 {
    public final byte mode;
    public final boolean flag;
    public final Object target;

    /**
     * Mode constructor: the mode selects what invoke does with the target.
     *
     * Mode 0 expects a String target (book id), mode 1 a PageStructure target,
     * any other mode a Window target.
     */
    public DispatchTask5(byte mode, Object bookId, boolean flag) {
        this.mode = mode;
        this.flag = flag;
        this.target = bookId;
    }

    public DispatchTask5(Window window, boolean statusBarHidden) {
        this((byte) 2, (Object) window, statusBarHidden);
    }

    @Override
    public Object invoke(Object obj) {
        try {
            // The statement takes a long, so flag is bound as 1 or 0.
            int value = flag ? 1 : 0;
            Unit unit = Unit.INSTANCE;

            switch (mode) {
                case 0: {
                    String bookId = (String) target;
                    SQLiteConnection db = (SQLiteConnection) obj;
                    db.getClass();

                    // An id that matches no row updates nothing and raises no error.
                    String sql = "UPDATE books SET favorite = ? WHERE id = ?";
                    SQLiteStatement stmt = db.prepare(sql);
                    try {
                        long booleanAsLong = value;
                        stmt.bindLong(1, booleanAsLong);
                        stmt.bindText(2, bookId);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return unit;
                }
            }
            // Modes 1 and 2 (the page list and the status-bar window) are in DispatchTask5Kinds,
            // out of the build until their names exist.
            return unit;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
