/*
 * Picks a retry delay and a timeout from what connectivity.c() returns. While it is false, the
 * delay is a fixed 700 ms and the timeout 10 s. While it is true, the delay grows with time since
 * the first true call, and the timeout is 30 minutes. A positive maxTimeoutMillis caps either
 * timeout.
 */
package unnamed;

import android.os.SystemClock;

public final class AdaptivePollingPolicy {
    public final ConnectionMonitor connectivity;
    public long firstSeenUptime;
    public final long maxTimeoutMillis;

    public AdaptivePollingPolicy(ConnectionMonitor connectivity, long maxTimeoutMillis) {
        this.connectivity = connectivity;
        // -1 means no call to getRetryDelayMillis has yet seen c() true. The clock starts at the
        // first such call and is never reset, even if c() later turns false.
        this.firstSeenUptime = -1L;
        this.maxTimeoutMillis = maxTimeoutMillis;
    }

    public final int getRetryDelayMillis() {
        if (!this.connectivity.c()) {
            return 700;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (this.firstSeenUptime == -1) {
            this.firstSeenUptime = uptimeMillis;
        }
        long elapsed = uptimeMillis - this.firstSeenUptime;
        // Delay steps: up to 2 minutes elapsed gives 1000 ms, up to 5 minutes gives 2000 ms, and
        // later gives 4000 ms. For example, 200000 ms elapsed gives 2000.
        if (elapsed <= 120000) {
            return 1000;
        }
        return elapsed <= 300000 ? 2000 : 4000;
    }

    // The configured limit, when positive, caps the default timeout for the current state.
    public final int getTimeoutMillis() {
        boolean connected = this.connectivity.c();
        long limit = this.maxTimeoutMillis;
        if (!connected) {
            if (limit > 0L) {
                // For example, a limit of 5000 gives 5000 and a limit of 60000 gives 10000; a zero
                // or negative limit leaves the default.
                return Math.min((int) limit, 10000);
            }
            return 10000;
        }
        if (limit > 0L) {
            return Math.min((int) limit, 1800000);
        }
        return 1800000;
    }
}
