/*
 * Keeps pooled connections in a lock-free queue and hands them to calls. acquire walks the queue,
 * skips connections whose http2Connection is null when multiplexing is required, and attaches the
 * call to the first one whose tryAcquire accepts the address and routes. pruneLeakedCalls goes
 * through one connection's call references and removes those whose targets were garbage collected.
 * It logs each such leak with the stack stored for that call and returns how many live calls
 * remain.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public final class ConnectionPool {
    public final ConcurrentLinkedQueue connections;
    /**
     * Fixed at five minutes in nanoseconds, which is 300,000,000,000.
     */
    public final long maxIdleNanos;
    public final RouteDatabase routeDatabase;
    public final TaskRunner taskRunner;

    public ConnectionPool(PoolConfig config) {
        config.getClass();
        this.maxIdleNanos = TimeUnit.MINUTES.toNanos(5L);
        this.routeDatabase = config.routeDatabase();
        this.taskRunner = new TaskRunner(this, Strings.buildName(ThreadUtil.threadNamePrefix, " ConnectionPool", new StringBuilder()));
        this.connections = new ConcurrentLinkedQueue();
    }

    public final boolean acquire(Address address, Call call, ArrayList routes, boolean requireMultiplexed) {
        Iterator it = this.connections.iterator();
        while (it.hasNext()) {
            RealConnection realConnection = (RealConnection) it.next();
            realConnection.getClass();
            // tryAcquire and attach run under the connection's own lock, so no other thread
            // synchronized on it can run between the check and the attachment. continue leaves the
            // block and releases the lock before the next candidate.
            synchronized (realConnection) {
                if (requireMultiplexed && realConnection.http2Connection == null) {
                    continue;
                }
                if (!realConnection.tryAcquire(address, routes)) {
                    continue;
                }
                call.attach(realConnection);
                return true;
            }
        }
        return false;
    }

    public final int pruneLeakedCalls(RealConnection rc, long now) {
        byte[] emptyBytes = ThreadUtil.EMPTY_BYTE_ARRAY;
        ArrayList calls = rc.calls;
        int i = 0;
        // i advances only past live references. After remove(i) the next element shifts into slot
        // i, so it is examined without incrementing.
        while (i < calls.size()) {
            Reference reference = (Reference) calls.get(i);
            if (reference.get() != null) {
                i++;
            } else {
                CallReference callReference = (CallReference) reference;
                String message = "A connection to " + rc.route.address.host + " was leaked. Did you forget to close a response body?";
                Platform.INSTANCE.logWarning(callReference.callStackTrace, message);
                calls.remove(i);
                // Once a leak is found, the connection is flagged so that no new exchanges start
                // on it.
                rc.noNewExchanges = true;
                if (calls.isEmpty()) {
                    // Backdates the idle timestamp so that now minus idleAtNanos equals
                    // maxIdleNanos. With now = 1,000,000,000,000 it becomes 700,000,000,000.
                    // Returning 0 reports that no live calls remain.
                    rc.idleAtNanos = now - this.maxIdleNanos;
                    return 0;
                }
            }
        }
        return calls.size();
    }
}
