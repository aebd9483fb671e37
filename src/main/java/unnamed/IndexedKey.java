/*
 * A KeyBase subclass that only passes its index on to the base constructor.
 */
package unnamed;

public final class IndexedKey extends KeyBase {
   public IndexedKey(int index) {
      super(index);
   }
}
