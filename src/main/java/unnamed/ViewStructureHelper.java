/*
 * Static pass-through helpers that forward each call unchanged to the same-named
 * android.view.ViewStructure method. Callers use them to fill in a structure's class name, text,
 * text style, content description and dimensions, or to read its extras Bundle. The class is
 * abstract and has only static members, so it cannot itself be instantiated.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureHelper {
    public static Bundle getExtras(ViewStructure viewstructure) {
        return viewstructure.getExtras();
    }

    public static void setClassName(ViewStructure viewstructure, String className) {
        viewstructure.setClassName(className);
    }

    public static void setContentDescription(ViewStructure viewstructure,
                                             CharSequence contentDescription) {
        viewstructure.setContentDescription(contentDescription);
    }

    /**
     * Arguments keep the platform order: left, top, scrollX, scrollY, width, height.
     */
    public static void setDimens(ViewStructure viewstructure, int left, int top,
                                 int scrollX, int scrollY, int width, int height) {
        viewstructure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    public static void setText(ViewStructure viewstructure, CharSequence text) {
        viewstructure.setText(text);
    }

    public static void setTextStyle(ViewStructure viewstructure, float size, int fgColor,
                                    int bgColor, int style) {
        viewstructure.setTextStyle(size, fgColor, bgColor, style);
    }
}
