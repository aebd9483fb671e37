/*
 * Reads the 4x5 color matrix out of a ColorMatrixColorFilter by copying it into a fresh
 * ColorMatrix and returning that matrix's float array. The array belongs to the new ColorMatrix,
 * not to the filter.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public final class ColorMatrixHelper {
   public static final ColorMatrixHelper INSTANCE = new ColorMatrixHelper();

   public final float[] getColorMatrixArray(ColorMatrixColorFilter filter) {
      ColorMatrix colorMatrix = new ColorMatrix();
      filter.getColorMatrix(colorMatrix);
      float[] array = colorMatrix.getArray();
      return array;
   }
}
