package unnamed;

/**
 * Callback of a ConnectivityReceiver: handle runs once for every broadcast it receives.
 */
public interface BroadcastHandler {
    void handle();
}
