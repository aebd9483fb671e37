/*
 * An immutable holder whose six strings are set once by the constructor and then read directly
 * through public final fields, with nothing derived or checked.
 */
package unnamed;

/** The device and process facts a remote diagnostic report prints. */
public final class EnvironmentInfo {
    public final String system;
    public final String device;
    public final String abis;
    public final String packageName;
    public final String timeZone;
    public final String thread;

    /**
     * Stores each argument as given in the same order; nulls pass through unchecked.
     */
    public EnvironmentInfo(String system, String device, String abis, String packageName, String timeZone, String thread) {
        this.system = system;
        this.device = device;
        this.abis = abis;
        this.packageName = packageName;
        this.timeZone = timeZone;
        this.thread = thread;
    }
}
