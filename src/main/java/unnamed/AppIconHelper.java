/*
 * Chooses the app's launcher icon by enabling one AppIconAlias component and disabling the rest,
 * and reads the choice back from PackageManager. When no alias is explicitly enabled, it falls
 * back to a default. The alias also supplies the label shown for the task in recents. The
 * remaining methods are thin wrappers over API 33 calls for package info, accessibility nodes and
 * back-callback registration.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RectF;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.RuntimeShader;
import android.hardware.HardwareBuffer;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class AppIconHelper {

    /**
     * Uses the label of the alias that currentIconAlias reports. API 33 and up build the
     * description with the builder; older releases use the label-only constructor.
     */
    public static void applyTaskDescription(Activity activity) {
        String label = activity.getString(currentIconAlias(activity).labelResId);
        // Calling getClass() here and in the methods below only forces a NullPointerException when
        // the value is null.
        label.getClass();
        ActivityManager.TaskDescription description;
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            description = new ActivityManager.TaskDescription.Builder().setLabel(label).build();
        } else {
            description = new ActivityManager.TaskDescription(label);
        }
        description.getClass();
        activity.setTaskDescription(description);
    }


    /**
     * Returns the first alias from the iterator over ALL whose state is 1, which is
     * COMPONENT_ENABLED_STATE_ENABLED. A component left at its manifest default (0) does not
     * count. A lookup that throws counts as not enabled. With no match, the alias keyed "book" is
     * used, and VACATION if that lookup yields null.
     */
    public static AppIconAlias currentIconAlias(Context context) {
        AppIconAlias find = null;
        PackageManager packageManager = context.getPackageManager();
        IteratorSource iterator = new IteratorSource(AppIconAlias.ALL, (byte) 0);
        while (iterator.hasNext()) {
            AppIconAlias candidate = (AppIconAlias) iterator.next();
            Integer state;
            try {
                state = packageManager.getComponentEnabledSetting(candidate.componentName(context));
            } catch (Throwable e) {
                state = null;
            }
            if (state != null && state.intValue() == 1) {
                find = candidate;
                break;
            }
        }
        if (find == null) {
            find = AppIconAliasLookup.findByKeyOrNull("book");
            if (find == null) {
                find = AppIconAlias.VACATION;
            }
        }
        return find;
    }

    /**
     * Stores the alias string, enables the chosen component, then disables each other alias. Flag
     * 1 is DONT_KILL_APP. Enabling first keeps one alias enabled at every step. A second call with
     * the current alias returns before writing anything.
     */
    public static void setAppIcon(Context context, AppIconAlias appIconAlias) {
        if (currentIconAlias(context) == appIconAlias) {
            return;
        }
        new AppSettings(context).prefs.edit().putString("app_icon_alias", appIconAlias.alias).apply();
        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(appIconAlias.componentName(context), 1, 1);
        java.util.List aliasArray = AppIconAlias.ALL;
        aliasArray.getClass();
        ArrayList<AppIconAlias> arrayList = new ArrayList<>();
        IteratorSource it = new IteratorSource(aliasArray, (byte) 0);
        while (it.hasNext()) {
            Object next = it.next();
            if (((AppIconAlias) next) != appIconAlias) {
                arrayList.add((AppIconAlias) next);
            }
        }
        for (AppIconAlias appIconAlias2 : arrayList) {
            packageManager.setComponentEnabledSetting(appIconAlias2.componentName(context), 2, 1);
        }
    }

    /**
     * PackageInfoFlags.of(0) requests no optional fields. This overload needs API 33, and it
     * throws NameNotFoundException if the package is not found.
     */
    public static PackageInfo getAppPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * Registers at priority 0, which is PRIORITY_DEFAULT. The casts throw ClassCastException
     * unless the arguments are an OnBackInvokedDispatcher and an OnBackInvokedCallback.
     */
    public static void registerBackCallback(Object obj, Object obj2) {
        obj.getClass();
        obj2.getClass();
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(0, (OnBackInvokedCallback) obj2);
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
        onBackInvokedDispatcher.getClass();
        return onBackInvokedDispatcher;
    }

    /**
     * Pass the same dispatcher and callback objects that were given to registerBackCallback.
     */
    public static void unregisterBackCallback(Object obj, Object obj2) {
        obj.getClass();
        obj2.getClass();
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
