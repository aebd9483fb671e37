/*
 * Immutable value holding a 2D position and a scale factor, with value-based equality, a matching
 * hash and a readable string form.
 */
package unnamed;

public final class Camera {
    public final float x;
    public final float y;
    public final float scale;

    public Camera(float x, float y, float scale) {
      this.x = x;
      this.y = y;
      this.scale = scale;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Camera)) {
         return false;
      } else {
         Camera camera = (Camera)other;
         // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
         // keeps equals consistent with the Float.hashCode values used in hashCode.
         if (Float.compare(this.x, camera.x) != 0) {
            return false;
         } else if (Float.compare(this.y, camera.y) != 0) {
            return false;
         } else {
            return Float.compare(this.scale, camera.scale) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.scale) + FloatHelper.addFloat(Float.hashCode(this.x) * 31, 31, this.y);
   }

   @Override
   public String toString() {
      return TextJoin.appendAndClose(FloatHelper.builderOf("Cam(x=", this.x, ", y=", this.y, ", scale="), this.scale, ")");
   }
}
