/*
 * Describes a shape's size, corner and scale settings; the defaults are 16 padding, scale 2,
 * unlimited distance and a 48 by 48 size.
 */
package unnamed;

public interface ShapeConfig {
   default float getDefaultPadding() {
      return 16.0F;
   }

   long getMinSize();

   long getMaxSize();

   float getCornerRadius();

   default float getDefaultScale() {
      return 2.0F;
   }

   default float getMaxDistance() {
      return Float.MAX_VALUE;
   }

   default long getDefaultSize() {
      return ComposeUtils2.highPriorityMeasure(48.0F, 48.0F);
   }
}
