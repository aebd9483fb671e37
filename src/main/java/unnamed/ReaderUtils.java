/*
 * Static helpers for a reader screen: two composable wrappers pass a null interaction source to
 * material3 IconButton and Checkbox, and every wrapper forwards the composer and change flags
 * unchanged to the library call. A left-pointing arrow icon is built once and cached in a static
 * field. ContentResolver single-column lookups return 0 or null on any failure. Small pure
 * functions pack numbers into longs, clamp unit floats and fit a zoomed rectangle inside a view. A
 * main-looper Handler is created lazily and shared.
 */
package unnamed;

import androidx.compose.ui.state.ToggleableState;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.internal.FloatCompanionObject;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Shader;
import android.hardware.biometrics.BiometricPrompt;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.identity.IdentityCredential;
import android.util.Log;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.material3.MinimumInteractiveModifier;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.Outline;

public abstract class ReaderUtils {
    public static volatile boolean detectorBusy;
    public static ImageVector autoMirroredArrowBack;
    public static ImageVector secondaryIcon;
    /** Filled.FilterCenterFocus, built once by ModeSwitchIcon. */
    public static ImageVector fallbackIcon;

    /** Right-to-left reading: material-icons Filled.ArrowBack (ModeSwitchIcon; left-to-right is Filled.ArrowForward). */
    @SuppressWarnings("deprecation")
    public static ImageVector rtlArrowIcon() {
        return androidx.compose.material.icons.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
    public static volatile Function1 panelCallback;
    public static volatile Handler mainHandler;
    /**
     * Zero-length arrays have no elements to change, so these single instances can be handed to
     * any caller in place of a fresh empty array.
     */
    public static final int[] emptyIntArray;
    public static final long[] emptyLongArray;
    public static final Object[] emptyObjectArray;
    public static final Object sharedLock;

    static {
        emptyIntArray = new int[0];
        emptyLongArray = new long[0];
        emptyObjectArray = new Object[0];
        sharedLock = new Object();
    }

    /**
     * Always throws; it has no other outcome.
     */
    public static final void preventInstantiation() {
        throw new UnsupportedOperationException();
    }

    /** material3 IconButton (no interaction source); the copy it replaces is in IconButtonKt.java. */
    public static final void renderCardButton(Function0 onClick, Modifier modifier, boolean enabled, androidx.compose.material3.IconButtonColors colors, Function2 content, Composer composer, int changed, int param) {
        androidx.compose.material3.IconButtonKt.IconButton(onClick, modifier, enabled, colors, null, content, composer, changed, param);
    }

    /** foundation Canvas(modifier, onDraw); the copy it replaces is in CanvasKt.java. */
    public static final void renderComposable(Modifier modifier, Function1 action, Composer composer, int flag) {
        androidx.compose.foundation.CanvasKt.Canvas(modifier, action, composer, flag);
    }

    /** material3 TriStateCheckbox (no interaction source); the copy it replaces is in CheckboxKt.java. */
    public static final void renderCheckbox(ToggleableState mode, Function0 onClick, Modifier modifier, boolean isEnabled, androidx.compose.material3.CheckboxColors colors, Composer composer, int flags) {
        // The trailing 0 is the default-parameter mask, so every argument given here is used as
        // passed.
        androidx.compose.material3.CheckboxKt.TriStateCheckbox(mode, onClick, modifier, isEnabled, colors, null, composer, flags, 0);
    }

    /** material3 Checkbox (no interaction source); the copy it replaces is in CheckboxKt.java. */
    public static final void renderToggle(boolean isChecked, Function1 onToggle, Modifier modifier, boolean enabled, androidx.compose.material3.CheckboxColors colors, Composer composer, int flags, int extraFlags) {
        androidx.compose.material3.CheckboxKt.Checkbox(isChecked, onToggle, modifier, enabled, colors, null, composer, flags, extraFlags);
    }

    /**
     * Matching is exact and case-sensitive against four names, so "pdf" or "Epub" returns false.
     */
    public static final boolean isBookFormat(String format) {
        return SharedUtils.objectsEqualNullSafe(format, "PDF")
                || SharedUtils.objectsEqualNullSafe(format, "MOBI")
                || SharedUtils.objectsEqualNullSafe(format, "EPUB")
                || SharedUtils.objectsEqualNullSafe(format, "OPDS_PSE");
    }

    public static final ImageVector getArrowBackIcon() {
        // The first call builds the vector and stores it; later calls return that same instance
        // without rebuilding.
        ImageVector cached = autoMirroredArrowBack;
        if (cached != null) { return cached; }
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "AutoMirrored.Filled.ArrowBack",
                24.0f, 24.0f,
                24.0f, 24.0f,
                0L,
                0,
                true,
                96
        );
        int defaultStroke = VectorDefaults.DEFAULT_STROKE;
        SolidBrush fillBrush = new SolidBrush(Color2.BLACK);
        PathCommands pb = new PathCommands((byte) 1);
        {
            // On the 24x24 viewport this traces an arrow whose tip is at (4, 12), with a shaft
            // from x 7.83 to 20 between y 11 and 13, closed back to the start.
            pb.moveTo(20.0f, 11.0f);
            pb.horizontalLineTo(7.83f);
            pb.lineToRelative(5.59f, -5.59f);
            pb.lineTo(12.0f, 4.0f);
            pb.lineToRelative(-8.0f, 8.0f);
            pb.lineToRelative(8.0f, 8.0f);
            pb.lineToRelative(1.41f, -1.41f);
            pb.lineTo(7.83f, 13.0f);
            pb.horizontalLineTo(20.0f);
            pb.verticalLineToRelative(-2.0f);
            pb.close();
        }
        // Only the path commands and the black solid fill are passed; the path is added before
        // build() so it is part of the finished vector.
        ImageVectorBuilder.addPath(builder, pb.nodes, 0, fillBrush);
        ImageVector icon = builder.build();
        autoMirroredArrowBack = icon;
        return icon;
    }

    /**
     * Returns 0 for each failure kind alike: no row, a null column value, or any exception, so
     * callers cannot tell a stored 0 from a failed lookup.
     */
    public static long queryLong(Context context, Uri uri, String column) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{column}, null, null, null);
            // If query returns null, this call throws NullPointerException, which the catch below
            // logs and turns into the default result.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return 0L;
            }
            return cursor.getLong(0);
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return 0L;
        } finally {
            // Runs on every path, including the early returns, so the cursor is closed whether or
            // not a value was read.
            closeQuietly(cursor);
        }
    }

    /**
     * Same flow as queryLong, but null stands for a missing row, a null value or an exception.
     */
    public static String queryString(Context context, Uri uri, String column) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{column}, null, null, null);
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return null;
            }
            return cursor.getString(0);
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Each coordinate is rounded to the nearest int, x goes in the high 32 bits and y in the low
     * 32; for example x 3.6 and y 2.4 give (4 << 32) | 2.
     */
    public static final long packSizeToLong(long offset) {
        int x = Math.round(DimensionValue.getX(offset));
        // Masking y with 0xffffffff stops a negative y from sign-extending over the x half.
        return Math.round(DimensionValue.getY(offset)) & 0xffffffffL | (long) x << 32;
    }

    // Clamps values within a small tolerance of [0, 1]; anything further out becomes NaN.
    public static final int storeClampedUnit(float value, float[] out, int index) {
        float bound = 0.0F;
        if (value < 0.0F) {
            // Example: -5e-7 lies within the tolerance and is stored as 0, while -0.01 becomes
            // NaN. A NaN input passes both range checks, is stored as NaN and returns 0.
            if (!(value >= -8.34465e-07F)) {
                value = Float.NaN;
            } else {
                value = bound;
            }
        } else {
            bound = 1.0F;
            if (value > 1.0F) {
                if (!(value <= 1.0000008F)) {
                    value = Float.NaN;
                } else {
                    value = bound;
                }
            }
        }
        out[index] = value;
        // Returns 1 when a usable value was stored and 0 when NaN was stored.
        return !Float.isNaN(value) ? 1 : 0;
    }

    /**
     * Example: packInts(1, -1) gives 0x1_FFFFFFFF, since low is masked to 32 bits before the OR.
     */
    public static final long packInts(int high, int low) {
        return low & 0xffffffffL | (long) high << 32;
    }

    /**
     * Builds the view's window-space bounds from its top-left window position plus its current
     * width and height.
     */
    public static final androidx.compose.ui.geometry.Rect boundsInWindow(View view) {
        int[] location = SharedUtils.getLocationBuffer();
        view.getLocationInWindow(location);
        float left = location[0];
        return new androidx.compose.ui.geometry.Rect(left, location[1], view.getWidth() + left, (float) location[1] + view.getHeight());
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                MiscUtils.closeCursor(cursor);
            } catch (RuntimeException e) {
                // Unchecked exceptions from closing propagate to the caller; only checked
                // exceptions are dropped.
                throw e;
            } catch (Exception e) {
            }
        }
    }

    /** DrawScope.drawLayer (compose ui-graphics); the copy it replaces is in GraphicsLayerKt.java. */
    public static final void drawLayer(androidx.compose.ui.graphics.drawscope.DrawScope scope, androidx.compose.ui.graphics.layer.GraphicsLayer layer) {
        androidx.compose.ui.graphics.layer.GraphicsLayerKt.drawLayer(scope, layer);
    }

    /** The same as {@link #drawLayer} (ActionDispatcher kind 8, the layer's record block). */
    public static final void drawRenderNode(androidx.compose.ui.graphics.drawscope.DrawScope scope, androidx.compose.ui.graphics.layer.GraphicsLayer layer) {
        drawLayer(scope, layer);
    }

    /** compose-ui-unit {@code IntOffset(x, y)} packed (ActionDispatcher kind 20 boxes it with LongBox): {@code GlobalLock.packIntPair}. */
    public static final long min(int x, int y) {
        return GlobalLock.packIntPair(x, y);
    }

    /**
     * Returns {left, top, right, bottom} of the source rectangle scaled about its own centre and
     * moved to lie inside the view with the given margin.
     */
    public static float[] computeZoomedRect(float left, float top, float right, float bottom, float viewWidth, float viewHeight, float margin) {
        float width = right - left;
        float height = bottom - top;
        // A rectangle or view with a zero or negative side skips the zoom and is returned
        // unchanged at the end.
        if (!(width <= 0.0F) && !(height <= 0.0F) && !(viewWidth <= 0.0F) && !(viewHeight <= 0.0F)) {
            // The longer side of the rectangle is scaled toward 45% of the matching view side,
            // clamped to 1.2..2.4. Example: a 100x50 rect in a 1000x800 view gives 450 / 100 =
            // 4.5, clamped to 2.4, so the result is 240x120.
            float scale = MathUtils.coerceIn((width >= height ? viewWidth : viewHeight) * 0.45F / Math.max(width, height), 1.2F, 2.4F);
            float scaledWidth = width * scale;
            float scaledHeight = height * scale;
            float centeredLeft = (left + right) / 2.0F - scaledWidth / 2.0F;
            float centeredTop = (top + bottom) / 2.0F - scaledHeight / 2.0F;
            float maxLeft = viewWidth - margin - scaledWidth;
            float maxTop = viewHeight - margin - scaledHeight;
            float newLeft;
            // Continuing the example with margin 16: centred left is 150 - 120 = 30 and maxLeft is
            // 1000 - 16 - 240 = 744, so left stays 30. Rect (100,100)-(200,150) becomes
            // (30,65)-(270,185).
            if (maxLeft > margin) {
                newLeft = MathUtils.coerceIn(centeredLeft, margin, maxLeft);
            } else {
                // When the scaled width cannot fit between the two margins, it is centred in the
                // view instead, so the result can start left of zero.
                newLeft = (viewWidth - scaledWidth) / 2.0F;
            }
            float newTop;
            if (maxTop > margin) {
                newTop = MathUtils.coerceIn(centeredTop, margin, maxTop);
            } else {
                newTop = (viewHeight - scaledHeight) / 2.0F;
            }
            float newRight = scaledWidth + newLeft;
            float newBottom = scaledHeight + newTop;
            return new float[]{newLeft, newTop, newRight, newBottom};
        }
        return new float[]{left, top, right, bottom};
    }

    /**
     * Double-checked lazy creation: the volatile read avoids locking once the field is set, and
     * the second check inside the lock stops two threads from each creating a handler.
     */
    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        // The lock is the class object, not sharedLock, so this creation does not block on code
        // holding sharedLock.
        synchronized (ReaderUtils.class) {
            if (mainHandler == null) {
                mainHandler = PlatformUtils.createAsyncHandler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }
}
