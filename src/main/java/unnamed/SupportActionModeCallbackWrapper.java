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
 * Copy of appcompat internals: androidx.appcompat.view.SupportActionModeWrapper.CallbackWrapper
 * (onCreateActionMode, onActionItemClicked, getActionModeWrapper), moved unchanged out of
 * FragmentManagerState with the four fields they read, declared as there (the wrapped callback, the
 * context, the wrappers list and the menu map; the constructor that sets them is not copied); no
 * app code calls them. The real library is used; this file stays out of the build.
 */
public final class SupportActionModeCallbackWrapper {
  public Object dispatcherOrHost;
  public Object activeFragments;
  public Object velocityCache;
  public Object targetCache;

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
}
