/*
 * Lifecycle observer that, for kind 0, checks all-files storage access again on every ON_RESUME
 * and writes the result as a Boolean into the target MutableState. Other lifecycle events leave
 * the state untouched.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The kind picks the mode. Kind 0 updates a permission state. The other kind (androidx-savedstate's
 * started tracking) is moved unchanged into SavedStateAttachObserver.java, out of the build.
 */
public final class StoragePermissionObserver implements LifecycleEventObserver {
    public final byte kind;
    public final Object target;

    public StoragePermissionObserver(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner resultSource, Lifecycle.Event lifecycleEvent) {
        byte kind = this.kind;
        boolean granted = false;
        Object target = this.target;
        switch (kind) {
            case 0:
                MutableState valueState = (MutableState) target;
                if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                    // The SDK check comes first because Environment.isExternalStorageManager
                    // exists only from API 30. Below API 30 the state is always set to false.
                    if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                        granted = true;
                    }
                    valueState.setValue(Boolean.valueOf(granted));
                    return;
                }
                return;
        }
    }
}
