/*
 * Launches a stored activity-result launcher with an input chosen by kind. Kind 0 and any unknown
 * value pass image MIME types, 1 passes null, 2 passes the camera permission name, and 3 passes
 * zip and octet-stream MIME types. The launcher's contract must accept the input type of whichever
 * kind is used.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import com.brabenia.reader.app.MainActivity;
import kotlin.Unit;

public final class PermissionAction implements NoArgAction {
    public final byte kind;
    public final ManagedActivityResultLauncher $pickImageLauncher;

    public PermissionAction(ManagedActivityResultLauncher permissionLauncher, byte kind) {
        this.kind = kind;
        this.$pickImageLauncher = permissionLauncher;
    }

    @Override // unnamed.NoArgAction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$pickImageLauncher.launch(new String[]{"image/*"});
                return Unit.INSTANCE;
            case 1:
                String str = MainActivity.lastOpenedTitle;
                this.$pickImageLauncher.launch(null);
                return Unit.INSTANCE;
            case 2:
                this.$pickImageLauncher.launch("android.permission.CAMERA");
                return Unit.INSTANCE;
            case 3:
                this.$pickImageLauncher.launch(new String[]{"application/zip", "application/octet-stream"});
                return Unit.INSTANCE;
            default:
                this.$pickImageLauncher.launch(new String[]{"image/*"});
                return Unit.INSTANCE;
        }
    }
}
