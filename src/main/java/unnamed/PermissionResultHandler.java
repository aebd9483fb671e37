package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The scanner's camera-permission result (ScannerScreen, kind 14): the granted flag the launcher
 * returns becomes the screen's permission state, which switches the prompt for the camera preview.
 */
public final class PermissionResultHandler implements Function1 {
    private final MutableState permissionGranted;
    private final byte kind;

    public PermissionResultHandler(MutableState permissionGranted, byte kind) {
        this.permissionGranted = permissionGranted;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object granted) {
        permissionGranted.setValue((Boolean) granted);
        return Unit.INSTANCE;
    }
}
