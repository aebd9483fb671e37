/*
 * Saves and restores the state of every SavedStateHandle held in a lazily created
 * SavedStateHandlesVM, all under one registry key. restoreState merges the registry's restored
 * bundle into restoredState once. saveState writes that merged bundle plus each handle's current
 * state, then clears restored so a later restoreState reads the registry again.
 */
package unnamed;
import kotlin.SynchronizedLazyImpl;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class SavedStateHandleStore implements SavedStateProvider {
    public final SavedStateRegistry registry;
    public final SynchronizedLazyImpl handles;
    public boolean restored;
    public Bundle restoredState;

    public SavedStateHandleStore(SavedStateRegistry registry, ViewModelStoreOwner owner) {
        this.registry = registry;
        this.handles = new SynchronizedLazyImpl(new SavedStateVMInitializer(owner, (byte)1));
    }

    @Override
    public Bundle saveState() {
        Bundle result = new Bundle();
        Bundle backingState = this.restoredState;
        if (backingState != null) {
            // Earlier restored entries are copied first, so handle keys written below overwrite
            // them when keys clash.
            result.putAll(backingState);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((SavedStateHandlesVM) this.handles.getValue()).handles.entrySet()) {
            String key = (String) entry.getKey();
            SavedStateHandle savedStateHandle = (SavedStateHandle) entry.getValue();
            Bundle savedState = savedStateHandle.savedStateProvider.saveState();
            // Handles whose provider returns Bundle.EMPTY add no entry.
            if (!ObjectUtils.objectsEqualNullSafe(savedState, Bundle.EMPTY)) {
                result.putBundle(key, savedState);
            }
        }
        this.restored = false;
        return result;
    }

    public final void restoreState() {
        if (!this.restored) {
            // The registry hands over its bundle for this key here. Values from extras are merged
            // last, so they replace matching keys from restoredState.
            Bundle extras = this.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle backingState = new Bundle();
            Bundle bundle = this.restoredState;
            if (bundle != null) {
                backingState.putAll(bundle);
            }
            if (extras != null) {
                backingState.putAll(extras);
            }
            this.restoredState = backingState;
            this.restored = true;
            // Reading the value forces the lazy SavedStateHandlesVM to be built during restore.
            SavedStateHandlesVM cached = (SavedStateHandlesVM)this.handles.getValue();
        }
    }
}
