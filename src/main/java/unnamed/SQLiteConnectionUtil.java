/*
 * Counts the rows changed by the most recent write on a connection: it prepares SQLite's SELECT
 * changes(), steps once and reads column 0 as a long. FutureFactory.closeFinally closes the
 * statement; it receives the caught throwable on the failing path and null on the normal one, so
 * an error from step or getLong propagates only after the close.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.functions.Function0;

/**
 * Copy of room-runtime's androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows, moved
 * unchanged out of UiHelpers (getChangedRowCount); the build uses the real library.
 */
public final class SQLiteConnectionUtil {

    /**
     * The statement is closed on both the normal and the failing path. The count is narrowed to
     * int.
     */
    public static final int getChangedRowCount(DbConnection connection) {
        // Dereferences the connection, so a null one fails here with a NullPointerException before
        // any statement is prepared.
        connection.getClass();
        BitReader statement = connection.prepare("SELECT changes()");
        long changes;
        try {
            statement.step();
            changes = statement.getLong(0);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // This finally runs before the rethrown throwable leaves the method, so the close
                // comes first and is handed the original error.
                FutureFactory.closeFinally(statement, e);
            }
        }
        // Reached only when step and getLong succeeded, so no cause is passed.
        FutureFactory.closeFinally(statement, null);
        return (int) changes;
    }
}
