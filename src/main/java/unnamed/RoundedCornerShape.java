/*
 * Builds a shape outline from a quad derived from the stored spec and the size. The path runs from
 * the top-left point to an offset point. It curves around the top-right and bottom-right corners
 * using those corners as control points. It then runs straight to the bottom-left and closes, so
 * only the two right corners are rounded.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;

public final class RoundedCornerShape implements LayoutFactory2 {
    public final MockupSpec cornerRadius;

    public RoundedCornerShape(MockupSpec cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Outline create(long size, LayoutDirection layoutDirection, Density density) {
        // These getClass calls throw NullPointerException on a null direction or density.
        layoutDirection.getClass();
        density.getClass();
        Path path = ContentHost.newPath();
        float width = BlockCoordinate.widthOf(size);
        float height = BlockCoordinate.heightOf(size);
        MockupQuad quad = ImageComposables.scaleQuad(cornerRadius, width, height);
        // The offset passed to offsetCorners grows linearly with the quad's horizontal skew.
        float baseAngle = quad.getSkewX() * 0.022f;
        float[] corners = ImageComposables.offsetCorners(quad, baseAngle);
        path.moveTo(quad.topLeftX, quad.topLeftY);
        path.lineTo(corners[0], corners[1]);
        path.quadraticTo(quad.topRightX, quad.topRightY, corners[2], corners[3]);
        path.lineTo(corners[4], corners[5]);
        path.quadraticTo(quad.bottomRightX, quad.bottomRightY, corners[6], corners[7]);
        path.lineTo(quad.bottomLeftX, quad.bottomLeftY);
        path.close();
        return new Outline.Generic(path);
    }
}
