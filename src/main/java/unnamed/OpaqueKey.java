/*
 * A value wrapper for a string key: equality and hash follow the string, and toString gives
 * OpaqueKey(key=...). A null key makes hashCode, and equals against another OpaqueKey, throw
 * NullPointerException.
 */
package unnamed;

public final class OpaqueKey {
   public final String key;

   public OpaqueKey(String key) {
      this.key = key;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OpaqueKey)
            ? false
            : this.key.equals(((OpaqueKey) other).key);
      }
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public final String toString() {
      return z42.m(new StringBuilder("OpaqueKey(key="), this.key, ')');
   }
}
