/*
 * A Choreographer frame callback that dispatches on kind. Kind 0 forwards the frame time to a
 * frame target. Kind 1 schedules a delayed install task on the main looper using the stored
 * context. Any other kind runs the payload as a Runnable.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameDispatcher implements Choreographer.FrameCallback {
    public final byte kind;
    public final Object payload;

    @Override
    public final void doFrame(final long frameTimeNanos) {
        switch (kind) {
            case 0:
                ComposeFrameHelper.dispatchFrame((FrameTarget) payload, frameTimeNanos);
                return;
            case 1:
                final Context context = (Context) payload;
                // On API 28 and later the handler is asynchronous, so sync barriers do not hold
                // back its messages. Older versions use a plain main-looper handler.
                final Handler delayedHandler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the delay is a random value from 5000 to 5999 ms.
                int delayMs = 5000 + new Random().nextInt(Math.max(1000, 1));
                delayedHandler.postDelayed(new InstallTask(context, (byte) 0), delayMs);
                return;
            default:
                ((Runnable) payload).run();
        }
    }

    public FrameDispatcher(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }
    /**
     * The initializer argument is ignored; this constructor always gives kind 1 with the context
     * as payload.
     */
    public FrameDispatcher(ProfileInstallerInitializer delegate, Context context) {
        this.kind = 1;
        this.payload = context;
    }
}
