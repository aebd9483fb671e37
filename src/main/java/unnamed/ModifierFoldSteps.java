package unnamed;

/*
 * Copy of compose-ui internals, out of the build (the real library is used): cases 2 and 3 of the
 * shrunk merged lambda BookScreenRenderer, moved unchanged. Case 3 is CombinedModifier.toString's
 * fold step (CombinedModifier$toString$1, the same bytecode); case 2 (guess) is the Modifier fold
 * step beside it, materialize's `acc.then(element)`. No app code builds either kind.
 */
final class ModifierFoldSteps {
   public final byte variant;

   ModifierFoldSteps(byte variant) {
      this.variant = variant;
   }

   public final Object invoke(Object first, Object second) {
      byte variant = this.variant;
      Object result;
      switch (variant) {
         case 2:
            result = Combiners.combine(first, second);
            break;
         case 3: {
            String acc = (String)first;
            DisplayItem element = (DisplayItem)second;
            acc.getClass();
            element.getClass();
            // Joins items with ", " so the callback can serve as a fold step. Starting from ""
            // with elements A then B gives "A", then "A, B". The separator is left out only when
            // the accumulator is empty. So if an element's text is itself empty, the accumulator
            // stays empty and the next element also gets no separator.
            result = acc.length() == 0 ? element.toString() : (new StringBuilder(acc)).append(", ").append(element).toString();
            break;
         }
         default:
            throw new IllegalArgumentException("ModifierFoldSteps kind " + variant);
      }
      return result;
   }
}
