/*
 * Holds one shared ThreadLocal whose value each thread sets and reads independently.
 */
package unnamed;

public abstract class ThreadLocalHolder {
   public static final ThreadLocal current;

   static {
      current = new ThreadLocal();
   }
}
