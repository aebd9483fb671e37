/*
 * A node whose traversal key is one shared static instance. It also carries a mutable active flag.
 */
package unnamed;

public final class ValueHolder2 extends BaseEventHandler implements KeyedNode {
   public static final SettingsEnumParser KEY = new SettingsEnumParser((byte)13);
   public boolean active;

   @Override
   public final Object traverseKey() {
      return KEY;
   }
}
