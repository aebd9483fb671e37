/*
 * Immutable style record for a view, holding a label, three paddings, scale, translation and a
 * children list, plus a fresh nodes list. The defaults are an empty label, zero paddings and
 * translations, unit scales and an empty children list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class ViewStyle {
    public final String label;
    public final float paddingLeft;
    public final float paddingTop;
    public final float paddingRight;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;
    public final List children;
    public final ArrayList nodes;

    // Each set bit in mask replaces the matching argument with its default value.
    public ViewStyle(String label, float paddingLeft, float paddingTop, float paddingRight, float scaleX, float scaleY, float translationX, float translationY, List children, int mask) {
        // Bit 1 is label, bits 2, 4 and 8 are the paddings, 16 and 32 the scales, 64 and 128 the
        // translations, and 256 is children. Example: mask 17 (1 + 16) gives label "" and scaleX
        // 1.0f, with every other value as passed, while mask 0 keeps every argument.
        label = (mask & 1) != 0 ? "" : label;
        paddingLeft = (mask & 2) != 0 ? 0.0f : paddingLeft;
        paddingTop = (mask & 4) != 0 ? 0.0f : paddingTop;
        paddingRight = (mask & 8) != 0 ? 0.0f : paddingRight;
        scaleX = (mask & 16) != 0 ? 1.0f : scaleX;
        scaleY = (mask & 32) != 0 ? 1.0f : scaleY;
        translationX = (mask & 64) != 0 ? 0.0f : translationX;
        translationY = (mask & 128) != 0 ? 0.0f : translationY;
        if ((mask & 256) != 0) {
            int initMarker = VectorDefaults.initMarker;
            children = EmptyList.INSTANCE;
        }
        // nodes always starts as a new empty ArrayList for each instance, and no argument feeds
        // it.
        ArrayList nodes = new ArrayList<>();
        this.label = label;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.children = children;
        this.nodes = nodes;
    }
}
