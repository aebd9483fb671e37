package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Resolver that binds the input future to the completer and, while the input is not yet done,
 * schedules a timeout task after the given number of milliseconds.
 */
public final class TimeoutFuture implements FutureResolver {
  public final ExecutableFuture inputFuture;
  public final DelayScheduler scheduler;
  public final short timeoutMillis;
  private final long fullTimeoutMillis;

  public TimeoutFuture(
      ExecutableFuture future, DelayScheduler scheduler, long timeoutMillis) {
    this.inputFuture = future;
    this.scheduler = scheduler;
    this.timeoutMillis = (short) (int) timeoutMillis;
    this.fullTimeoutMillis = timeoutMillis;
  }

  @Override
  public final Object resolveWithTimeout(Listener2 cancellabel) {
    // The time used is the full timeout given to the constructor.
    long time = fullTimeoutMillis;
    DirectExecutor direction = DirectExecutor.instance();
    ExecutableFuture f2 = inputFuture;
    ReaderUtils.bindFutureCallback(true, f2, cancellabel, direction);
    // The timeout is scheduled only for an input still pending. An input that is already done
    // settles through the callback bound above.
    if (!f2.isDone()) {
      TimeoutTask task = new TimeoutTask(cancellabel, f2, time);
      TimeUnit unit = TimeUnit.MILLISECONDS;
      ScheduledFuture future = scheduler.schedule(task, time, unit);
      // This listener runs on the direct executor when the input completes, and it holds the
      // scheduled timeout future.
      f2.execute(
          new ScrollHandler(future, (byte) 25),
          DirectExecutor.instance());
    }
    // The result is only a descriptive string naming the input.
    return "TimeoutFuture[" + f2 + "]";
  }
}
