/*
 * Evaluates a two-piece tone curve chosen by the type byte: a power segment at or above a break
 * point and a linear segment below it, both driven by the shared ToneCurveParams. Forward types
 * map x through scale, offset and gamma, and the inverse types apply the reverse operations in
 * reverse order.
 */
package unnamed;

public final class ParametricToneCurve implements DoubleFunction {
   public final byte type;
   public final ToneCurveParams params;

   public ParametricToneCurve(ToneCurveParams params, byte type) {
      this.type = type;
      this.params = params;
   }

   // Types 0 and 1 are the inverse curves, 2 and 3 the forward curves; 1 and 3 add shift and intercept.
   @Override
   public final double apply(double x) {
      byte type = this.type;
      ToneCurveParams params = this.params;
      // Any type value other than 0, 1 or 2, including negative bytes, takes the default branch.
      switch (type) {
         case 0:
            {
               double scale = params.scale;
               double offset = params.offset;
               double slope = params.slope;
               double threshold = params.threshold;
               double gamma = params.gamma;
               // The break is tested on the output side, at threshold times slope; with threshold
               // 0.1 and slope 2, an x of 0.2 or more takes the power branch.
               return x >= threshold * slope ? (Math.pow(x, 1.0 / gamma) - offset) / scale : x / slope;
            }
         case 1:
            {
               double scale = params.scale;
               double offset = params.offset;
               double slope = params.slope;
               double threshold = params.threshold;
               double shift = params.shift;
               double intercept = params.intercept;
               double gamma = params.gamma;
               // Shift is removed before the root and intercept before the division, undoing what
               // the default branch adds after its power and linear steps.
               return x >= threshold * slope ? (Math.pow(x - shift, 1.0 / gamma) - offset) / scale : (x - intercept) / slope;
            }
         case 2:
            {
               double scale = params.scale;
               double offset = params.offset;
               double slope = params.slope;
               double threshold = params.threshold;
               double gamma = params.gamma;
               // With threshold 0.5 and slope 2, x = 0.4 stays on the linear segment and returns
               // 0.8.
               return x >= threshold ? Math.pow(scale * x + offset, gamma) : slope * x;
            }
         default:
            {
               double scale = params.scale;
               double offset = params.offset;
               double slope = params.slope;
               double threshold = params.threshold;
               double shift = params.shift;
               double intercept = params.intercept;
               double gamma = params.gamma;
               return x >= threshold ? Math.pow(scale * x + offset, gamma) + shift : slope * x + intercept;
            }
      }
   }
}
