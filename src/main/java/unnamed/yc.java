/*
 * Holds an animated value of any type. converter.a turns a value into an oe vector and converter.b
 * turns it back. State ie c carries the current value and vector, d is a running flag read by e(),
 * and e starts at the initial value. Animation and stop blocks run through lw2.a on f. Bounds j
 * and k clamp values in b and default to constants h and i chosen by vector type.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class yc {
   public final vc5 a;
   public final Object b;
   public final ie c;
   public final of3 d;
   public final of3 e;
   public final lw2 f;
   public final qp4 g;
   public final oe h;
   public final oe i;
   public final oe j;
   public final oe k;

   public yc(Object initialValue, vc5 converter, Object specParameter) {
      this.a = converter;
      this.b = specParameter;
      this.c = new ie(converter, initialValue, null, 60);
      Boolean notRunning = Boolean.FALSE;
      d71 policy = d71.C0;
      this.d = r82.B(notRunning, policy);
      this.e = r82.B(initialValue, policy);
      this.f = new lw2();
      this.g = new qp4(specParameter);
      oe vector = this.c.c;
      boolean isKe = vector instanceof ke;
      // Default bounds are picked by the vector's concrete class: ke, le, me or any other. j and k
      // start equal to these defaults, which lets b skip clamping.
      this.h = isKe ? p42.e : vector instanceof le ? p42.f : vector instanceof me ? p42.g : p42.h_3;
      this.i = isKe ? p42.a : vector instanceof le ? p42.b : vector instanceof me ? p42.c : p42.d_2;
      this.j = this.h;
      this.k = this.i;
   }

   public yc(Object initialValue, vc5 converter, Object specParameter, int defaultsMask) {
      // Bit 4 of defaultsMask drops specParameter to null.
      this(initialValue, converter, (defaultsMask & 4) != 0 ? null : specParameter);
   }

   public static Object a(yc owner, Object targetValue, he spec, Float velocity, Function1 block, Continuation continuation, int defaultsMask) {
      Object startVelocity = velocity;
      // Mask bits choose defaults: bit 2 takes spec from g, bit 4 derives the start velocity from
      // the current vector through converter.b, and bit 8 drops the end block.
      he animationSpec = (defaultsMask & 2) != 0 ? owner.g : spec;
      if ((defaultsMask & 4) != 0) {
         startVelocity = owner.a.b.invoke(owner.c.c);
      }

      Function1 endBlock = (defaultsMask & 8) != 0 ? null : block;
      Object currentValue = owner.d();
      vc5 converter = owner.a;
      // The animation runs from the current value to targetValue, with the start velocity
      // converted back to a vector; its start time is read from c.d.
      h05 animation = new h05(animationSpec, converter, currentValue, targetValue, (oe)converter.a.invoke(startVelocity));
      long startTime = owner.c.d;
      return lw2.a(owner.f, new uc(owner, startVelocity, animation, startTime, endBlock, null), continuation);
   }

   public final Object b(Object value) {
      oe defaultLower = this.h;
      oe lower = this.j;
      // Clamping is skipped only while both bounds still equal their defaults per Intrinsics.areEqual.
      boolean lowerIsDefault = Intrinsics.areEqual(lower, defaultLower);
      oe upper = this.k;
      if (!lowerIsDefault || !Intrinsics.areEqual(upper, this.i)) {
         vc5 converter = this.a;
         oe vector = (oe)converter.a.invoke(value);
         int size = vector.b();
         boolean clamped = false;
         // clamp each component that lies outside the bounds
         for (int index = 0; index < size; index++) {
            // For example, with bounds (0,0) to (10,10), a value converting to (12,5) becomes
            // (10,5) and is converted back. A value already inside the bounds returns the original
            // object unchanged.
            if (vector.a(index) < lower.a(index) || vector.a(index) > upper.a(index)) {
               vector.e(index, RangesKt.coerceIn(vector.a(index), lower.a(index), upper.a(index)));
               clamped = true;
            }
         }

         if (clamped) {
            return converter.b.invoke(vector);
         }
      }

      return value;
   }

   public final void c() {
      ie state = this.c;
      // Stopping calls d on the state's vector, sets its time to Long.MIN_VALUE and sets the
      // running flag to false.
      state.c.d();
      state.d = Long.MIN_VALUE;
      this.d.setValue(Boolean.FALSE);
   }

   public final Object d() {
      return this.c.b.getValue();
   }

   public final boolean e() {
      return (Boolean)this.d.getValue();
   }

   public final Object f(Continuation continuation, Object targetValue) {
      vc block = new vc(this, targetValue, null, (byte)0);
      Object result = lw2.a(this.f, block, continuation);
      // COROUTINE_SUSPENDED is passed straight through so the caller suspends; any finished result
      // is replaced by Unit.
      if (result == vo0.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public final Object g(Continuation continuation) {
      wc block = new wc(this, null, (byte)0);
      Object result = lw2.a(this.f, block, continuation);
      if (result == vo0.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }
}
