/*
 * Appends a layout weight of 1 with fill set to true to a modifier, so the element takes a share
 * of the leftover row or column space in proportion to weight 1.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class WeightModifier {
   public static final WeightModifier INSTANCE = new WeightModifier();

   public static Modifier weight(Modifier modifier) {
      return modifier.then(new LayoutWeightElement(1.0F, true));
   }
}
