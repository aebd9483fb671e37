package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material3.Typography;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * A single two-argument callback whose behaviour is fixed at construction by variant. Values 0 to
 * 28 each select one case, and any other byte, including negatives, falls through to the default
 * case. Only cases 1, 2 and 3 return a computed value; every other case returns Unit.
 */
public final class BookScreenRenderer implements Function2 {
   public final byte variant;

   public BookScreenRenderer(byte variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte variant = this.variant;
      // Base modifier for the size and padding modifiers built in the icon and layout cases. The
      // no-op instance adds nothing of its own.
      Modifier.Companion modifier = Modifier.Companion;
      Unit unit = Unit.INSTANCE;
      Object result;
      // From case 4 on, first must be a Composer and second an Integer of change flags. A wrong
      // type throws ClassCastException at the cast.
      switch (variant) {
         case 0: {
            String need = (String)first;
            ChapterListEntry filter = (ChapterListEntry)second;
            // getClass() on a null reference throws NullPointerException, so these two calls
            // reject null arguments. The values are otherwise unused and the case returns Unit.
            need.getClass();
            filter.getClass();
            result = unit;
            break;
         }
         case 19: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               Renderer.render("识别失败", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 20: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               Renderer.render("漫画名称", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 21: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               Renderer.render("作者（可选）", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 22: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               Renderer.render("标签（逗号分隔，可选）", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 23: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               Renderer.render("简介（可选）", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 25: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               Renderer.render("正在识别…", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 26: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               Renderer.render("正在装载信息库…", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         // Cases 1 to 18, 24, 27, 28 and the default stand unchanged in BookScreenRendererOtherKinds.java (out of the
         // build) until what they need is in.
         default:
            throw new IllegalStateException("BookScreenRenderer variant " + variant + " is in BookScreenRendererOtherKinds.java");
      }

      return result;
   }
}
