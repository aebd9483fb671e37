/*
 * A one-argument function that strokes a horizontal line of the given color across the full width
 * of the Canvas2 it receives, using the converted thickness as the stroke width.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CircleDrawer extends Lambda implements Function1 {

    public final float thickness;

    public final long color;

    public CircleDrawer(float thickness, long color) {
        super(1);
        this.thickness = thickness;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        Canvas2 canvas2 = (Canvas2) obj;
        float thickness = this.thickness;
        float strokeWidth = canvas2.toPx(thickness);
        // horizontal line across the full width, centered on the stroke
        long start = FloatMath.packFloats(0.0f, canvas2.toPx(thickness) / 2.0f);
        long end = FloatMath.packFloats(BlockCoordinate.extractWidth(canvas2.size()), canvas2.toPx(thickness) / 2.0f);
        Canvas2.drawLineWithDefaults(canvas2, this.color, start, end, strokeWidth, 0, 496);
        return Unit.INSTANCE;
    }
}
