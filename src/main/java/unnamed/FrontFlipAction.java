/*
 * A five-argument function reference that adds one front tick to a flip frame. invoke unboxes its
 * five arguments to float and hands them to CurveUtil.addTick, together with the frame, page
 * width, height, mirror flag and accumulator captured at construction. Both variant branches make
 * the identical call, and each invoke returns Unit.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class FrontFlipAction extends FunctionReferenceImpl implements PanelSettledListener {
   public final byte variant;
   public final FlipState frame;
   public final float width;
   public final float height;
   public final boolean mirrored;
   /**
    * Ref.FloatRef is a mutable box, so the creator of this action and addTick can share one float.
    */
   public final Ref.FloatRef accumulator;

   public FrontFlipAction(FlipState frame, float width, float height, boolean mirrored, Ref.FloatRef accumulator, byte variant) {
      // The arity 5 and the name and signature passed here are reference metadata only. The code
      // that runs is the CurveUtil.addTick call in invoke.
      super(5, CollectionUtils.class, "addFront", "compute$addFront(Lcom/brabenia/reader/ui/ClassicFlipGeometry$FlipFrame;FFFZLkotlin/jvm/internal/Ref$FloatRef;FFFFF)V", 0);
      this.variant = variant;
      this.frame = frame;
      this.width = width;
      this.height = height;
      this.mirrored = mirrored;
      this.accumulator = accumulator;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth, Serializable fifth) {
      Unit result = Unit.INSTANCE;
      switch (variant) {
         case 0: {
            // Each argument must be a Number, otherwise the cast throws ClassCastException. The
            // fifth one arrives typed as Serializable and is cast the same way.
            float firstValue = ((Number)first).floatValue();
            float secondValue = ((Number)second).floatValue();
            float thirdValue = ((Number)third).floatValue();
            float fourthValue = ((Number)fourth).floatValue();
            float fifthValue = ((Number)fifth).floatValue();
            CurveUtil.addTick(frame, width, height, mirrored, accumulator, firstValue, secondValue, thirdValue, fourthValue, fifthValue);
            return result;
         }
         default: {
            float firstValue = ((Number)first).floatValue();
            float secondValue = ((Number)second).floatValue();
            float thirdValue = ((Number)third).floatValue();
            float fourthValue = ((Number)fourth).floatValue();
            float fifthValue = ((Number)fifth).floatValue();
            CurveUtil.addTick(frame, width, height, mirrored, accumulator, firstValue, secondValue, thirdValue, fourthValue, fifthValue);
            return result;
         }
      }
   }
}
