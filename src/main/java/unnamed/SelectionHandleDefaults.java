/*
 * Holds the semantics key for selection handle info and offsetUp, which moves a packed offset up
 * by one unit: (10, 5) becomes (10, 4).
 */
package unnamed;

public abstract class SelectionHandleDefaults {
   public static final AccessibilityKey selectionHandleInfoTag = new AccessibilityKey("SelectionHandleInfo");

   public static final long offsetUp(long $this$offsetUp) {
      return ComposeUtils3.packFloats(DimensionValue.unpackX($this$offsetUp), DimensionValue.unpackY($this$offsetUp) - 1.0F);
   }
}
