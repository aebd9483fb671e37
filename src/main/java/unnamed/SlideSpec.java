/*
 * Holds a slide offset function and an animation spec as a value type.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class SlideSpec {
   public final Function1 slideOffset;
   public final ColorizeSessionHandle animationSpec;

   public SlideSpec(Function1 slideOffset, ColorizeSessionHandle animationSpec) {
      super();
      this.slideOffset = slideOffset;
      this.animationSpec = animationSpec;
   }

   @Override
   public final boolean equals(Object other) {
      // Instances are equal when they are the same object, or when both fields are equal by their
      // own equals.
      if (this != other) {
         if (other instanceof SlideSpec) {
            SlideSpec spec = (SlideSpec)other;
            if (this.slideOffset.equals(spec.slideOffset) && this.animationSpec.equals(spec.animationSpec)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.slideOffset.hashCode();
      // Combines the two field hashes as 31 * offsetHash + specHash, so equal specs hash equally.
      return result * 31 + this.animationSpec.hashCode();
   }

   @Override
   public final String toString() {
      return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ")";
   }
}
