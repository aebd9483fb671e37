/*
 * Composable content taking a layout scope, a composer and changed flags. It works out an
 * empty-state flag, an optional PagerState and the top padding, then builds a GridContent item
 * lambda. That lambda is remembered across recompositions until any of its inputs changes. The
 * lambda is passed, together with a GridCells built from iconSize, the padding and two
 * arrangements, to AppUtils2.ComposeIconButton. All inputs come from the constructor, and invoke
 * returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class PaddedContentItem implements Function3 {
   public final boolean isExpanded;
   public final List items;
   public final boolean isCollapsible;
   public final List secondaryItems;
   public final PagerState shape;
   public final int iconSize;
   public final float topPadding;
   public final List labels;
   public final Function1 onClick;
   public final boolean isFocused;
   public final String hint;
   public final NoArgAction colors;
   public final boolean isDisabled;
   public final String label;
   public final int padding;
   public final Function1 onLongClick;
   public final String description;

   /**
    * Arguments arrive in a different order from the fields: var1 goes to topPadding, var2 to
    * iconSize, var3 to padding, and so on. Callers must follow the parameter order, not the field
    * order.
    */
   public PaddedContentItem(float var1, int var2, int var3, NoArgAction var4, Function1 var5, Function1 var6, PagerState var7, String var8, String var9, String var10, List var11, List var12, List var13, boolean var14, boolean var15, boolean var16, boolean var17) {
      this.isExpanded = var14;
      this.items = var11;
      this.isCollapsible = var15;
      this.secondaryItems = var12;
      this.shape = var7;
      this.iconSize = var2;
      this.topPadding = var1;
      this.labels = var13;
      this.onClick = var5;
      this.isFocused = var16;
      this.hint = var8;
      this.colors = var4;
      this.isDisabled = var17;
      this.label = var9;
      this.padding = var3;
      this.onLongClick = var6;
      this.description = var10;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      androidx.compose.foundation.layout.c scope = androidx.compose.foundation.layout.c.of(scopeArg);
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      Function2 alignment = ComposeKey.alignment;
      scope.getClass();
      // If the scope's bits in changed are still unset, composer.changed(scope) fills them with 4
      // when the scope changed or 2 when it did not. When the masked flags then equal 18 and the
      // composer is skipping, the whole body is skipped.
      if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         float size = scope.b();
         boolean isExpanded = this.isExpanded;
         List items = this.items;
         boolean showEmpty;
         // showEmpty is true only when isExpanded is set and items is empty.
         if (isExpanded && items.isEmpty()) {
            showEmpty = true;
         } else {
            showEmpty = false;
         }

         // Reads ThemeDefaults.shapeSmall from the composition and casts it to Boolean.
         boolean themeFlag = (Boolean)composer.consume(ThemeDefaults.shapeSmall);
         boolean isCollapsible = this.isCollapsible;
         List secondaryItems = this.secondaryItems;
         PagerState shape;
         // The PagerState is passed on only when isCollapsible is set and secondaryItems has
         // entries; otherwise null is passed.
         if (isCollapsible && !secondaryItems.isEmpty()) {
            shape = this.shape;
         } else {
            shape = null;
         }

         int iconSize = this.iconSize;
         GridCells cells = new GridCells(iconSize);
         androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.d.c;
         List labels = this.labels;
         // Adds 12 extra top padding only when labels is empty, showEmpty is false and no
         // PagerState is passed on; for example, topPadding 8 gives 20, or 8 otherwise.
         float extraPadding = labels.isEmpty() && !showEmpty && shape == null ? 12.0F : 0.0F;
         float top = this.topPadding + extraPadding;
         Padding contentPadding = new Padding(16.0F, top, 16.0F, 32.0F);
         ArrangementValue firstArrangement = Arrangements.spacedAligned(12.0F, true, alignment);
         ArrangementValue secondArrangement = Arrangements.spacedAligned(12.0F, true, alignment);
         boolean isFocused = this.isFocused;
         boolean focusedChanged = composer.changed(isFocused);
         String hint = this.hint;
         // Every GridContent input is checked, so a change to any one of them rebuilds the lambda.
         // changedInstance, used for the lists, compares by identity rather than by equals.
         boolean invalid = focusedChanged | composer.changed(hint) | composer.changed(themeFlag) | composer.changed(shape);
         NoArgAction colors = this.colors;
         invalid = invalid | composer.changed(colors) | composer.changedInstance(secondaryItems) | composer.changed(showEmpty) | composer.changedInstance(labels);
         Function1 onClick = this.onClick;
         invalid = invalid | composer.changed(onClick) | composer.changed(iconSize);
         boolean isDisabled = this.isDisabled;
         invalid = invalid | composer.changed(isDisabled) | composer.changed(size);
         String label = this.label;
         invalid = invalid | composer.changed(label);
         int padding = this.padding;
         invalid = invalid | composer.changed(padding);
         Function1 onLongClick = this.onLongClick;
         invalid = invalid | composer.changed(onLongClick);
         String description = this.description;
         invalid = invalid | composer.changed(description) | composer.changedInstance(items);
         Object content = composer.rememberedValue();
         // Colors.EMPTY marks an empty remembered slot, so the first composition or any changed
         // input builds a new GridContent; otherwise the remembered one is reused.
         if (invalid || content == Colors.EMPTY) {
            content = new GridContent(size, iconSize, padding, colors, onClick, onLongClick, shape, hint, description, label, labels, items, secondaryItems, isFocused, showEmpty, themeFlag, isDisabled);
            composer.updateRememberedValue(content);
         }

         // The remembered content is cast to Function1 and handed over with the GridCells, the
         // fill modifier, the padding and both arrangements.
         AppUtils2.ComposeIconButton(cells, fillModifier, null, contentPadding, secondArrangement, firstArrangement, null, false, (Function1)content, composer, 1769520, 404);
      }

      return Unit.INSTANCE;
   }
}
