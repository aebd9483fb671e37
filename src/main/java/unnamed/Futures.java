package unnamed;

/**
 * Copy of camera-core internals: androidx.camera.core.impl.utils.futures.Futures (getDone and
 * getUninterruptibly), moved unchanged out of ReaderUtils, where no app code called them. The real
 * library is used; this file stays out of the build.
 */
public final class Futures {
    /**
     * Fails fast if the future has not completed, so this never blocks.
     */
    public static Object getDone(Future future) throws ExecutionException {
        boolean done = future.isDone();
        MathUtils.checkState("Future was expected to be done, " + future, done);
        return getUninterruptibly(future);
    }

    /**
     * Keeps waiting through interrupts and restores the interrupt flag before returning or
     * throwing.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable e) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw e;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }
}
