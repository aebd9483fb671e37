/*
 * Stores every argument of one ActionEntry call so that the call can be made again with the same
 * values. invoke receives the current Composer and re-runs ActionEntry with these stored values,
 * using flags derived from the saved changed mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeActionBinding implements Function2 {
   public final Modifier modifier;
   public final String label;
   public final String description;
   public final String detail;
   public final ScrollThreshold threshold;
   public final androidx.compose.runtime.internal.ComposableLambda content;
   public final Function2 onAction;
   public final Function1 onValueChange;
   public final NoArgAction onConfirm;
   public final NoArgAction onDismiss;
   public final boolean enabled;
   /**
    * The changed mask saved from the original call, which is reused each time this binding is
    * invoked.
    */
   public final int changed;

   public ComposeActionBinding(
      String label,
      String description,
      String detail,
      ScrollThreshold threshold,
      androidx.compose.runtime.internal.ComposableLambda content,
      Function2 onAction,
      Function1 onValueChange,
      NoArgAction onConfirm,
      NoArgAction onDismiss,
      Modifier modifier,
      boolean enabled,
      int changed
   ) {
      this.label = label;
      this.description = description;
      this.detail = detail;
      this.threshold = threshold;
      this.content = content;
      this.onAction = onAction;
      this.onValueChange = onValueChange;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
      this.modifier = modifier;
      this.enabled = enabled;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      Composer currentComposer = (Composer)composer;
      // Sets the lowest bit of the saved mask before updateChangedFlags adjusts it, which is the
      // pattern Compose uses when a composable is called again.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      ComicScreensKt.ActionEntry(
         this.label,
         this.description,
         this.detail,
         this.threshold,
         this.content,
         this.onAction,
         this.onValueChange,
         this.onConfirm,
         this.onDismiss,
         this.modifier,
         this.enabled,
         currentComposer,
         updatedFlags
      );
      // The call returns nothing useful, so Unit is returned to satisfy Function2.
      return Unit.INSTANCE;
   }
}
