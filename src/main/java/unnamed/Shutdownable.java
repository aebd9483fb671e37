/*
 * Declares a service contract with a shutdown call and a query for whether it is still running.
 */
package unnamed;

public interface Shutdownable {

    void shutdown();

    boolean isRunning();

}
