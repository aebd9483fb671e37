/*
 * Used as a no-argument callback. Each invoke launches the stored activity-result launcher with
 * the camera permission name and returns Unit. The kind byte is stored at construction and invoke
 * does not read it.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The scanner's permission button (ScannerScreen, kind 2): asks for the camera permission again. */
public final class LaunchPermissionClick implements Function0 {
    private final ManagedActivityResultLauncher launcher;
    private final byte kind;

    public LaunchPermissionClick(ManagedActivityResultLauncher launcher, byte kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        launcher.launch("android.permission.CAMERA");
        return Unit.INSTANCE;
    }
}
