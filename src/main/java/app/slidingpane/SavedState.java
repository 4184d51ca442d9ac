/*
 * Stores whether the sliding pane is open and an integer position on top of the superclass state.
 * writeToParcel and the Parcel constructor use the same order: the open flag as 0 or 1, then the
 * position.
 */
package app.slidingpane;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import app.comparators.CreatorFactory;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new CreatorFactory(12);

    public boolean isOpen;
    public int position;

    public SavedState(Parcel parcel) {
        // No class loader is given to the superclass for reading the nested super state.
        super(parcel, null);
        this.isOpen = parcel.readInt() != 0;
        this.position = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.isOpen ? 1 : 0);
        parcel.writeInt(this.position);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
