package unnamed;
import java.util.ArrayList;

/**
 * Copy of camera-camera2 internals: androidx.camera.camera2.internal.CameraDeviceStateCallbacks
 * (createNoOpCallback / createComboCallback, as combineStateCallbacks), moved unchanged out of
 * PageTurnUtils, where no app code called it. The real library is used; this file stays out of the
 * build.
 */
public final class CameraDeviceStateCallbacks {
    /**
     * No callbacks give a fresh CameraStateCallback. A single callback is returned itself, without
     * a wrapper. Two or more go into one CompositeCameraCallback.
     */
    public static CameraDevice.StateCallback combineStateCallbacks(ArrayList callbacks) {
        if (callbacks.isEmpty()) {
            return new CameraStateCallback();
        }
        if (callbacks.size() == 1) {
            return (CameraDevice.StateCallback) callbacks.get(0);
        }
        return new CompositeCameraCallback(callbacks);
    }
}
