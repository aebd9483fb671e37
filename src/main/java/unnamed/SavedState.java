/*
 * Parcelable view state that adds a selection int and an expanded flag after the parent's saved
 * data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends ViewSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator((byte) 4);
    public int selection;
    public boolean expanded;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // These must be read in the order writeToParcel writes them: selection first, then
        // expanded stored as 0 or 1.
        this.selection = parcel.readInt();
        this.expanded = parcel.readInt() != 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.selection);
        parcel.writeInt(this.expanded ? 1 : 0);
    }

    /**
     * Wraps the parent's superstate. selection starts at 0 and expanded at false until they are
     * assigned.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
