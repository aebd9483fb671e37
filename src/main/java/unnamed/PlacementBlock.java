/*
 * Placement lambda for a row of up to three placeables. An optional start item sits at x 0, a
 * required middle item sits at a given x offset, and an optional last item follows right after the
 * middle one. The outer two items are centred vertically within maxSize.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.ui.layout.Placeable;

public final class PlacementBlock extends Lambda implements Function1 {
    public final androidx.compose.ui.layout.Placeable start;
    public final int startSize;
    public final int maxSize;
    public final androidx.compose.ui.layout.Placeable end;
    public final int endOffset;
    public final androidx.compose.ui.layout.Placeable last;
    public final int lastSize;

    public PlacementBlock(
            androidx.compose.ui.layout.Placeable start,
            int startSize,
            int maxSize,
            androidx.compose.ui.layout.Placeable end,
            int endOffset,
            androidx.compose.ui.layout.Placeable last,
            int lastSize) {
        super(1);
        this.start = start;
        this.startSize = startSize;
        this.maxSize = maxSize;
        this.end = end;
        this.endOffset = endOffset;
        this.last = last;
        this.lastSize = lastSize;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope painter = (Placeable.PlacementScope) obj;
        int maxSize = this.maxSize;
        androidx.compose.ui.layout.Placeable start = this.start;
        if (start != null) {
            // Centres the item vertically: with maxSize 48 and startSize 20, y is round(28 / 2) =
            // 14. Multiplying by 1.0f leaves the value unchanged, and placeRelative mirrors x in
            // right-to-left layouts.
            painter.placeRelative(start, 0, Math.round((maxSize - this.startSize) / 2.0f * 1.0f), 0.0f);
        }
        androidx.compose.ui.layout.Placeable end = this.end;
        int endOffset = this.endOffset;
        // The middle item is placed at y 0. Its width is read below, so it must not be null.
        painter.placeRelative(end, endOffset, 0, 0.0f);
        androidx.compose.ui.layout.Placeable last = this.last;
        if (last != null) {
            // The last item starts where the middle one ends: endOffset 16 plus a width of 100
            // puts it at x 116, centred vertically like the start item.
            painter.placeRelative(
                    last,
                    endOffset + end.getWidth(),
                    Math.round((maxSize - this.lastSize) / 2.0f * 1.0f), 0.0f);
        }
        return Unit.INSTANCE;
    }
}
