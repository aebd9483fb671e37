package unnamed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Copy of camera-core internals: androidx.camera.core.impl.utils.futures.Futures (getDone,
 * getUninterruptibly, nonCancellationPropagating as toCompletedFuture, addCallback as
 * addFutureCallback), moved unchanged out of ReaderUtils, where no app code called them. The real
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

    /**
     * An already completed future is returned unchanged.
     */
    public static ListenableTask toCompletedFuture(ListenableTask future) {
        if (future.isDone()) {
            return future;
        }
        return FutureFactory.fromResolver(new NonCancellingResolver(future, (byte) 0));
    }

    public static CallbackRunnable addFutureCallback(ListenableTask future, FutureCallback2 callback, Executor executor) {
        CallbackRunnable runnable = new CallbackRunnable(callback, future);
        future.addListener(runnable, executor);
        return runnable;
    }
}
