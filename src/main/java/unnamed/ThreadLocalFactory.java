/*
 * Per-thread lazy values: the kind byte picks what initialValue creates the first time a thread
 * calls get. The options are a Choreographer-based context for the thread's looper, a strict
 * US-locale GMT date format, a Random, or a dispatcher for the current looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalFactory extends ThreadLocal {
   public final byte kind;

   public ThreadLocalFactory(byte kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object initialValue() {
      Object dispatcher;
      Object result;
      switch (this.kind) {
         case 0: {
            result = ChoreographerContext.DEFAULT_KEY;
            Choreographer choreographer = Choreographer.getInstance();
            Looper looper = Looper.myLooper();
            // A thread without a Looper cannot host a Handler, so this kind calls Checks.fail
            // instead of building a context.
            if (looper != null) {
               Handler handler = LooperHandlers.createHandler(looper);
               ChoreographerContext context = new ChoreographerContext(choreographer, handler);
               result = context.plus(context.contextElement);
            } else {
               Checks.fail("no Looper on this thread");
               result = null;
            }

            return result;
         }
         case 1: {
            // SimpleDateFormat is not thread-safe, so each thread gets its own instance. Lenient
            // parsing is turned off so that out-of-range fields are rejected.
            DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setLenient(false);
            format.setTimeZone(ThreadUtil.GMT);
            result = format;
            return result;
         }
         case 2:
            result = new Random();
            break;
         default:
            // The main thread gets the shared baseRule value, and any other looper thread gets a
            // dispatcher on a new Handler for its looper. A thread with no looper gets null.
            if (Looper.myLooper() == Looper.getMainLooper()) {
               dispatcher = ComposeUtils2.baseRule();
            } else if (Looper.myLooper() != null) {
               Looper looper = Looper.myLooper();
               Handler handler = new Handler(looper);
               dispatcher = new HandlerDispatcher(handler);
            } else {
               dispatcher = null;
            }

            result = dispatcher;
      }

      return result;
   }
}
