package unnamed;

import android.content.Context;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The scanner's start effect (ScannerScreen's LaunchedEffect, kind 12): when the camera permission
 * is not held yet, the system prompt is shown once as the screen opens; a held permission marks the
 * screen's state granted. Runs to its end without suspending.
 */
public final class PermissionRequestEffect implements Function2 {
    private final ManagedActivityResultLauncher launcher;
    private final Context context;
    private final MutableState permissionGranted;
    private final Continuation completion;
    private final byte kind;

    public PermissionRequestEffect(ManagedActivityResultLauncher launcher, Context context, MutableState permissionGranted,
            Continuation completion, byte kind) {
        this.launcher = launcher;
        this.context = context;
        this.permissionGranted = permissionGranted;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        boolean granted = ContextSupport.checkSelfPermission(context, "android.permission.CAMERA") == 0;
        permissionGranted.setValue(granted);
        if (!granted) {
            launcher.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
