/*
 * Composable content lambda that draws one of five icons chosen by kind. Kind 0 draws a default or
 * a tinted 18-unit icon, depending on whether color is zero. Kind 1 draws the icon from
 * getFilledSettings, kind 2 a cached menu vector, kind 3 the icon from getArrowBackIcon, and any
 * other kind the icon from getFilledMoreVert. Every branch first checks the Compose change flags
 * and may skip its group. The kind 2 vector is built once and then cached through BookCoverUi, so
 * later calls reuse it.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuIconContent implements Function2 {
   public final byte kind;
   public final long color;

   public MenuIconContent(byte kind, long color) {
      this.kind = kind;
      this.color = color;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Unit result = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            Composer composer0 = (Composer)p1;
            // When the low two bits of the change flags equal 2 and the composer reports it may
            // skip, the body is not re-run and the composer jumps past the group.
            if ((((Integer)p2).intValue() & 3) == 2 && composer0.getSkipping()) {
               composer0.skipToGroupEnd();
            } else {
               long color = this.color;
               Modifier.Companion modifier = Modifier.Companion;
               // A zero color selects the default icon with no explicit tint. Any other color
               // selects the tinted icon, which takes its color from LocalContentColor's iconColor
               // rather than from this.color.
               if (color == 0L) {
                  // The two branches use separate replace groups with distinct keys, so their slot
                  // data stays apart when color switches between zero and non-zero.
                  composer0.startReplaceGroup(-1044053070);
                  ReaderTextComposables.ReaderText(CollectionUtils.getDefaultIcon(), null, androidx.compose.foundation.layout.d.n(modifier, 18.0F), 0L, composer0, 432, 8);
                  composer0.endReplaceGroup();
               } else {
                  composer0.startReplaceGroup(-1043915399);
                  ReaderTextComposables.ReaderText(Constants.getTintedIcon(), null, androidx.compose.foundation.layout.d.n(modifier, 18.0F),
                        composer0.consume(LocalContentColor.a).iconColor, composer0, 432, 0);
                  composer0.endReplaceGroup();
               }
            }

            return result;
         case 1:
            Composer composer1 = (Composer)p1;
            if ((((Integer)p2).intValue() & 3) == 2 && composer1.getSkipping()) {
               composer1.skipToGroupEnd();
            } else {
               ReaderTextComposables.ReaderText(AppUtils.getFilledSettings(), "阅读设置", null, this.color, composer1, 48, 4);
            }

            return result;
         case 2:
            Composer composer2 = (Composer)p1;
            if ((((Integer)p2).intValue() & 3) == 2 && composer2.getSkipping()) {
               composer2.skipToGroupEnd();
            } else {
               ImageVector icon = BookCoverUi.getHiddenIcon();
               // Building only when the cache is null means the path below runs only while no
               // vector is cached.
               if (icon == null) {
                  // The vector is named Filled.Menu, and all four of its size and viewport
                  // dimensions are 24.
                  ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Menu", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = VectorDefaults.defaultFillType;
                  SolidColor fill = new SolidColor(Color2.fillColor);
                  PathBuilder path = new PathBuilder((byte)1);
                  path.o(3.0F, 18.0F);
                  path.l(18.0F);
                  path.w(-2.0F);
                  path.m(3.0F, 16.0F);
                  path.w(2.0F);
                  path.f();
                  BuilderUtils.moveAndLines(path, 3.0F, 13.0F, 18.0F, -2.0F);
                  path.m(3.0F, 11.0F);
                  path.w(2.0F);
                  path.f();
                  path.o(3.0F, 6.0F);
                  path.w(2.0F);
                  path.l(18.0F);
                  path.m(21.0F, 6.0F);
                  path.m(3.0F, 6.0F);
                  path.f();
                  ImageVectorBuilder.addPath(builder, path.a, 0, fill);
                  icon = builder.build();
                  // Storing the built vector lets later invocations skip the building branch.
                  BookCoverUi.setHiddenIcon(icon);
               }

               // Kinds 1, 2, 3 and the default all use the same call shape: a content description
               // string plus this.color as the tint.
               ReaderTextComposables.ReaderText(icon, "目录", null, this.color, composer2, 48, 4);
            }

            return result;
         case 3:
            Composer composer3 = (Composer)p1;
            if ((((Integer)p2).intValue() & 3) == 2 && composer3.getSkipping()) {
               composer3.skipToGroupEnd();
            } else {
               ReaderTextComposables.ReaderText(ReaderIcons.getArrowBackIcon(), "返回", null, this.color, composer3, 48, 4);
            }

            return result;
         default:
            Composer composer = (Composer)p1;
            if ((((Integer)p2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ReaderTextComposables.ReaderText(AppUtils.getFilledMoreVert(), "更多", null, this.color, composer, 48, 4);
            }

            return result;
      }
   }
}
