/*
 * Applies a ColorMapping in one of two directions. Mode 0 transforms the input and clamps the
 * result to [min, max]. Any other mode clamps the input first and then applies inverseTransform,
 * whose output is not clamped.
 */
package unnamed;

public final class MappedDoubleFunction implements DoubleFunction {
   public final byte mode;
   public final ColorMapping mapping;

   public MappedDoubleFunction(ColorMapping mapping, byte mode) {
      this.mode = mode;
      this.mapping = mapping;
   }

   @Override
   public final double apply(double value) {
      switch(this.mode) {
      case 0:
         ColorMapping current = this.mapping;
         return MathUtils.clamp(current.transform.apply(value), current.min, current.max);
      default:
         ColorMapping inverse = this.mapping;
         return inverse.inverseTransform.apply(MathUtils.clamp(value, inverse.min, inverse.max));
      }
   }
}
