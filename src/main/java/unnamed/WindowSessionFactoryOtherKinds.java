package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import android.view.View;
import androidx.core.view.WindowInsetsControllerCompat;
import android.view.Window;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * The cases of WindowSessionFactory.invoke other than 0 and 2 (the book pile's and the lazy shelf's windows) and the default, moved unchanged out
 * of WindowSessionFactory.java while what they need is missing (see its row in out-of-build.tsv);
 * they go back into its switch when they compile.
 */
final class WindowSessionFactoryOtherKinds {
   public Object invoke(Object arg) {
      switch (this.kind) {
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
            // Unlike cases 0 and 2, L runs before f here, and nothing catches a failure, so it
            // propagates to the caller.
            impl.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.setAppearanceLightStatusBars(true);
            controller.hide(1);
            AtomicInteger counter = PageGridKt.instanceCounter;
            return new InsetsRestoreResult(scope, window, controller, previousState, counter.incrementAndGet(), (byte)1);
         }
      }
   }
}
