package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Holds two Modifier constants, each built once at class load by combining the base modifier with
 * a ModifierLambda of kind 4 or 5.
 */
public abstract class ModifierConstants {
   public static final Modifier fillModifier;
   public static final Modifier stretchModifier;

   static {
      ModifierLambda fill = new ModifierLambda((byte)4);
      Modifier.Companion base = Modifier.Companion;
      fillModifier = ComparisonUtil.combine(base, fill);
      stretchModifier = ComparisonUtil.combine(base, new ModifierLambda((byte)5));
   }
}
