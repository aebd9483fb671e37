package unnamed;

import java.util.concurrent.Executor;

public final class DispatcherExecutor implements Executor {
   public final CoroutineDispatcher dispatcher;

   public DispatcherExecutor(CoroutineDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   /**
    * Runs the task inline on the caller's thread when the dispatcher reports no dispatch is
    * needed. Otherwise the task is dispatched with an empty context.
    */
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

   @Override
   public String toString() {
      return this.dispatcher.toString();
   }
}
