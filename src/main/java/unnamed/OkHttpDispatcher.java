/*
 * Schedules asynchronous HTTP calls. With the default kind, ready calls wait in activeFragments
 * and running ones in velocityCache. promoteQueuedCalls moves calls across while the limits allow
 * and hands them to the pool from getExecutorService. finishAsyncCall lowers a call's host count,
 * drops it and promotes again, so a freed slot fills at once. Kind 5 fills the fields with a list
 * and maps instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.security.Signature;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Copy of okhttp internals: okhttp3.Dispatcher (its constructor's queues, promoteAndExecute as
 * promoteQueuedCalls, finished as finishCall/finishAsyncCall, executorService); the constructor's
 * kind 5 branch is androidx.fragment's FragmentStore (see FragmentStore.java). Moved out of
 * FragmentManagerState under this class's name, with the fields it sets, declared as there
 * (HttpClientBuilder, itself a copy, calls the constructor). The real library is used; this file
 * stays out of the build.
 */
public final class OkHttpDispatcher {
  /**
   * Holds the executor once getExecutorService has run, or a list for kind 5.
   */
  public Object dispatcherOrHost;
  public Object activeFragments;
  /**
   * Holds calls handed to the executor and not yet finished; its size is checked against the
   * 64-call cap.
   */
  public Object velocityCache;
  /**
   * promoteQueuedCalls only reads this deque's size.
   */
  public Object targetCache;

  public OkHttpDispatcher(byte kind) {
    switch (kind) {
      case 5:
        this.dispatcherOrHost = new ArrayList<>();
        this.activeFragments = new HashMap<>();
        this.velocityCache = new HashMap<>();
        return;
      default:
        this.activeFragments = new ArrayDeque<>();
        this.velocityCache = new ArrayDeque<>();
        this.targetCache = new ArrayDeque<>();
        return;
    }
  }

  public void promoteQueuedCalls() {
    byte[] emptyBytes = ThreadUtil.EMPTY_BYTE_ARRAY;
    ArrayList executableCalls = new ArrayList<>();
    synchronized (this) {
      Iterator i = ((ArrayDeque) this.activeFragments).iterator();

      while (i.hasNext()) {
        AsyncCall call = (AsyncCall) i.next();
        // The total cap ends the walk, because no later call could start either. The per-host cap
        // below only skips a call and leaves it queued. Example: with 63 running, a ready call A
        // whose host has 5 and a call B, A is skipped, B starts, then the walk stops.
        if (((ArrayDeque) this.velocityCache).size() >= 64) {
          break;
        }

        if (call.callsPerHost.get() >= 5) {
          continue;
        }

        i.remove();
        // The host count rises under the lock, so later calls in this walk that share the counter
        // see it.
        call.callsPerHost.incrementAndGet();
        executableCalls.add(call);
        ((ArrayDeque) this.velocityCache).add(call);
      }

      // running call count; the result is not used
      synchronized (this) {
        ((ArrayDeque) this.velocityCache).size();
        ((ArrayDeque) this.targetCache).size();
      }
    }

    int size = executableCalls.size();

    // Calls start outside the lock, so execute and any failure callback never hold the
    // dispatcher's monitor.
    for (int k = 0; k < size; ++k) {
      AsyncCall asyncCall = (AsyncCall) executableCalls.get(k);
      Executor executorService = getExecutorService();
      Call call = asyncCall.call;
      byte[] emptyBytesAgain = ThreadUtil.EMPTY_BYTE_ARRAY;

      boolean executed = false;
      try {
        executorService.execute(asyncCall);
        executed = true;
      } catch (RejectedExecutionException rejected) {
        InterruptedIOException e = new InterruptedIOException("executor rejected");
        e.initCause(rejected);
        call.recordFailure(e);
        asyncCall.responseCallback.onFailure(call, e);
      } finally {
        // A rejected call was already counted as running. Finishing it undoes its host count and
        // running entry, then promotes the next ready call.
        if (!executed) {
          call.client.dispatcher.finishAsyncCall(asyncCall);
        }
      }
    }
  }

  /**
   * Throws AssertionError if the call is absent, as on a second finish.
   */
  public void finishCall(ArrayDeque<?> calls, Object call) {
    synchronized (this) {
      if (!calls.remove(call)) {
        throw new AssertionError("Call wasn't in-flight!");
      }
    }

    this.promoteQueuedCalls();
  }

  public void finishAsyncCall(AsyncCall call) {
    call.callsPerHost.decrementAndGet();
    this.finishCall((ArrayDeque) this.velocityCache, call);
  }

  /**
   * Built once: no core threads, no thread limit, a 60-second idle timeout and a SynchronousQueue,
   * so the 64-call cap, not the pool, bounds how many calls run.
   */
  public synchronized ExecutorService getExecutorService() {
    ThreadPoolExecutor executor = (ThreadPoolExecutor) this.dispatcherOrHost;
    if (executor == null) {
      TimeUnit unit = TimeUnit.SECONDS;
      SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
      String name = ThreadUtil.CLIENT_NAME + " Dispatcher";
      ThreadFactoryImpl threadFactory = new ThreadFactoryImpl(name, false);
      executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
      this.dispatcherOrHost = executor;
    }

    return executor;
  }
}
