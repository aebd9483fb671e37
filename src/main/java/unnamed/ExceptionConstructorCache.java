/*
 * Caches, per Throwable class, the factory made by ConstructorFactory.createConstructor, guarded
 * by one read-write lock. Lookups run under the read lock; a miss takes the write lock, checks
 * again and stores a new factory.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Caches constructor factories for throwable classes.
 */
public final class ExceptionConstructorCache extends ErrorHandlerProvider {
    public static final ExceptionConstructorCache INSTANCE = new ExceptionConstructorCache();
    private static final ReentrantReadWriteLock cacheLock;
    /**
     * Keys are held weakly, so an entry can disappear once its class is no longer referenced
     * elsewhere.
     */
    private static final WeakHashMap<Class<? extends Throwable>, Function1> exceptionCtors;

    private ExceptionConstructorCache() {
    }

    @Override
    public Function1 get(Class<? extends Throwable> klass) {
        ReentrantReadWriteLock cacheLock = ExceptionConstructorCache.cacheLock;
        ReentrantReadWriteLock.ReadLock lock = cacheLock.readLock();
        lock.lock();
        Function1 existingFactory;
        try {
            existingFactory = exceptionCtors.get(klass);
        } finally {
            lock.unlock();
        }
        if (existingFactory != null) {
            return existingFactory;
        }
        // Release every read hold of this thread before taking the write lock.
        ReentrantReadWriteLock.ReadLock readLock = cacheLock.readLock();
        // A thread that already holds the write lock can reenter it directly, so its read holds
        // are left alone; ReentrantReadWriteLock does not upgrade a read hold to a write hold.
        int readholds = cacheLock.getWriteHoldCount() == 0 ? cacheLock.getReadHoldCount() : 0;
        for (int i = 0; i < readholds; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();
        writeLock.lock();
        Function1 createdFactory;
        try {
            // Another thread may have stored a factory between the read unlock and the write lock.
            Function1 it = exceptionCtors.get(klass);
            if (it != null) {
                return it;
            }
            createdFactory = ConstructorFactory.createConstructor(klass);
            exceptionCtors.put(klass, createdFactory);
        } finally {
            // Read holds are taken back before the write lock is released, which the lock permits
            // as a downgrade.
            for (int i = 0; i < readholds; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
        return createdFactory;
    }

    static {
        cacheLock = new ReentrantReadWriteLock();
        exceptionCtors = new WeakHashMap<>();
    }
}
