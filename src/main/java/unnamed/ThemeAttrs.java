/*
 * Theme attribute helpers: they resolve a color or color state list attribute from a context,
 * derive a disabled color, and log when a theme lacks the AppCompat attribute. Single-attribute
 * lookups share the static tempAttrs array, and resolveDisabledColor reuses one TypedValue per
 * thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeAttrs {

    /**
     * One TypedValue per thread, created on first use and then reused.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * A negative attribute id matches states where enabled is absent.
     */
    public static final int[] disabledStateSet = {-android.R.attr.state_enabled};
    public static final int[] focusedStateSet = {android.R.attr.state_focused};
    public static final int[] pressedStateSet = {android.R.attr.state_pressed};
    public static final int[] checkedStateSet = {android.R.attr.state_checked};
    public static final int[] emptyStateSet = {};

    /**
     * Refilled at the start of each lookup, so its content only matters during that call.
     */
    public static final int[] tempAttrs = new int[1];

    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(StyleableAttrs.appCompatTheme);
        try {
            // Index 117 is the attribute that only AppCompat themes define.
            if (!a.hasValue(117)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if the check throws.
            a.recycle();
        }
    }
    public static int resolveDisabledColor(Context themedContext, int accent) {
        ColorStateList baseColor = resolveColorStateList(themedContext, accent);
        // A stateful list yields its disabled-state color, falling back to its default. Otherwise
        // the plain color's alpha is scaled by the theme's disabledAlpha, e.g. alpha 255 with 0.38
        // gives round(96.9) = 97.
        if (baseColor != null && baseColor.isStateful()) {
            return baseColor.getColorForState(disabledStateSet, baseColor.getDefaultColor());
        } else {
            TypedValue value = typedValueCache.get();
            if (value == null) {
                value = new TypedValue();
                typedValueCache.set(value);
            }
            Resources.Theme theme = themedContext.getTheme();
            theme.resolveAttribute(android.R.attr.disabledAlpha, value, true);
            float disabledAlpha = value.getFloat();
            int baseColorInt = resolveColor(themedContext, accent);
            return ColorMath.setAlpha(baseColorInt, Math.round((float) Color.alpha(baseColorInt) * disabledAlpha));
        }
    }

    public static int resolveColor(Context context, int attr) {
        tempAttrs[0] = attr;
        // With a null attribute set, values come only from the theme; a missing attribute gives
        // color 0.
        TypedArray ta = context.obtainStyledAttributes(null, tempAttrs);
        try {
            return ta.getColor(0, 0);
        } finally {
            ta.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int attr) {
        tempAttrs[0] = attr;
        TypedArray ta = context.obtainStyledAttributes(null, tempAttrs);
        try {
            // A resource reference is first resolved through colorStateListOf. If that yields
            // null, or the value is inline, the TypedArray's own list is returned, and that can be
            // null.
            if (ta.hasValue(0)) {
                int index = ta.getResourceId(0, 0);
                if (index != 0) {
                    ColorStateList tintList = BaseBarcodeResult.colorStateListOf(context, index);
                    if (tintList != null) {
                        return tintList;
                    }
                }
            }
            return ta.getColorStateList(0);
        } finally {
            ta.recycle();
        }
    }
}
