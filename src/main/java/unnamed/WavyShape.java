/*
 * Builds an outline from a quadrilateral scaled to the given size. The edges run straight between
 * points offset from the corners. The top-right and bottom-right corners are rounded with
 * quadratic curves whose control points are those corners.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Outline;

public final class WavyShape implements LayoutFactory2 {
   public final MockupSpec shape;

   public WavyShape(MockupSpec shape) {
      this.shape = shape;
   }

   @Override
   public final Outline create(long size, LayoutDirection layoutDirection, Density density) {
      Path path = FlowTableObserver.obtainPathHolder();
      float width = ComposeBitmap2.getWidth(size);
      float height = ComposeBitmap2.getHeight(size);
      AnimatingItem quad = QuadGeometry.scaleQuad(this.shape, width, height);
      // The inset grows with the quad's skew, at 2.2 percent of it. corners holds four x,y pairs,
      // read in drawing order.
      float[] corners = QuadGeometry.offsetCorners(quad, quad.getSkewX() * 0.022F);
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
