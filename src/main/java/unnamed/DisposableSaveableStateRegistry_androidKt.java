/*
 * Decides whether a value can be saved. A plain value must be an instance of one of seven bundle
 * types. A fo4 value counts only when d() returns one of three values, and then the value it holds
 * is checked the same way.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import java.io.Serializable;
import androidx.compose.runtime.SnapshotStateKt;

// Library internals moved unchanged out of ComposeHelpersKt: a copy of compose-ui DisposableSaveableStateRegistry_androidKt (canBeSavedToBundle, AcceptableClasses); stays out of the build.
public final class DisposableSaveableStateRegistry_androidKt {
    public static final Class[] BUNDLE_TYPES = {Serializable.class, Parcelable.class, String.class, SparseArray.class, Binder.class, Size.class, SizeF.class};

    public static final boolean canBeSaved(Object value) {
        if (!(value instanceof fo4)) {
            // An ip1 that is also Serializable is turned down here, because the loop below would
            // accept it.
            if (value instanceof ip1 && value instanceof Serializable) {
                return false;
            }
            for (int i = 0; i < 7; i++) {
                if (BUNDLE_TYPES[i].isInstance(value)) {
                    return true;
                }
            }
            return false;
        }
        fo4 state = (fo4) value;
        if (state.d() != sb3.l && state.d() != SnapshotStateKt.structuralEqualityPolicy() && state.d() != sb3.s) {
            return false;
        }
        Object stateValue = state.getValue();
        // The held value is checked by recursion, while a null value can always be saved.
        if (stateValue != null) {
            return canBeSaved(stateValue);
        }
        return true;
    }
}
