/*
 * Tracks an active flag, with optional open and close hooks.
 */
package unnamed;

public interface SelectionCallback {
   default void onOpen(ReceiverDispatcher it) {}

   default void onClose(ReceiverDispatcher it) {}

   boolean isActive();

   void setActive(boolean active);
}
