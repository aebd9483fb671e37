/*
 * Sets up window bar state for a Compose DisposableEffect, with kind choosing among four setups.
 * Kinds 0, 1 and 2 build a WindowInsetsControllerCompat on the decor view, save the current
 * light-status-bar flag, turn light status-bar icons on, let hidden bars show transiently on swipe
 * and call hide(1). They return an InsetsRestoreResult holding the scope, window, controller,
 * saved flag, a new id from a counter and a variant byte. A null window yields a DisposeStub
 * instead, with a different byte per kind, and any other kind returns a ScreenOnHandle.
 */
package unnamed;
import androidx.compose.runtime.DisposableEffectScope;

import android.view.View;
import androidx.core.view.WindowInsetsControllerCompat;
import android.view.Window;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function1;

public final class WindowSessionFactory implements Function1 {
   public final byte kind;
   public final Window window;

   public WindowSessionFactory(Window window, byte kind) {
      this.kind = kind;
      this.window = window;
   }

   /**
    * In the comments below, f is setAppearanceLightStatusBars, L is setSystemBarsBehavior and d is
    * hide (the shrunk names of these WindowInsetsControllerCompat calls).
    *
    * kind selects one of four variants. getClass() on the argument throws if it is null, before
    * any window work.
    */
   public Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            DisposableEffectScope scope = (DisposableEffectScope)arg;
            scope.getClass();
            Window window = this.window;
            // Checked only after the scope check, so a null scope throws even when there is no
            // window.
            if (window == null) {
               return new DisposeStub((byte)1);
            }

            View decorView = window.getDecorView();
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
            WindowInsetsControllerCompat impl = controller;
            // Read before any change, so the result keeps the value in force before this effect
            // ran rather than true.
            boolean previousState = impl.isAppearanceLightStatusBars();
            ConcurrentHashMap registry = KeyRegistry.registry;
            // The timestamp goes into the shared registry before the try, so it is recorded even
            // when the controller calls below fail.
            KeyRegistry.registry.put("bookPile", System.nanoTime());

            try {
               controller.setAppearanceLightStatusBars(true);
               impl.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
               controller.hide(1);
            } catch (Throwable ignored) {
               ;
            }

            AtomicInteger counter = BookPileUi.instanceCounter;
            // The id comes from BookPileUi's counter, which is incremented on every setup; byte 0
            // tags this variant.
            return new InsetsRestoreResult(scope, window, controller, previousState, counter.incrementAndGet(), (byte)0);
         }
         case 2: {
            DisposableEffectScope scope = (DisposableEffectScope)arg;
            scope.getClass();
            Window window = this.window;
            if (window == null) {
               return new DisposeStub((byte)4);
            }

            View decorView = window.getDecorView();
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
            WindowInsetsControllerCompat impl = controller;
            boolean previousState = impl.isAppearanceLightStatusBars();
            ConcurrentHashMap registry = KeyRegistry.registry;
            // Same steps as kind 0 but under another registry key, with BookshelfUi's counter and
            // variant byte 2.
            KeyRegistry.registry.put("lazyShelf", System.nanoTime());

            try {
               controller.setAppearanceLightStatusBars(true);
               impl.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
               controller.hide(1);
            } catch (Throwable ignored) {
               ;
            }

            AtomicInteger counter = BookshelfUi.uniqueIdCounter;
            return new InsetsRestoreResult(scope, window, controller, previousState, counter.incrementAndGet(), (byte)2);
         }
         case 1: {
            DisposableEffectScope scope = (DisposableEffectScope)arg;
            scope.getClass();
            Window window = this.window;
            if (window == null) {
               return new DisposeStub((byte)3);
            }

            View decorView = window.getDecorView();
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
            WindowInsetsControllerCompat impl = controller;
            boolean previousState = impl.isAppearanceLightStatusBars();
            // Unlike kinds 0 and 2, behavior is set before appearance, nothing is written to the
            // registry and no exception is caught, so a failing call propagates and no result is
            // returned.
            impl.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.setAppearanceLightStatusBars(true);
            controller.hide(1);
            AtomicInteger counter = RouteConstants.idCounter;
            return new InsetsRestoreResult(scope, window, controller, previousState, counter.incrementAndGet(), (byte)1);
         }
         default:
            ((DisposableEffectScope)arg).getClass();
            // The window is passed on without a null check on this path.
            return new ScreenOnHandle(this.window, (byte)1);
      }
   }
}
