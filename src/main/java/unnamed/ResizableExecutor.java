/*
 * Runs tasks on a single ThreadPoolExecutor that resizePool can resize and, if it has been shut
 * down, replace with a fresh one. One lock guards both reading and swapping the executor field, so
 * execute does not submit to a pool while it is being replaced.
 */
package unnamed;

public final class ResizableExecutor implements java.util.concurrent.Executor {
    public static final PoolThreadFactory THREAD_FACTORY = new PoolThreadFactory((byte) 0);

    public final Object lock = new Object();
    public java.util.concurrent.ThreadPoolExecutor executor = new java.util.concurrent.ThreadPoolExecutor(1, 1, 0L, java.util.concurrent.TimeUnit.MILLISECONDS, new java.util.concurrent.LinkedBlockingQueue(), THREAD_FACTORY);

    public ResizableExecutor() {
        this.executor.setRejectedExecutionHandler(new CameraRejectedExecutionHandler());
    }

    public final void resizePool(PoolSpec cameraThreadConfig) {
        cameraThreadConfig.getClass();
        java.util.concurrent.ThreadPoolExecutor launchExecutor;
        synchronized (this.lock) {
            if (this.executor.isShutdown()) {
                java.util.concurrent.ThreadPoolExecutor pool = new java.util.concurrent.ThreadPoolExecutor(1, 1, 0L, java.util.concurrent.TimeUnit.MILLISECONDS, new java.util.concurrent.LinkedBlockingQueue(), THREAD_FACTORY);
                pool.setRejectedExecutionHandler(new CameraRejectedExecutionHandler());
                this.executor = pool;
            }
            launchExecutor = this.executor;
        }
        // The thread count is the number of distinct entries in maxConcurrentCaptures, with a
        // floor of 1: duplicates count once, and an empty collection gives 1.
        int maxConcurrentCaptures = java.lang.Math.max(1, new java.util.LinkedHashSet(cameraThreadConfig.maxConcurrentCaptures).size());
        // The core size is lowered first so the maximum is never set below the core size, which
        // ThreadPoolExecutor rejects. For example, going from 1 to 3 sets core 1, then max 3, then
        // core 3.
        launchExecutor.setCorePoolSize(java.lang.Math.min(maxConcurrentCaptures, launchExecutor.getCorePoolSize()));
        launchExecutor.setMaximumPoolSize(maxConcurrentCaptures);
        launchExecutor.setCorePoolSize(maxConcurrentCaptures);
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        synchronized (this.lock) {
            this.executor.execute(runnable);
        }
    }
}
