/*
 * AutoCloseable connection that reports whether it is open and turns SQL text into an r84.
 */
package unnamed;

public interface Connection extends AutoCloseable {
   boolean isOpen();

   r84 prepare(String sql);
}
