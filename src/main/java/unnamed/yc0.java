package unnamed;

public final class yc0 extends fq0 {
   public static final yc0 INSTANCE = new yc0();
   /**
    * ClassValue computes one constructor function per exception class on first get, then reuses
    * it.
    */
   private static final ClassValue<gp1> cache = new ClassValue<gp1>() {
      @Override
      public gp1 computeValue(Class<?> type) {
         type.getClass();
         return cd1.createConstructor(type);
      }
   };

   private yc0() {
   }

   @Override
   public gp1 get(Class<? extends Throwable> type) {
      return (gp1)cache.get(type);
   }
}
