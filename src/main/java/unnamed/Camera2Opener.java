/*
 * Implements CameraOpener on the platform camera2 CameraManager held in the inherited manager
 * field, opening a device and reading its characteristics by camera id. Both calls turn the
 * checked CameraAccessException into CameraErrorException, so callers handle one exception type
 * for either operation.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

public class Camera2Opener extends CameraOpener {

    public Camera2Opener(Context context, CameraCompatHandler handler) {
        super(context, handler);
    }

    @Override
    public final void openCamera(String str, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraErrorException {
        try {
            ((CameraManager) this.manager).openCamera(str, executor, stateCallback);
        } catch (CameraAccessException e) {
            // The access exception is handed to the wrapper rather than dropped, so its reason
            // travels with the thrown error.
            throw new CameraErrorException(e);
        }
    }

    @Override
    public final CameraCharacteristics getCharacteristics(String str) throws CameraErrorException {
        try {
            // Same conversion as openCamera; on failure nothing is returned and the wrapper is
            // thrown instead.
            return ((CameraManager) this.manager).getCameraCharacteristics(str);
        } catch (CameraAccessException e) {
            throw new CameraErrorException(e);
        }
    }
}
