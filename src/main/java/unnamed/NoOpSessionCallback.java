/*
 * camera2 capture-session state callback whose overrides all have empty bodies. Registering it
 * makes every session event, including onConfigureFailed, produce no effect.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public final class NoOpSessionCallback extends CameraCaptureSession.StateCallback {
    @Override
    public final void onActive(CameraCaptureSession session) {
    }

    @Override
    public final void onCaptureQueueEmpty(CameraCaptureSession session) {
    }

    @Override
    public final void onClosed(CameraCaptureSession session) {
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
    }

    @Override
    public final void onReady(CameraCaptureSession session) {
    }

    @Override
    public final void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
    }
}
