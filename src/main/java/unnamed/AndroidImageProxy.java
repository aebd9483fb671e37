/*
 * Adapts an android.media.Image to the hy1 interface. The plane wrappers and the info object are
 * built once in the constructor. Format, width and height are read from the image on every call,
 * and close releases it.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

public final class AndroidImageProxy implements hy1 {
   public final Image image;
   public final c2[] planes;
   public final pn imageInfo;

   public AndroidImageProxy(Image image) {
      this.image = image;
      Image.Plane[] imagePlanes = image.getPlanes();
      // A null plane array becomes an empty one, so g never returns null.
      if (imagePlanes != null) {
         this.planes = new c2[imagePlanes.length];
         for (int index = 0; index < imagePlanes.length; index++) {
            this.planes[index] = new c2(imagePlanes[index], (byte) 4);
         }
      } else {
         this.planes = new c2[0];
      }

      xy4 tags = xy4.b;
      long timestamp = image.getTimestamp();
      Matrix matrix = new Matrix();
      // The info is fixed at construction from the image timestamp, 0 and a new identity Matrix;
      // nothing updates it later.
      this.imageInfo = new pn(tags, timestamp, 0, matrix);
   }

   @Override
   public final by1 B() {
      return this.imageInfo;
   }

   @Override
   public final void close() {
      this.image.close();
   }

   @Override
   public final c2[] g() {
      return this.planes;
   }

   @Override
   public final int getFormat() {
      return this.image.getFormat();
   }

   @Override
   public final int getHeight() {
      return this.image.getHeight();
   }

   @Override
   public final int getWidth() {
      return this.image.getWidth();
   }
}
