/*
 * Reports whether the device declares the fingerprint hardware system feature.
 */
package unnamed;

import android.content.pm.PackageManager;

public abstract class FingerprintSupport {
    public static boolean hasFingerprintSensor(PackageManager manager) {
        return manager.hasSystemFeature("android.hardware.fingerprint");
    }
}
