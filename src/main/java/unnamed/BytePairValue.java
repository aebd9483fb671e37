/*
 * Holds two ints narrowed when built, the first to a byte and the second to a short.
 */
package unnamed;

public final class BytePairValue {
   public final byte byteValue;
   public final short shortValue;

   public BytePairValue(int byteValue, int shortValue) {
      // Narrowing keeps only the low bits, so 300 is stored as the byte 44.
      this.byteValue = (byte)byteValue;
      this.shortValue = (short)shortValue;
   }
}
