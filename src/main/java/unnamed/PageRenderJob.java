/*
 * Captures every argument of PageRenderComposables.renderPage so the call can be replayed later
 * with a Composer. invoke takes the composer and a changed value and calls renderPage with the
 * captured fields and a flag mask taken from Compose's updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.foundation.BorderStroke;

public final class PageRenderJob extends Lambda implements Invokable2 {
   public final boolean flag;
   public final NoArgAction action;
   public final androidx.compose.runtime.internal.ComposableLambda content;
   public final Modifier combinable;
   public final boolean secondFlag;
   public final LayoutFactory2 layoutFactory;
   public final RenderOptions options;
   public final FloatInsets insets;
   public final BorderStroke stroke;

   public PageRenderJob(boolean flag, NoArgAction action, androidx.compose.runtime.internal.ComposableLambda content, Modifier combinable, boolean secondFlag, LayoutFactory2 layoutFactory, RenderOptions options, FloatInsets insets, BorderStroke stroke, int flags) {
      // Arity 2 matches invoke's two parameters, the composer and the changed value.
      super(2);
      this.flag = flag;
      this.action = action;
      this.content = content;
      this.combinable = combinable;
      this.secondFlag = secondFlag;
      this.layoutFactory = layoutFactory;
      this.options = options;
      this.insets = insets;
      this.stroke = stroke;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      // The fixed mask goes through updateChangedFlags, which Compose uses to adjust the changed
      // bits of a restarted call. The incoming changed value does not feed into this mask.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
      PageRenderComposables.renderPage(flag, action, content, combinable, secondFlag, layoutFactory, options, insets, stroke, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
