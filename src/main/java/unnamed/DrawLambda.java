/*
 * Draw callbacks of two kinds sharing one class. Kind 0 draws the node's content, then a rectangle
 * filled with the stored brush at the stored offset and size, in the stored draw style. Kind 1
 * takes the argument as a Painter, applies alpha from the stored placeable, and paints that
 * placeable at its offset shifted by size plus offset.
 */
package unnamed;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.ui.graphics.painter.Painter;

public final class DrawLambda extends Lambda implements Function1 {
    public final byte kind;
    public final Object source;
    public final long offset;
    public final long size;
    public final Object style;

    public DrawLambda(Object source, long offset, long size, Object style, byte kind) {
        super(1);
        this.kind = kind;
        this.source = source;
        this.offset = offset;
        this.size = size;
        this.style = style;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object styleObject = this.style;
        Object sourceObject = this.source;
        switch (kind) {
            case 0:
                Event event = (Event) arg;
                // Content is drawn first so the rectangle lies on top of it.
                event.drawContent();
                Brush brush = (Brush) sourceObject;
                DrawStyle drawStyle = (DrawStyle) styleObject;
                Canvas2.drawRect(event, brush, this.offset, this.size, 0.0f, drawStyle, null, 0, 104);
                return unit;
            default:
                Painter painter = (Painter) arg;
                androidx.compose.ui.layout.Placeable layoutParams = (androidx.compose.ui.layout.Placeable) sourceObject;
                // A size of (10, 20) and an offset of (3, 4) give a shift of (13, 24). Each half
                // is added as an int, so an overflow wraps inside its own half.
                long offset = this.offset;
                long size = this.size;
                LayerBlock layerBlock = (LayerBlock) styleObject;
                // Sums the packed high and low 32-bit halves of both values
                long shift = ReaderUtils.packInts(((int) (size >> 32)) + ((int) (offset >> 32)), ((int) (4294967295L & size)) + ((int) (offset & 4294967295L)));
                painter.applyAlpha(layoutParams);
                long currentOffset = layoutParams.offset;
                // The shift is added to the placeable's own offset before painting.
                layoutParams.paintContent(LongBox.add(shift, currentOffset), 0.0f, layerBlock);
                return unit;
        }
    }
}
