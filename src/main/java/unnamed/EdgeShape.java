/*
 * Shape factory whose create maps its byte type to a rectangular outline over a size packed in a
 * long. The four shared instances cover types 0 to 3, and toString names only type 6.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;

public final class EdgeShape implements LayoutFactory2 {
    public static final EdgeShape bottomHalf = new EdgeShape((byte) 0);
    public static final EdgeShape topHalf = new EdgeShape((byte) 1);
    public static final EdgeShape rightHalf = new EdgeShape((byte) 2);
    public static final EdgeShape leftHalf = new EdgeShape((byte) 3);
    public final byte type;

    public EdgeShape(byte b) {
        this.type = b;
    }

    @Override
    public final Outline create(long j, LayoutDirection layoutDirection, Density density) {
        switch (this.type) {
            case 0:
                // Type 0 is the lower half; for a 200 by 100 size the rect runs from (0, 50) to
                // (200, 100).
                return new Outline.Rectangle(new Rect(0.0f, BlockCoordinate.height(j) / 2.0f, BlockCoordinate.width(j), BlockCoordinate.height(j)));
            case 1:
                // Type 1 covers x from 0 to width / 2 at full height.
                return new Outline.Rectangle(new Rect(0.0f, 0.0f, BlockCoordinate.width(j) / 2.0f, BlockCoordinate.height(j)));
            case 2:
                // Type 2 covers x from width / 2 to width at full height.
                return new Outline.Rectangle(new Rect(BlockCoordinate.width(j) / 2.0f, 0.0f, BlockCoordinate.width(j), BlockCoordinate.height(j)));
            case 3:
                // Type 3 covers y from 0 to height / 2 at full width.
                return new Outline.Rectangle(new Rect(0.0f, 0.0f, BlockCoordinate.width(j), BlockCoordinate.height(j) / 2.0f));
            case 4:
                // The outline reaches 30 dp past the top and bottom, rounded to whole pixels; at
                // density 2.5 the inset is 75, so a height of 100 spans -75 to 175.
                float inset = Math.round(30.0f * density.getDensity());
                return new Outline.Rectangle(new Rect(0.0f, -inset, BlockCoordinate.width(j), BlockCoordinate.height(j) + inset));
            case 5:
                // Same 30 dp rounded inset, applied to the left and right edges instead.
                float inset2 = Math.round(30.0f * density.getDensity());
                return new Outline.Rectangle(new Rect(-inset2, 0.0f, BlockCoordinate.width(j) + inset2, BlockCoordinate.height(j)));
            default:
                // Any other type fills the whole size from offset 0.
                return new Outline.Rectangle(ComposeUtils.rectFromOffsetAndSize(0L, j));
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            // Only type 6 has a fixed name; every other type falls back to Object.toString.
            case 6:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }
}
