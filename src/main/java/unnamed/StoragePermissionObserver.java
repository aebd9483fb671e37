package unnamed;

import android.os.Build;
import android.os.Environment;
import androidx.compose.runtime.MutableState;

/**
 * The kind picks the mode. Kind 0 updates a permission state. Any other kind tracks whether the
 * lifecycle is started.
 */
public final class StoragePermissionObserver implements LifecycleEventListener {
    public final byte kind;
    public final Object target;

    public StoragePermissionObserver(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(ResultSource resultSource, LifecycleEvent lifecycleEvent) {
        byte kind = this.kind;
        boolean granted = false;
        Object target = this.target;
        switch (kind) {
            case 0:
                MutableState valueState = (MutableState) target;
                // Access is re-checked on every resume, because it can change in system settings
                // while the screen is away. Below API 30 it is always false.
                if (lifecycleEvent == LifecycleEvent.ON_RESUME) {
                    if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                        granted = true;
                    }
                    valueState.setValue(Boolean.valueOf(granted));
                    return;
                }
                return;
            default:
                LifecycleCallback lifecycleCallback = (LifecycleCallback) target;
                // Started holds from ON_START to ON_STOP; all other events are ignored.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    lifecycleCallback.isStarted = true;
                    return;
                } else if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                    lifecycleCallback.isStarted = false;
                    return;
                } else {
                    return;
                }
        }
    }
}
