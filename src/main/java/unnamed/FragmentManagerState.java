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

public final class FragmentManagerState implements Callback, DisabledFlag {
  public static final byte[] EMPTY_BYTES = new byte[0];
  public Object dispatcherOrHost;
  public Object activeFragments;
  public Object velocityCache;
  public Object targetCache;

  public FragmentManagerState(Signature signature) {
    this.dispatcherOrHost = signature;
    this.activeFragments = null;
    this.velocityCache = null;
    this.targetCache = null;
  }

  public FragmentManagerState(Object host) {
    this.dispatcherOrHost = host;
  }

  public FragmentManagerState(Mac mac) {
    this.dispatcherOrHost = null;
    this.activeFragments = null;
    this.velocityCache = mac;
    this.targetCache = null;
  }

  public FragmentManagerState(String url, Object tmpFile, Object apkFile, Object context) {
    this.dispatcherOrHost = url;
    this.activeFragments = tmpFile;
    this.velocityCache = apkFile;
    this.targetCache = context;
  }

  @Override
  public void onResponse(Call call, Response response) {
    String url = (String) this.dispatcherOrHost;
    File tmpFile = (File) this.activeFragments;
    File apkFile = (File) this.velocityCache;
    Context context = (Context) this.targetCache;

    try {
      if (!response.isSuccessful()) {
        UpdateManager.state.setValue(new DownloadFailed(url, "HTTP " + response.code()));
        tmpFile.delete();
      } else {
        ResponseBody body = response.body();
        if (body == null) {
          UpdateManager.state.setValue(new DownloadFailed(url, "空响应"));
        } else {
          long length = body.contentLength();
          try {
            InputStream input = body.byteStream();
            try {
              FileOutputStream output = new FileOutputStream(tmpFile);
              try {
                byte[] buffer = new byte[65536];
                long downloaded = 0L;
                int lastPct = -1;
                while (true) {
                  int read = input.read(buffer);
                  if (read < 0) {
                    break;
                  }

                  output.write(buffer, 0, read);
                  downloaded += (long) read;
                  // progress is tracked in half-percent steps
                  int pct;
                  if (length > 0L) {
                    pct = (int) (200L * downloaded / length);
                  } else {
                    pct = -1;
                  }

                  if (pct > lastPct) {
                    UpdateManager.state.setValue(new DownloadProgress(url, length > 0L ? (float) downloaded / length : 0.0F));
                    lastPct = pct;
                  }
                }
              } catch (Throwable t) {
                ComposeHelpersKt.closeQuietly(output, t);
                throw t;
              }

              output.close();
            } catch (Throwable t) {
              ComposeHelpersKt.closeQuietly(input, t);
              throw t;
            }

            input.close();
            if (tmpFile.renameTo(apkFile)) {
              UpdateManager.state.setValue(new DownloadComplete(apkFile, url));
              UpdateManager.installApk(context, apkFile);
            } else {
              UpdateManager.state.setValue(new DownloadFailed(url, "保存文件失败"));
              tmpFile.delete();
            }
          } catch (IOException e) {
            if (call.isCanceled()) {
              UpdateManager.state.setValue(new DownloadCanceled(url, UpdateManager.lastVersion));
            } else {
              String message = e.getMessage();
              UpdateManager.state.setValue(new DownloadFailed(url, message == null ? "下载中断" : message));
            }

            tmpFile.delete();
          }
        }
      }
    } catch (Throwable t) {
      ComposeHelpersKt.closeQuietly(response, t);
      throw t;
    }

    response.close();
  }

  @Override
  public void onFailure(Call call, IOException e) {
    if (call.isCanceled()) {
      UpdateManager.state.setValue(new DownloadCanceled((String) this.dispatcherOrHost, UpdateManager.lastVersion));
    } else {
      String message = e.getMessage();
      UpdateManager.state.setValue(new DownloadFailed((String) this.dispatcherOrHost, message == null ? "网络错误" : message));
    }

    ((File) this.activeFragments).delete();
  }

  public FragmentManagerState(byte kind) {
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

  public void addFragment(Fragment fragment) {
    if (!((ArrayList) this.dispatcherOrHost).contains(fragment)) {
      synchronized ((ArrayList) this.dispatcherOrHost) {
        ((ArrayList) this.dispatcherOrHost).add(fragment);
      }

      fragment.added = true;
      return;
    }

    Errors.throwIllegalState(fragment, "Fragment already added: ");
  }

  public static int estimateBlackPoint(int[] buckets) throws ScanNotFoundException {
    int numBuckets = buckets.length;
    int x = 0;
    int firstPeakSize = 0;
    int maxBucketCount = 0;
    int firstPeak = 0;
    for (int i = 0; i < numBuckets; i++) {
      int count = buckets[i];
      if (count > firstPeakSize) {
        firstPeak = i;
        firstPeakSize = count;
      }
      if (count > maxBucketCount) {
        maxBucketCount = count;
      }
    }

    int secondPeak = 0;
    int secondPeakScore = 0;
    for (; x < numBuckets; x++) {
      int distance = x - firstPeak;
      int score = buckets[x] * distance * distance;
      if (score > secondPeakScore) {
        secondPeak = x;
        secondPeakScore = score;
      }
    }

    if (firstPeak <= secondPeak) {
      int temp = firstPeak;
      firstPeak = secondPeak;
      secondPeak = temp;
    }

    if (firstPeak - secondPeak <= numBuckets / 16) {
      throw ScanNotFoundException.create();
    }

    // search between the two peaks for the deepest valley
    int candidate = firstPeak - 1;
    int bestValleyScore = -1;
    int bestValley = candidate;
    for (; candidate > secondPeak; candidate--) {
      int fromSecond = candidate - secondPeak;
      int score = (maxBucketCount - buckets[candidate]) * ((firstPeak - candidate) * (fromSecond * fromSecond));
      if (score > bestValleyScore) {
        bestValley = candidate;
        bestValleyScore = score;
      }
    }

    return bestValley << 3;
  }

  public void promoteQueuedCalls() {
    byte[] emptyBytes = ThreadUtil.EMPTY_BYTE_ARRAY;
    ArrayList executableCalls = new ArrayList<>();
    synchronized (this) {
      Iterator i = ((ArrayDeque) this.activeFragments).iterator();

      while (i.hasNext()) {
        AsyncCall call = (AsyncCall) i.next();
        if (((ArrayDeque) this.velocityCache).size() >= 64) {
          break;
        }

        if (call.callsPerHost.get() >= 5) {
          continue;
        }

        i.remove();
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
        if (!executed) {
          call.client.dispatcher.finishAsyncCall(asyncCall);
        }
      }
    }
  }

  public Fragment findActiveByWho(String who) {
    FragmentRecord record = (FragmentRecord) ((HashMap) this.activeFragments).get(who);
    if (record != null) {
      return record.fragment;
    }
    return null;
  }

  public Fragment findFragmentRecursive(String who) {
    for (FragmentRecord record : (Collection<FragmentRecord>) ((HashMap) this.activeFragments).values()) {
      if (record != null) {
        Fragment f = record.fragment;
        if (!who.equals(f.who)) {
          f = f.childFragmentManager.fragmentStore.findFragmentRecursive(who);
        }

        if (f != null) {
          return f;
        }
      }
    }
    return null;
  }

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

  public void makeActive(FragmentRecord f) {
    Fragment fragment = f.fragment;
    String who = fragment.who;
    HashMap active = (HashMap) this.activeFragments;
    if (active.get(who) != null) {
      return;
    }

    active.put(fragment.who, f);
    if (BundleSupplier.isLoggingEnabled(2)) {
      Log.v("FragmentManager", "Added fragment to active set " + fragment);
    }
  }

  public void makeInactive(FragmentRecord fragmentStateManager) {
    Fragment fragment = fragmentStateManager.fragment;
    if (fragment.retainInstance) {
      ((RetainedFragments) this.targetCache).removeRetainedFragment(fragment);
    }

    if ((FragmentRecord) ((HashMap) this.activeFragments).put(fragment.who, null) != null && BundleSupplier.isLoggingEnabled(2)) {
      Log.v("FragmentManager", "Removed fragment from active set " + fragment);
    }
  }

  public ArrayList getActiveFragments() {
    ArrayList active = new ArrayList<>();
    for (FragmentRecord record : (Collection<FragmentRecord>) ((HashMap) this.activeFragments).values()) {
      if (record != null) {
        active.add(record);
      }
    }
    return active;
  }

  public ArrayList getActiveFragmentsOrNulls() {
    ArrayList result = new ArrayList<>();
    for (FragmentRecord record : (Collection<FragmentRecord>) ((HashMap) this.activeFragments).values()) {
      if (record != null) {
        result.add(record.fragment);
        continue;
      }

      result.add(null);
    }
    return result;
  }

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

  public List getAddedFragments() {
    if (((ArrayList) this.dispatcherOrHost).isEmpty()) {
      return Collections.EMPTY_LIST;
    }

    synchronized ((ArrayList) this.dispatcherOrHost) {
      return new ArrayList<>((ArrayList) this.dispatcherOrHost);
    }
  }

  public boolean onCreateActionMode(ActionModeCallback callback, MenuBuilder menu) {
    ActionMode.Callback wrapped = (ActionMode.Callback) this.dispatcherOrHost;
    ActionModeWrapper holder = this.getOrCreateActionHolder(callback);
    LookupMap menus = (LookupMap) this.targetCache;
    Menu m = (Menu) menus.get(menu);
    if (m == null) {
      m = new MenuWrapper((Context) this.activeFragments, menu);
      menus.put(menu, m);
    }

    return wrapped.onCreateActionMode(holder, m);
  }

  public boolean onActionItemClicked(ActionModeCallback callback, MenuItem item) {
    return ((ActionMode.Callback) this.dispatcherOrHost).onActionItemClicked(this.getOrCreateActionHolder(callback), new MenuItemWrapper((Context) this.activeFragments, (CompatMenuItem) item));
  }

  public ActionModeWrapper getOrCreateActionHolder(ActionModeCallback callback) {
    ArrayList wrappers = (ArrayList) this.velocityCache;
    int size = wrappers.size();
    for (int i = 0; i < size; i++) {
      ActionModeWrapper actionModeWrapper = (ActionModeWrapper) wrappers.get(i);
      if (actionModeWrapper != null && actionModeWrapper.actionMode == callback) {
        return actionModeWrapper;
      }
    }

    ActionModeWrapper created = new ActionModeWrapper((Context) this.activeFragments, callback);
    wrappers.add(created);
    return created;
  }

  public FragmentManagerState(Cipher encCipher) {
    this.dispatcherOrHost = null;
    this.activeFragments = encCipher;
    this.velocityCache = null;
    this.targetCache = null;
  }

  public FragmentManagerState() {}

  public FragmentManagerState(Typeface typeface, FontTableReader tableReader) {
    this.targetCache = typeface;
    this.dispatcherOrHost = tableReader;
    this.velocityCache = new KeyTrie(1024);
    int listOffset = tableReader.offsetOf(6);
    int count;
    if (listOffset != 0) {
      int vectorStart = listOffset + tableReader.position;
      int lengthPosition = ((ByteBuffer) tableReader.buffer).getInt(vectorStart) + vectorStart;
      count = ((ByteBuffer) tableReader.buffer).getInt(lengthPosition);
    } else {
      count = 0;
    }

    this.activeFragments = new char[count * 2];
    int itemsOffset = tableReader.offsetOf(6);
    int itemCount;
    if (itemsOffset != 0) {
      int vectorStart = itemsOffset + tableReader.position;
      int lengthPosition = ((ByteBuffer) tableReader.buffer).getInt(vectorStart) + vectorStart;
      itemCount = ((ByteBuffer) tableReader.buffer).getInt(lengthPosition);
    } else {
      itemCount = 0;
    }

    for (int index = 0; index < itemCount; index++) {
      CmapSubtable subtable = new CmapSubtable(this, index);
      TableCursor codepointsAccessor = subtable.acquireAccessor();
      int codepointOffset = codepointsAccessor.offsetOf(4);
      Character.toChars(codepointOffset != 0 ? ((ByteBuffer) codepointsAccessor.buffer).getInt(codepointOffset + codepointsAccessor.position) : 0, (char[]) this.activeFragments, index * 2);
      TableCursor glyphIdsAccessor = subtable.acquireAccessor();
      int glyphIdsOffset = glyphIdsAccessor.offsetOf(16);
      int codepointsLength;
      if (glyphIdsOffset != 0) {
        int vectorStart = glyphIdsOffset + glyphIdsAccessor.position;
        int lengthPosition = ((ByteBuffer) glyphIdsAccessor.buffer).getInt(vectorStart) + vectorStart;
        codepointsLength = ((ByteBuffer) glyphIdsAccessor.buffer).getInt(lengthPosition);
      } else {
        codepointsLength = 0;
      }

      CollectionsKt.checkArgument("invalid metadata codepoint length", codepointsLength > 0);
      KeyTrie trie = (KeyTrie) this.velocityCache;
      TableCursor lengthAccessor = subtable.acquireAccessor();
      int lengthOffset = lengthAccessor.offsetOf(16);
      int pathLength;
      if (lengthOffset != 0) {
        int vectorStart = lengthOffset + lengthAccessor.position;
        int lengthPosition = ((ByteBuffer) lengthAccessor.buffer).getInt(vectorStart) + vectorStart;
        pathLength = ((ByteBuffer) lengthAccessor.buffer).getInt(lengthPosition);
      } else {
        pathLength = 0;
      }

      trie.insertPath(subtable, 0, pathLength - 1);
    }
  }
}
