/*
 * Compose lambda body for a filter action. The variant byte picks what to draw: 0 draws a text
 * label, and any other value draws the filter icon. Both branches read the captured LibraryFilter
 * and switch on hasCriteria. While criteria are set, the label becomes the clear-filter text and
 * the icon takes the active tint instead of the default tint.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FilterActionContent implements Function2 {
   public final byte variant;
   public final LibraryFilter filter;

   public FilterActionContent(LibraryFilter filter, byte variant) {
      this.variant = variant;
      this.filter = filter;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      LibraryFilter filter = this.filter;
      switch (variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            // The low two bits of the changed mask equal 2 when the inputs are unchanged, and if
            // skipping is allowed the group is skipped. For example, 6 & 3 = 2 skips, while 3 & 3
            // = 3 redraws.
            if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               TextKt.Text(filter.hasCriteria() ? "清除过滤" : "过滤", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            return unit;
         }
         default: {
            Composer composer = (Composer) composerArg;
            if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ImageVector icon = BAConfig.filterIcon();
               long tint;
               if (filter.hasCriteria()) {
                  // Each tint branch opens its own replace group key so the two reads occupy
                  // separate slots. The endReplaceGroup below closes whichever one was opened, so
                  // both starts must stay paired with it.
                  composer.startReplaceGroup(676111220);
                  tint = composer.consume(LocalContentColor.key).activeTint;
               } else {
                  composer.startReplaceGroup(676112406);
                  tint = composer.consume(LocalContentColor.key).defaultTint;
               }

               composer.endReplaceGroup();
               ReaderTextComposables.ReaderText(icon, null, null, tint, composer, 48, 4);
            }

            return unit;
         }
      }
   }
}
