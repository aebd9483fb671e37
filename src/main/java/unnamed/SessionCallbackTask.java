/*
 * A Runnable that delivers one CameraCaptureSession state callback to holder.a, chosen by kind, on
 * whatever thread runs it: 0 onActive, 1 onClosed, 2 onCaptureQueueEmpty, 3 onConfigured, 4
 * onReady, and any other value onConfigureFailed.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionCallbackTask implements Runnable {
   public final byte kind;
   public final x50 callbackHolder;
   public final CameraCaptureSession session;

   public SessionCallbackTask(x50 callbackHolder, CameraCaptureSession session, byte kind) {
      this.kind = kind;
      this.callbackHolder = callbackHolder;
      this.session = session;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      CameraCaptureSession session = this.session;
      x50 holder = this.callbackHolder;
      switch (kind) {
         case 0:
            holder.a.onActive(session);
            return;
         case 1:
            holder.a.onClosed(session);
            return;
         case 2:
            holder.a.onCaptureQueueEmpty(session);
            return;
         case 3:
            holder.a.onConfigured(session);
            return;
         case 4:
            holder.a.onReady(session);
            return;
         // Kind 5, or any other byte outside 0 to 4, lands here.
         default:
            holder.a.onConfigureFailed(session);
            return;
      }
   }
}
