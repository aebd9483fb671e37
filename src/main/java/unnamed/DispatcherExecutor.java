package unnamed;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the shared background executor (mode 0) or directly on the calling thread.
 */
public final class DispatcherExecutor implements Executor {
   public final CoroutineDispatcher dispatcher;
    public final byte mode;

   public DispatcherExecutor(CoroutineDispatcher dispatcher) {
      this.dispatcher = dispatcher;
      this.mode = 0;
   }

    public DispatcherExecutor(byte mode) {
        this.dispatcher = null;
        this.mode = mode;
    }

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
   /* Merge conflict: execute(Runnable) as DispatcherExecutor.java had it before the merge.
   /**
    * Runs the task inline on the caller's thread when the dispatcher reports no dispatch is
    * needed. Otherwise the task is dispatched with an empty context.
   @Override
   public void execute(Runnable runnable) {
      CoroutineDispatcher dispatcher = this.dispatcher;
      EmptyContext context = EmptyContext.INSTANCE;
      if (dispatcher.isDispatchNeeded(context)) {
         this.dispatcher.dispatch(context, runnable);
         return;
      }
      runnable.run();
   }
    */

   @Override
   public String toString() {
      return this.dispatcher.toString();
   }
}
