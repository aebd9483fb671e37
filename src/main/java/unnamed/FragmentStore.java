/*
 * Keeps two collections of fragments: an added list, which is locked on itself for writes and
 * copies, and an active map from each fragment's who string to its FragmentRecord. makeActive and
 * makeInactive fill and clear the map. makeInactive stores null rather than removing the key, so
 * the readers either skip null entries or report them. findFragmentRecursive walks the map and
 * descends into each fragment's child manager store. Verbose logs are written only when
 * BundleSupplier.isLoggingEnabled(2) is true.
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
 * Copy of androidx.fragment internals: androidx.fragment.app.FragmentStore (addFragment,
 * findActiveFragment, findFragmentByWho, makeActive, makeInactive, getActiveFragmentStateManagers,
 * getActiveFragments, getFragments), moved unchanged out of FragmentManagerState; no app code calls
 * them. The real library is used; this file stays out of the build.
 */
public final class FragmentStore {
  public void addFragment(Fragment fragment) {
    // The contains check runs outside the lock, and only the add itself is synchronized. A
    // fragment already in the list skips to throwIllegalState instead.
    if (!((ArrayList) this.dispatcherOrHost).contains(fragment)) {
      synchronized ((ArrayList) this.dispatcherOrHost) {
        ((ArrayList) this.dispatcherOrHost).add(fragment);
      }

      fragment.added = true;
      return;
    }

    Errors.throwIllegalState(fragment, "Fragment already added: ");
  }

  public Fragment findActiveByWho(String who) {
    // A key that was never set and a key that makeInactive set to null both give null here.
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
        // When this fragment is not the one searched for, the search goes depth first into its
        // child manager's store. A null from there moves on to the next record.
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

  public void makeActive(FragmentRecord f) {
    Fragment fragment = f.fragment;
    String who = fragment.who;
    HashMap active = (HashMap) this.activeFragments;
    // An existing non-null record for the same who is kept and the new one is ignored. A key that
    // makeInactive left holding null is filled again.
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

    // Putting null keeps the key in the map. The log is written only when a record was really
    // there, so a second call on the same fragment logs nothing.
    if ((FragmentRecord) ((HashMap) this.activeFragments).put(fragment.who, null) != null && BundleSupplier.isLoggingEnabled(2)) {
      Log.v("FragmentManager", "Removed fragment from active set " + fragment);
    }
  }

  public ArrayList getActiveFragments() {
    ArrayList active = new ArrayList<>();
    // Returns the records themselves, not their fragments, and leaves out cleared entries.
    for (FragmentRecord record : (Collection<FragmentRecord>) ((HashMap) this.activeFragments).values()) {
      if (record != null) {
        active.add(record);
      }
    }
    return active;
  }

  /**
   * Keeps a null for each cleared entry, so the list is as long as the map.
   */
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

  public List getAddedFragments() {
    // An empty list returns the shared immutable empty list without locking. Otherwise a copy is
    // taken under the list's lock, so callers can iterate it while other threads add.
    if (((ArrayList) this.dispatcherOrHost).isEmpty()) {
      return Collections.EMPTY_LIST;
    }

    synchronized ((ArrayList) this.dispatcherOrHost) {
      return new ArrayList<>((ArrayList) this.dispatcherOrHost);
    }
  }
}
