/*
 * Checks that a context's theme supplies the attributes a component needs and that a text
 * appearance is set, passing a message to h.A when a check fails. checkCompatibleTheme and
 * checkTextAppearance read flags from the op3.o attributes for the component's attribute set and
 * default style. checkCompatibleTheme then hands each required attribute to checkTheme, which
 * tests the theme attributes in turn. Each TypedArray is recycled on every path before the method
 * returns or reports.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import com.brabenia.reader.trial.R;

// Library internals moved unchanged out of ComposeHelpersKt: a copy of material-components ThemeEnforcement (checkTheme, checkCompatible, checkTextAppearance); stays out of the build.
public final class ThemeEnforcement {
    public static final int[] PRIMARY_COLOR_ATTR;
    public static final int[] PRIMARY_VARIANT_COLOR_ATTR;

    static {
        PRIMARY_COLOR_ATTR = new int[]{R.attr.colorPrimary};
        PRIMARY_VARIANT_COLOR_ATTR = new int[]{R.attr.colorPrimaryVariant};
    }

    public static void checkTheme(Context context, int[] themeAttributes, String themeName) {
        TypedArray array = context.obtainStyledAttributes(themeAttributes);
        for (int i = 0; i < themeAttributes.length; i++) {
            // The first missing attribute ends the loop, so one call reports at most once, naming
            // themeName.
            if (!array.hasValue(i)) {
                array.recycle();
                h.A(tp0.j("The style on this component requires your app theme to be ", themeName, " (or a descendant)."));
                return;
            }
        }
        array.recycle();
    }

    public static void checkCompatibleTheme(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(set, op3.o, defStyleAttr, defStyleRes);
        boolean enforceMaterialTheme = array.getBoolean(1, false);
        array.recycle();
        if (enforceMaterialTheme) {
            TypedValue value = new TypedValue();
            // Type 18 is TypedValue.TYPE_INT_BOOLEAN, so an isMaterialTheme that is absent or set
            // to false triggers the colorPrimaryVariant check.
            if (!context.getTheme().resolveAttribute(R.attr.isMaterialTheme, value, true)
                    || value.type == 18 && value.data == 0) {
                checkTheme(context, PRIMARY_VARIANT_COLOR_ATTR, "Theme.MaterialComponents");
            }
        }
        checkTheme(context, PRIMARY_COLOR_ATTR, "Theme.AppCompat");
    }

    public static void checkTextAppearance(Context context, AttributeSet set, int[] textAppearanceAttrs, int defStyleAttr, int defStyleRes,
            int... textAppearanceIndexes) {
        TypedArray array = context.obtainStyledAttributes(set, op3.o, defStyleAttr, defStyleRes);
        int valid = 0;
        // A false flag at index 2 skips the whole text appearance check.
        if (!array.getBoolean(2, false)) {
            array.recycle();
            return;
        }
        check: {
            // With explicit indexes, every one must resolve to a resource id. For indexes {0, 3}
            // with 3 unset, the break leaves valid at 0 and the message is reported. Without
            // indexes, only index 0 of op3.o is tested.
            if (textAppearanceIndexes.length != 0) {
                TypedArray custom = context.obtainStyledAttributes(set, textAppearanceAttrs, defStyleAttr, defStyleRes);
                for (int index : textAppearanceIndexes) {
                    if (custom.getResourceId(index, -1) == -1) {
                        custom.recycle();
                        break check;
                    }
                }
                custom.recycle();
                valid = 1;
            } else if (array.getResourceId(0, -1) != -1) {
                valid = 1;
            }
        }
        array.recycle();
        if (valid != 0) {
            return;
        }
        h.A("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
    }
}
