/*
 * Resolves two Layout.Alignment constants once at class load, by matching enum names instead of
 * referencing the constants directly.
 */
package unnamed;

import android.text.Layout;

public abstract class LayoutAlignments {
    public static final Layout.Alignment ALIGN_LEFT;
    public static final Layout.Alignment ALIGN_RIGHT;

    // Looked up by name; stays ALIGN_NORMAL where the constant is missing.
    static {
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        for (Layout.Alignment alignment2 : Layout.Alignment.values()) {
            // Later matches would overwrite earlier ones, but enum names are unique, so at most
            // one matches.
            if (SharedUtils.objectsEqualNullSafe(alignment2.name(), "ALIGN_LEFT")) {
                alignment = alignment2;
            }
        }
        ALIGN_LEFT = alignment;
        Layout.Alignment alignment3 = Layout.Alignment.ALIGN_NORMAL;
        for (Layout.Alignment alignment4 : Layout.Alignment.values()) {
            if (SharedUtils.objectsEqualNullSafe(alignment4.name(), "ALIGN_RIGHT")) {
                alignment3 = alignment4;
            }
        }
        ALIGN_RIGHT = alignment3;
    }
}
