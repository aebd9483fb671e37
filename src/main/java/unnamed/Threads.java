package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Copy of camera-core internals (impl.utils.Threads isMainThread, runOnMain, checkMainThread),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class Threads {

  public static boolean isMainThread() {
    return (Looper.getMainLooper().getThread() == Thread.currentThread());
  }
  
  public static void runOnMainThread(Runnable runnable) {
    if (isMainThread()) {
      // On the main thread the runnable runs inline and synchronously, not queued.
      runnable.run();
    } else {
      // Handler.post returns false when the main looper is exiting; that result goes to e6.k with
      // the message.
      boolean success = new Handler(Looper.getMainLooper()).post(runnable);
      e6.k("Unable to post to main thread", success);
    } 
  }
  
  public static void checkMainThread() {
    boolean ismainthread = isMainThread();
    e6.k("Not in application's main thread", ismainthread);
  }
}
