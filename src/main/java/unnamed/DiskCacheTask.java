/*
 * Runs one queued operation for a DiskCache, chosen by mode. Mode 0 writes a frame for key and
 * flags, mode 1 removes key from the owner's pending set, and every other mode writes a reset.
 * Each path returns -1.
 */
package unnamed;

import java.io.IOException;

public final class DiskCacheTask extends BaseTask {
    public final byte mode;
    public final DiskCache owner;
    public final int key;
    public final int flags;

    public DiskCacheTask(String name, DiskCache diskCache, int key, int flags, byte mode) {
        super(name, true);
        this.mode = mode;
        this.owner = diskCache;
        this.key = key;
        this.flags = flags;
    }

    @Override
    public final long run() {
        switch (this.mode) {
            case 0:
                DiskCache diskCache = this.owner;
                int key = this.key;
                int flags = this.flags;
                try {
                    // The trailing true is passed to writeFrame on every mode-0 run; key and flags
                    // come unchanged from the constructor.
                    diskCache.writer.writeFrame(key, flags, true);
                    return -1L;
                } catch (IOException e) {
                    // A write failure is not rethrown. It goes to the owner through
                    // failConnection(2, 2, e), and run still returns -1.
                    diskCache.failConnection(2, 2, e);
                    return -1L;
                }
            case 1:
                this.owner.observer.getClass();
                if (this.flags == 0) {
                    throw null;
                }
                // The removal locks the owner DiskCache itself, so it takes the same monitor as
                // any other code that synchronizes on that cache while touching pendingKeys.
                synchronized (this.owner) {
                    this.owner.pendingKeys.remove(this.key);
                }
                return -1L;
            default:
                DiskCache diskCache2 = this.owner;
                try {
                    if (this.flags == 0) {
                        throw null;
                    }
                    diskCache2.writer.writeReset(this.key, this.flags);
                    return -1L;
                } catch (IOException e2) {
                    diskCache2.failConnection(2, 2, e2);
                    return -1L;
                }
        }
    }
}
