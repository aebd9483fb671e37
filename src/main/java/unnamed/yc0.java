/*
 * Singleton that supplies, for each Throwable subclass, the Function1 returned by
 * cd1.createConstructor. ClassValue computes it on first request and caches it for later lookups
 * of the same class.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class yc0 extends fq0 {
   public static final yc0 INSTANCE = new yc0();
   private static final ClassValue<Function1> cache = new ClassValue<Function1>() {
      @Override
      public Function1 computeValue(Class<?> type) {
         type.getClass();
         return cd1.createConstructor(type);
      }
   };

   private yc0() {
   }

   @Override
   public Function1 get(Class<? extends Throwable> type) {
      return (Function1)cache.get(type);
   }
}
