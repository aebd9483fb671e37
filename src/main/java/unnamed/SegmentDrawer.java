/*
 * Draws three translucent bands across the canvas. Their bounds are fractions taken from a
 * TapZones style, and they split either the width or the height, depending on the style's
 * SplitOrientation. The two outer bands use startColor at alpha 0.08, and the middle band uses
 * endColor at alpha 0.05. The canvas size is read from the DrawScope, so the bands follow each
 * resize.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class SegmentDrawer implements Function1 {
	public final long startColor;
	public final long endColor;
    /**
     * Supplies the mode and the start and end fractions for each orientation; it is read on every
     * draw.
     */
    public final TapZones style;

    public SegmentDrawer(long startColor, long endColor, TapZones style) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope canvas = (DrawScope) obj;
        // Width and height are unpacked from the packed canvas size and scale the fractions to
        // pixels.
        float width = BlockCoordinate.unpackWidth(Canvas2.size(canvas));
        float height = BlockCoordinate.unpackHeight(Canvas2.size(canvas));
        TapZones style = this.style;
        long surfaceCol = Color2.withAlpha(0.08f, this.startColor);
        long graphCol = Color2.withAlpha(0.05f, this.endColor);
        SplitOrientation mode = style.getMode();
        switch (mode) {
        // With width 200, lrStart 0.25 and lrEnd 0.75, the bands are 0–50, 50–150 and 150–200.
        // They tile the canvas only when 0 ≤ start ≤ end ≤ 1.
        case LEFT_RIGHT: {
            // A packed value of 0 puts the first band at the top-left corner.
            long p1 = 0;
            long sz1 = Canvas2.size(canvas);
            sz1 = BlockCoordinate.copyWith(style.getLrStart() * width, 0, 2, sz1);
            Canvas2.drawRect(canvas, surfaceCol, p1, sz1, 0.0F, null, 0, 122);
            long p2 = ComposeUtils3.packFloats(style.getLrStart() * width, 0);
            long sz2 = Canvas2.size(canvas);
            sz2 = BlockCoordinate.copyWith((style.getLrEnd() - style.getLrStart()) * width, 0, 2, sz2);
            Canvas2.drawRect(canvas, graphCol, p2, sz2, 0.0F, null, 0, 120);
            long p3 = ComposeUtils3.packFloats(style.getLrEnd() * width, 0);
            long sz3 = Canvas2.size(canvas);
            sz3 = BlockCoordinate.copyWith((1f - style.getLrEnd()) * width, 0, 2, sz3);
            Canvas2.drawRect(canvas, surfaceCol, p3, sz3, 0.0F, null, 0, 120);
            break;
        }
        // The same three-band split as LEFT_RIGHT, laid out down the height with the tbStart and
        // tbEnd fractions.
        case TOP_BOTTOM: {
            // Top
            long p1 = 0;
            long sz1 = Canvas2.size(canvas);
            sz1 = BlockCoordinate.copyWith(0, style.getTbStart() * height, 1, sz1);
            Canvas2.drawRect(canvas, surfaceCol, p1, sz1, 0.0F, null, 0, 122);
            long p2 = ComposeUtils3.packFloats(0, style.getTbStart() * height);
            long sz2 = Canvas2.size(canvas);
            sz2 = BlockCoordinate.copyWith(0, (style.getTbEnd() - style.getTbStart()) * height, 1, sz2);
            Canvas2.drawRect(canvas, graphCol, p2, sz2, 0.0F, null, 0, 120);
            long p3 = ComposeUtils3.packFloats(0, style.getTbEnd() * height);
            long sz3 = Canvas2.size(canvas);
            sz3 = BlockCoordinate.copyWith(0, (1f - style.getTbEnd()) * height, 1, sz3);
            Canvas2.drawRect(canvas, surfaceCol, p3, sz3, 0.0F, null, 0, 120);
            break;
        }
        // Any mode other than the two handled throws NoWhenBranchMatchedException, so nothing is
        // drawn.
        default:
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
