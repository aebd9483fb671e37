/*
 * Four tiers, FEW to SWARM, each keeping its two constructor integers as bytes in threads and
 * priority.
 */
package unnamed;

/**
 * 数量档位。
 */
public enum SwarmTier {

    FEW(4, 0),
    MEDIUM(6, 1),
    MANY(9, 1),
    SWARM(12, 2);

    public final byte threads;
    public final byte priority;

    SwarmTier(int threads, int priority) {
        this.threads = (byte) threads;
        this.priority = (byte) priority;
    }
}
