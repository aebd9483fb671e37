/*
 * Collects cache statistics from shared registries of in-memory and on-disk cache sessions and
 * from one lazily created shared state object. `snapshot` sums sizes and entry counts across all
 * sessions present at call time and bundles them with the shared state's bits. The maps are
 * concurrent, so sessions may be added or removed while a snapshot is taken.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheStats {
    public static volatile BitSet2 sharedState;
    public static final CacheStats INSTANCE = new CacheStats();
    public static final ConcurrentHashMap sessions = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap diskSessions = new ConcurrentHashMap<>();

    /**
     * Double-checked lazy creation: the `volatile` read avoids locking once the object exists, and
     * the second read under the lock stops two threads from each creating one.
     */
    public final BitSet2 getSharedState() {
        BitSet2 shared = sharedState;
        if (shared == null) {
            synchronized (this) {
                shared = sharedState;
                if (shared == null) {
                    shared = new BitSet2((byte) 0);
                    sharedState = shared;
                }
            }
        }
        return shared;
    }

    public final CacheSnapshot snapshot() {
        // With no sessions registered, every total stays 0 and the result carries only the shared
        // bits.
        Collection<BitmapMemoryCache> sessions2 = sessions.values();
        sessions2.getClass();
        long totalMemorySize = 0;
        int itemCount = 0;
        for (BitmapMemoryCache session : sessions2) {
            // Size and entry count are read under two separate locks, so for one session they may
            // come from different moments if it changes in between.
            synchronized (session) {
                totalMemorySize += session.currentSize;
            }
            synchronized (session) {
                itemCount += session.entries.size();
            }
        }
        Collection<BookSource2.PageCache> diskSessions2 = diskSessions.values();
        diskSessions2.getClass();
        long totalDiskSize = 0;
        int diskItemCount = 0;
        for (BookSource2.PageCache diskSession : diskSessions2) {
            synchronized (diskSession) {
                totalDiskSize += diskSession.getTotalSize();
            }
            // The disk entry count is read outside the session lock, unlike the disk size just
            // above.
            diskItemCount += diskSession.entryCount();
        }
        return new CacheSnapshot(totalMemorySize, totalDiskSize, getSharedState().bits, itemCount, diskItemCount);
    }
}
