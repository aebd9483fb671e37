/*
 * Composable lambda that draws a page by passing its stored draw context, duration, scale, marker
 * style, count and label to RouteConstants.drawPage.
 */
package unnamed;
import androidx.compose.ui.graphics.drawscope.DrawContext;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PageDrawer implements Function2 {
   public final int count;
   public final DrawContext config;
   public final long duration;
   public final float scale;
   public final String label;
   public final MarkerData style;

   public PageDrawer(DrawContext config, long duration, float scale, MarkerData style, int count, String label, int flags) {
      this.config = config;
      this.duration = duration;
      this.scale = scale;
      this.style = style;
      this.count = count;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      RouteConstants.drawPage(this.config, this.duration, this.scale, this.style, this.count, this.label, composer, changed);
      return Unit.INSTANCE;
   }
}
