/*
 * Reads a TypeScale from the composer through a shared context key and returns one of its fifteen
 * text styles, picked by the ordinal of the given token.
 */
package unnamed;

public abstract class ThemeColorResolver {
   public static final ValueFactory contextKey;

   public static final TextStyleSpec resolveColor(int token, UiComposer composer) {
      TypeScale scale = (TypeScale)composer.consume(contextKey);
      // Ordinals 0 to 14 run in groups of three: body, display, headline, label, title. Any other
      // ordinal goes to noWhenBranchMatched, and null is returned if that call returns.
      switch (Lerp.ordinalOf(token)) {
         case 0:
            return scale.bodyLarge;
         case 1:
            return scale.bodyMedium;
         case 2:
            return scale.bodySmall;
         case 3:
            return scale.displayLarge;
         case 4:
            return scale.displayMedium;
         case 5:
            return scale.displaySmall;
         case 6:
            return scale.headlineLarge;
         case 7:
            return scale.headlineMedium;
         case 8:
            return scale.headlineSmall;
         case 9:
            return scale.labelLarge;
         case 10:
            return scale.labelMedium;
         case 11:
            return scale.labelSmall;
         case 12:
            return scale.titleLarge;
         case 13:
            return scale.titleMedium;
         case 14:
            return scale.titleSmall;
         default:
            Failures.noWhenBranchMatched();
            return null;
      }
   }

   static {
      // The key is built once, from the default preset, and every resolveColor call consumes that
      // same instance.
      ConfigPreset preset = ConfigPreset.DEFAULT;
      contextKey = new ValueFactory(preset, (byte)1);
   }
}
