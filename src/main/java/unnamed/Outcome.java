/*
 * Result that holds an optional error, with two shared instances, SUCCESS and CANCELLED, built
 * when the class loads.
 */
package unnamed;

public final class Outcome {
    public final Throwable error;

    public Outcome(Throwable error, boolean bool) {
        this.error = error;
    }

    static {
        boolean disableAsserts = RuntimeFlags.disableAsserts;
        // When RuntimeFlags.disableAsserts is true, both shared instances stay null. Otherwise
        // there are two distinct instances, each with no error.
        if (disableAsserts) {
            SUCCESS = null;
            CANCELLED = null;
        } else {
            SUCCESS = new Outcome(null, false);
            CANCELLED = new Outcome(null, true);
        }
    }

    public static Outcome SUCCESS;
    public static Outcome CANCELLED;
}
