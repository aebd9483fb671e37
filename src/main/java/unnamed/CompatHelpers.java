/*
 * Thin static wrappers that each forward one platform call on handlers, executors, icons, display
 * cutouts, text views or view configuration, and return the platform result unchanged; none of
 * them holds state.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.concurrent.Executor;

public abstract class CompatHelpers {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * Returns an asynchronous handler on the given looper, exactly as createAsyncHandler does, so
     * its messages are not held back by sync barriers.
     */
    public static Handler createMainHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    /**
     * Takes an untyped object and casts it to Icon, so any other type throws ClassCastException
     * before the resource id is read.
     */
    public static int getIconResId(Object obj) {
        return ((Icon) obj).getResId();
    }

    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static PrecomputedText.Params getTextMetricsParams(AppTextView textView) {
        return textView.getTextMetricsParams();
    }

    /**
     * Posts the task under the fixed token "retry_token", so every task posted here can be removed
     * together by that token; returns false if the looper is quitting.
     */
    public static boolean postDelayedWithToken(Handler handler, RetryTask task, long j) {
        return handler.postDelayed(task, "retry_token", j);
    }

    public static void setBaselineTopHeight(TextView textView, int i) {
        textView.setFirstBaselineToTopHeight(i);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
