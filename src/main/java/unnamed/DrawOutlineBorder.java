/*
 * Draw lambda that first draws the content, then paints the brush on top of it. When isFilled is
 * set, it paints the brush over the stored size. Otherwise it compares the x component of size
 * with radius. Below the radius it paints inside a clip rectangle inset on every side by inset. At
 * or above the radius it paints from topLeft and bottomRight, with a size from
 * Constants.shrinkRadius and the outline.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawOutlineBorder extends Lambda2 implements Function1 {

    public final boolean isFilled;
    public final Brush2 brush;
    public final long size;
    public final float radius;
    public final float inset;
    public final long topLeft;
    public final long bottomRight;
    public final Outline2 outline;

    /**
     * The SolidColor argument is stored as the general Brush2 used by every drawing path.
     */
    public DrawOutlineBorder(boolean isFilled, SolidColor solidColor, long size, float radius, float inset, long topLeft, long bottomRight, Outline2 outline) {
        super(1);

        this.isFilled = isFilled;
        brush = solidColor;
        this.size = size;
        this.radius = radius;
        this.inset = inset;
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.outline = outline;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        // The content is drawn first so the border paint lands on top of it.
        scope.drawContent();
        Stroke drawContext = scope.context;

        if (isFilled) {
            Canvas2.drawBrush(scope, brush, 0L, 0L, size, null, 246);
        } else {
            long size0 = size;

            float radiusX = Offsets.getX(size0);
            float threshold = radius;

            // For example, a size with x = 3 and a radius of 4 takes this clipped path.
            if (radiusX < threshold) {
                float left = inset;

                float fullWidth = Floats.width(drawContext.getSize());
                float insetRight = inset;
                // For example, a width of 100 with an inset of 2 clips from 2 to 98 horizontally
                // and from 2 to the height minus 2 vertically. The top edge reuses the inset.
                float right = fullWidth - insetRight;

                float bottom = Floats.height(drawContext.getSize()) - insetRight;

                long fillSize = size;

                Context2 transform = drawContext.transform;
                Brush2 brush0 = brush;
                long savedSize = transform.getSize();

                // The canvas is saved before clipping. The finally block passes the size saved
                // earlier to Animator.restore, so that call runs even if drawBrush throws.
                transform.getCanvas().save();
                try {
                    ((Canvas) transform.canvas).clipRect(left, left, right, bottom, 0);
                    Canvas2.drawBrush(scope, brush0, 0L, 0L, fillSize, null, 246);
                } finally {
                    Animator.restore(transform, savedSize);
                }
            } else {
                long shrunkRadius = Constants.shrinkRadius(threshold, size0);
                Outline2 outline0 = outline;
                Canvas2.drawBrush(scope, this.brush, topLeft, bottomRight, shrunkRadius, outline0, 208);
            }
        }

        return Unit.INSTANCE;
    }
}
