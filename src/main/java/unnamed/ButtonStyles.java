/*
 * Button layouts built on the Compose runtime, with vj0 as the composer. ButtonContainer hands the
 * m4 content lambda, buttonMeasurePolicy and buttonColors to gw4.a. IconRow wraps the r4 content
 * lambda in FrameBox, which passes it on to t73.m through the u4 lambda. ButtonRow lays out
 * buttonContent under a c9 measure policy that is kept in the composer. Every function starts with
 * composer.W and a key, checks per-argument flags, skips its body when those flags and
 * composer.B() allow, and ends by storing an object built from its arguments in the d field of
 * composer.t()'s scope, when that scope is non-null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;

public abstract class ButtonStyles {
    public static final ua3 paddingAll24 = new ua3(24.0F, 24.0F, 24.0F, 24.0F);
    public static final ua3 paddingBottom16;
    public static final ua3 paddingBottom24;

    static {
        androidx.compose.foundation.layout.a.b(0.0F, 0.0F, 0.0F, 16.0F, 7);
        paddingBottom16 = androidx.compose.foundation.layout.a.b(0.0F, 0.0F, 0.0F, 16.0F, 7);
        paddingBottom24 = androidx.compose.foundation.layout.a.b(0.0F, 0.0F, 0.0F, 24.0F, 7);
    }

    public static final void ButtonContainer(ki0 buttonContent, vt2 modifier, Function2 leadingIcon, Function2 trailingIcon, rh4 buttonMeasurePolicy, long buttonColors, long colors, long colorBorder, long colorBackground, long colorContent, vj0 composer, int defaultsMask) {
      composer.W(1522575799);
      // change flags of the arguments, in the order the composer compares them
      int changed = defaultsMask | 48 | (composer.h(null) ? 256 : 128) | (composer.h(leadingIcon) ? 2048 : 1024)
            | (composer.h(trailingIcon) ? 16384 : 8192) | (composer.f(buttonMeasurePolicy) ? 131072 : 65536)
            | (composer.e(buttonColors) ? 1048576 : 524288) | (composer.c(0.0F) ? 8388608 : 4194304)
            | (composer.e(colors) ? 67108864 : 33554432) | (composer.e(colorBorder) ? 536870912 : 268435456);
      // Background and content flags go into a second int, changed1, because the next flag group
      // would start at bit 31, beyond the bits an int offers.
      int backgroundChanged = composer.e(colorBackground) ? 4 : 2;
      int changed1 = (composer.e(colorContent) ? 32 : 16) | backgroundChanged;
      vt2 resultModifier;
      // The body is skipped only when every checked argument took its false value, bit 0 is clear
      // and composer.B() returns true. 306783378 is the sum 2+16+128+…+268435456 of those false
      // values, and 306783379 adds bit 0. For example, with defaultsMask 0 and every composer
      // check false, changed is 306783378 | 48, which still passes because 32 lies outside the
      // mask; changed1 must equal 18 (16 | 2) under mask 19.
      if ((changed & 306783379) == 306783378 && (changed1 & 19) == 18 && composer.B()) {
         composer.O();
         resultModifier = modifier;
      } else {
         ki0 contentBuilder = ComposableLambdaKt.composableLambda(composer, -2126308228, true, new m4(leadingIcon, trailingIcon, colorBorder, colorBackground, colorContent, colors, buttonContent));
         // Flags are moved to gw4.a's argument positions. Shifting by 12 turns
         // buttonMeasurePolicy's 65536/131072 into 16/32 and buttonColors' 524288/1048576 into
         // 128/256. Shifting by 9 turns the 0.0F flag 4194304/8388608 into 8192/16384, matching
         // the second, third and fifth arguments.
         int shifted = changed >> 12;
         st2 defaultModifier = st2.a;
         gw4.a(defaultModifier, buttonMeasurePolicy, buttonColors, 0L, 0.0F, 0.0F, null, contentBuilder, composer, shifted & 896 | (shifted & 112 | 12582918) | changed >> 9 & 57344, 104);
         resultModifier = defaultModifier;
      }

      // This runs whether or not the body was skipped; n4 receives the same values with
      // resultModifier in the modifier position, plus defaultsMask.
      ez3 scope = composer.t();
      if (scope != null) {
         scope.d = new n4(buttonContent, resultModifier, leadingIcon, trailingIcon, buttonMeasurePolicy, buttonColors, colors, colorBorder, colorBackground, colorContent, defaultsMask);
      }

   }

   public static final void ButtonRow(ki0 buttonContent, vj0 composer, int changed) {
      composer.W(586821353);
      // ButtonRow asks the composer nothing about buttonContent and relies on the caller's flags.
      // Mask 147 covers bits 0, 1, 4 and 7, so skipping needs 146 (2|16|128) with bit 0 clear, and
      // composer.B() true.
      if ((changed & 147) == 146 && composer.B()) {
         composer.O();
      } else {
         // A c9 is built only when K() returns Composer.Companion.getEmpty() and is then stored, so later passes reuse the
         // same measure policy.
         Object remembered = composer.K();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new c9((byte) 10);
            composer.d0(remembered);
         }

         vp2 measurePolicy = (vp2) remembered;
         int compositeKey = composer.P;
         sh3 locals = composer.m();
         vt2 modifier = ComposedModifierKt.materializeModifier(composer, st2.a);
         Function0 factory = mj0.b;
         composer.Y();
         if (composer.O) {
            composer.l(factory);
         } else {
            composer.g0();
         }

         a82.S(composer, mj0.f, measurePolicy);
         a82.S(composer, mj0.e, locals);
         Function2 setCompositeKey = mj0.g;
         // a40.w runs only when composer.O is true or composer.K() returns something other than
         // compositeKey, so an unchanged key is not passed again.
         if (composer.O || !Intrinsics.areEqual(composer.K(), compositeKey)) {
            a40.w(compositeKey, composer, compositeKey, setCompositeKey);
         }

         a82.S(composer, mj0.d, modifier);
         buttonContent.invoke(composer, Integer.valueOf(6));
         composer.p(true);
      }

      ez3 scope = composer.t();
      if (scope != null) {
         scope.d = new p4(buttonContent, changed, (byte) 0);
      }

   }

   public static final void IconRow(Function0 onClick, ki0 buttonContent, vt2 modifier, Function2 leadingIcon, Function2 trailingIcon, Function2 topTrailingIcon, rh4 buttonMeasurePolicy, long buttonColors, long colors, long colorBorder, long colorBackground, g01 shape, vj0 composer, int defaultsMask, int defaultsMask1) {
      composer.W(-919826268);
      int changed;
      // A flag group is checked only when the caller left it at zero; otherwise the caller's bits
      // stand. With defaultsMask 0, onClick adds 4 when composer.h(onClick) is true and 2 when it
      // is false; with defaultsMask 6 the composer is not asked.
      if ((defaultsMask & 6) == 0) {
         changed = (composer.h(onClick) ? 4 : 2) | defaultsMask;
      } else {
         changed = defaultsMask;
      }

      if ((defaultsMask & 48) == 0) {
         changed |= composer.h(buttonContent) ? 32 : 16;
      }

      if ((defaultsMask & 384) == 0) {
         changed |= composer.f(modifier) ? 256 : 128;
      }

      if ((defaultsMask & 3072) == 0) {
         changed |= composer.h(leadingIcon) ? 2048 : 1024;
      }

      if ((defaultsMask & 24576) == 0) {
         changed |= composer.h(null) ? 16384 : 8192;
      }

      if ((196608 & defaultsMask) == 0) {
         changed |= composer.h(trailingIcon) ? 131072 : 65536;
      }

      if ((1572864 & defaultsMask) == 0) {
         changed |= composer.h(topTrailingIcon) ? 1048576 : 524288;
      }

      if ((defaultsMask & 12582912) == 0) {
         changed |= composer.f(buttonMeasurePolicy) ? 8388608 : 4194304;
      }

      if ((defaultsMask & 100663296) == 0) {
         changed |= composer.e(buttonColors) ? 67108864 : 33554432;
      }

      if ((defaultsMask & 805306368) == 0) {
         changed |= composer.e(colors) ? 536870912 : 268435456;
      }

      int changed1;
      if ((defaultsMask1 & 6) == 0) {
         changed1 = defaultsMask1 | (composer.e(colorBorder) ? 4 : 2);
      } else {
         changed1 = defaultsMask1;
      }

      if ((defaultsMask1 & 48) == 0) {
         changed1 |= composer.e(colorBackground) ? 32 : 16;
      }

      if ((defaultsMask1 & 384) == 0) {
         changed1 |= composer.c(0.0F) ? 256 : 128;
      }

      int changed2 = (defaultsMask1 & 3072) == 0 ? changed1 | (composer.f(shape) ? 2048 : 1024) : changed1;

      // Skipping also needs the false values of the second int: 1170 is 2|16|128|1024, and bit 0
      // lies outside it under mask 1171.
      if ((changed & 306783379) == 306783378 && (changed2 & 1171) == 1170 && composer.B()) {
         composer.O();
      } else {
         // FrameBox's flags: onClick keeps bits 14, modifier's 128/256 shift down by 3 to 16/32,
         // and shape's 1024/2048 in changed2 shift to 128/256. 3072 fills the lambda's group, so
         // FrameBox skips its own composer.h check for it.
         FrameBox(onClick, modifier, shape, ComposableLambdaKt.composableLambda(composer, -1852840226, true, new r4(trailingIcon, topTrailingIcon, buttonMeasurePolicy, buttonColors, colors, colorBorder, colorBackground, leadingIcon, buttonContent)), composer, changed & 14 | 3072 | changed >> 3 & 112 | changed2 >> 3 & 896);
      }

      ez3 scope = composer.t();
      if (scope != null) {
         scope.d = new s4(onClick, buttonContent, modifier, leadingIcon, trailingIcon, topTrailingIcon, buttonMeasurePolicy, buttonColors, colors, colorBorder, colorBackground, shape, defaultsMask, defaultsMask1);
      }

   }

   public static final void FrameBox(Function0 onClick, vt2 modifier, g01 shape, ki0 contentBuilder, vj0 composer, int changed) {
      composer.W(-1922902937);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.h(onClick) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.f(modifier) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.f(shape) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.h(contentBuilder) ? 2048 : 1024;
      }

      // Example: with changed 0 and every composer.f and composer.h false, dirty becomes
      // 2|16|128|1024 = 1170 with bit 0 clear, so the body is skipped if composer.B() is true.
      if ((dirty & 1171) == 1170 && composer.B()) {
         composer.O();
      } else {
         // For t73.m, shape's 128/256 moves down by 3 to 16/32, and 384 fills the third group, the
         // one that belongs to the u4 lambda.
         t73.m(onClick, shape, ComposableLambdaKt.composableLambda(composer, 905289008, true, new u4(modifier, contentBuilder)), composer, dirty & 14 | 384 | dirty >> 3 & 112, 0);
      }

      ez3 scope = composer.t();
      if (scope != null) {
         scope.d = new v4(onClick, modifier, shape, contentBuilder, changed, (byte) 0);
      }

   }
}
