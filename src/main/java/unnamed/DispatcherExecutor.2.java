package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the shared background executor (mode 0) or directly on the calling thread.
 */
public final class DispatcherExecutor implements Executor {
    public final byte mode;

    @Override
    public final void execute(Runnable runnable) {
        // Mode 0 hands the task to the shared I/O executor. Every other value runs it
        // synchronously on the caller's thread.
        switch (mode) {
            case 0:
                AppContainer.getInstance().taskExecutor.ioExecutor.execute(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
    public DispatcherExecutor(byte mode) {
        this.mode = mode;
    }
}
