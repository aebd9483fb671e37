/*
 * Parcelable base that keeps a parent saved state in superState, writes it to a parcel and reads
 * it back through the parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewSavedState implements Parcelable {
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new SavedStateCreator((byte) 1);
    public final Parcelable superState;

    public ViewSavedState(Parcelable superState) {
        // A null superState is rejected. Pass EMPTY_STATE to mean none, which is stored as null.
        if (superState == null) {
            Preconditions.fail("superState must not be null");
            throw null;
        }
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
    }

    public ViewSavedState() {
        this.superState = null;
    }

    /**
     * A null parent state read back becomes EMPTY_STATE, not null. So a state built with
     * EMPTY_STATE returns from a parcel with superState set to EMPTY_STATE.
     */
    public ViewSavedState(Parcel source, ClassLoader loader) {
        Parcelable readParcelable = source.readParcelable(loader);
        this.superState = readParcelable == null ? EMPTY_STATE : readParcelable;
    }
}
