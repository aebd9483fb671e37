/*
 * View saved state that adds one boolean to the parent state, stored as an int in the Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保存布尔值的状态对象。
 */
public final class SavedBooleanState extends ViewSavedState {

    public static final Parcelable.Creator<SavedBooleanState> CREATOR = new SavedStateCreator((byte) 2);

    public boolean flag;

    public SavedBooleanState(Parcelable parcelable) {
        super(parcelable);
    }

    public SavedBooleanState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedBooleanState.class.getClassLoader();
        }
        // Read after the parent state, matching writeToParcel's order; only 1 reads as true, any
        // other int as false.
        this.flag = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(flag ? 1 : 0);
    }
}
