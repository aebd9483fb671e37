/*
 * Routes back presses to the most recently added enabled ListenerSlot, or to the fallback Runnable
 * when none is enabled. On API 33 and up, it keeps a platform OnBackInvokedCallback registered on
 * the dispatcher while any slot is enabled. addCallback reruns updateEnabledCallbacks and installs
 * that method as the slot's enabledChangedCallback, so later enable changes flow into
 * registration.
 */
package unnamed;
import kotlin.jvm.internal.FunctionReference;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class OnBackPressedHelper {
   public ListenerSlot pending;
   public OnBackInvokedDispatcher dispatcher;
   public boolean registered;
   public boolean enabled;
   public final Runnable fallback;
   public final CallbackList callbacks;
   public OnBackInvokedCallback platformCallback;

   public OnBackPressedHelper(Runnable fallback) {
      this.fallback = fallback;
      this.callbacks = new CallbackList();
      int sdk = Build.VERSION.SDK_INT;
      // Below API 33 platformCallback stays null, so setPlatformRegistered does nothing. API 34
      // adds started, progressed and cancelled events; API 33 handles only invocation.
      if (sdk >= 33) {
         OnBackInvokedCallback callback;
         if (sdk >= 34) {
            BackEventCallback onStarted = new BackEventCallback(this, (byte) 0);
            BackEventCallback onProgressed = new BackEventCallback(this, (byte) 1);
            BackActionCallback onInvoked = new BackActionCallback(this, (byte) 0);
            BackActionCallback onCancelled = new BackActionCallback(this, (byte) 1);
            callback = new InlineValue(onStarted, onProgressed, onInvoked, onCancelled);
         } else {
            BackActionCallback onInvoked = new BackActionCallback(this, (byte) 2);
            callback = new DefaultValue(onInvoked, (byte) 1);
         }
         this.platformCallback = callback;
      }
   }

   public final void addCallback(ResultSource owner, ListenerSlot callback) {
      ResultOutput lifecycle = owner.getOutput();
      // An owner that is already DESTROYED gets nothing added. Otherwise the lifecycle observer is
      // stored in the slot's cancellables, and the enabled state is recomputed before
      // enabledChangedCallback is set.
      if (lifecycle.getState() == LifecycleState.DESTROYED) {
         return;
      }
      LifecycleCallback observer = new LifecycleCallback(this, lifecycle, callback);
      callback.cancellables.add(observer);
      this.updateEnabledCallbacks();
      callback.enabledChangedCallback = new FunctionReference(0, this, OnBackPressedHelper.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, (byte) 7);
   }

   public final void clearPending() {
      if (this.pending == null) {
         List list = this.callbacks;
         ListIterator iterator = list.listIterator(list.size());
         while (iterator.hasPrevious()) {
            if (((ListenerSlot) iterator.previous()).enabled) {
               break;
            }
         }
      }
      this.pending = null;
   }

   public final void handleBackPress() {
      // A pending slot takes priority; otherwise the list is walked from its end, so the latest
      // enabled slot handles the press. pending is cleared before the call in either case.
      ListenerSlot callback = this.pending;
      if (callback == null) {
         CallbackList list = this.callbacks;
         ListIterator iterator = list.listIterator(list.getSize());
         while (iterator.hasPrevious()) {
            ListenerSlot slot = (ListenerSlot) iterator.previous();
            if (slot.enabled) {
               callback = slot;
               break;
            }
         }
      }
      this.pending = null;
      if (callback != null) {
         callback.onUpdate();
         return;
      }
      this.fallback.run();
   }

   public final void setPlatformRegistered(boolean register) {
      OnBackInvokedDispatcher dispatcher = this.dispatcher;
      if (dispatcher != null) {
         OnBackInvokedCallback callback = this.platformCallback;
         if (callback != null) {
            // The registered flag makes repeated calls with the same value do nothing. A missing
            // dispatcher or platform callback also makes the call a no-op.
            if (register && !this.registered) {
               BackInvokedApi.registerBackCallback(dispatcher, callback);
               this.registered = true;
               return;
            }
            if (!register && this.registered) {
               BackInvokedApi.unregisterBackCallback(dispatcher, callback);
               this.registered = false;
            }
         }
      }
   }

   public final void updateEnabledCallbacks() {
      boolean wasEnabled = this.enabled;
      boolean anyEnabled = false;
      CallbackList list = this.callbacks;
      if (list == null || !list.isEmpty()) {
         Iterator iterator = list.iterator();
         while (iterator.hasNext()) {
            if (((ListenerSlot) iterator.next()).enabled) {
               anyEnabled = true;
               break;
            }
         }
      }
      this.enabled = anyEnabled;
      // Platform registration only changes when the overall enabled state flips.
      if (anyEnabled != wasEnabled && Build.VERSION.SDK_INT >= 33) {
         this.setPlatformRegistered(anyEnabled);
      }
   }
}
