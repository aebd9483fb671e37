/*
 * Checked exception that wraps camera failures together with an integer reason. Built from a
 * CameraAccessException, it copies that exception's message, cause and reason. The other two
 * constructors set one of the two custom codes defined here and build their own message.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CameraErrorException extends Exception {

    /**
     * These are custom reason codes for failures that do not come from CameraAccessException:
     * 10002 is the characteristics path and 10001 is the runtime-exception path.
     */
    public static final int CAMERA_CHARACTERISTICS_CREATION_ERROR = 10002;

    public static final int CAMERA_IN_USE_FRAMEWORK_ERROR = 10001;

    /**
     * Holds the reason constants that CameraAccessException itself defines. It is wrapped as
     * unmodifiable so the shared static set cannot be changed.
     */
    public static final Set<Integer> knownErrorCodes =
            Collections.unmodifiableSet(
                    new HashSet<>(
                            Arrays.asList(
                                    CameraAccessException.CAMERA_DISABLED,
                                    CameraAccessException.CAMERA_DISCONNECTED,
                                    CameraAccessException.CAMERA_ERROR,
                                    CameraAccessException.CAMERA_IN_USE,
                                    CameraAccessException.MAX_CAMERAS_IN_USE)));

    static {
        Collections.unmodifiableSet(
                new HashSet<>(
                        Arrays.asList(
                                CameraErrorException.CAMERA_IN_USE_FRAMEWORK_ERROR,
                                CameraErrorException.CAMERA_CHARACTERISTICS_CREATION_ERROR)));
    }

    public final int reason;

    /**
     * Keeps the platform reason so callers can switch on reason without unwrapping. The cause
     * passed up is the wrapped exception's cause, not the wrapped exception itself.
     */
    public CameraErrorException(CameraAccessException exception) {
        super(exception.getMessage(), exception.getCause());
        int localReason = exception.getReason();
        this.reason = localReason;
    }

    public CameraErrorException(String message, AssertionError error) {
        // The message is formatted as name (code): message. For example, the message "no id" gives
        // "CAMERA_CHARACTERISTICS_CREATION_ERROR (10002): no id".
        super(
                String.format(
                        "%s (%d): %s",
                        "CAMERA_CHARACTERISTICS_CREATION_ERROR", CAMERA_CHARACTERISTICS_CREATION_ERROR, message),
                error);
        this.reason = CAMERA_CHARACTERISTICS_CREATION_ERROR;
        if (knownErrorCodes.contains(this.reason)) {
            new CameraAccessException(this.reason, message, error);
        }
    }

    public CameraErrorException(RuntimeException runtimeException) {
        // Wraps a RuntimeException with the fixed Do Not Disturb explanation as its message, and
        // sets reason to CAMERA_IN_USE_FRAMEWORK_ERROR.
        super(
                "Some API 28 devices cannot access the camera when the device is in \"Do Not Disturb\""
                        + " mode. The camera will not be accessible until \"Do Not Disturb\" mode is disabled.",
                runtimeException);
        this.reason = CAMERA_IN_USE_FRAMEWORK_ERROR;
        if (knownErrorCodes.contains(this.reason)) {
            new CameraAccessException(this.reason, null, runtimeException);
        }
    }
}
