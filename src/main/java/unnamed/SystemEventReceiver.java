/*
 * Adds nothing to ReceiverBase and only passes the host object to its constructor.
 */
package unnamed;

public final class SystemEventReceiver extends ReceiverBase {
    public SystemEventReceiver(BitRow hostActivity) {
        super(hostActivity);
    }
}
