/*
 * Chooses the parcel type by kind alone: 12 gives the sliding-pane SavedState and every other
 * value, not only 13, gives ExtendableSavedState, for single objects and arrays alike.
 */
package app.comparators;

import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate.ExtendableSavedState;
import app.slidingpane.SavedState;

/**
 * Parcelable creator chosen by kind: 12 builds a sliding pane SavedState, 13 an ExtendableSavedState.
 */
public final class CreatorFactory implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return kind == 12 ? new SavedState(parcel) : new ExtendableSavedState(parcel, loader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Passes a null loader, so a plain read of an ExtendableSavedState gets no class loader.
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 12 ? new SavedState[size] : new ExtendableSavedState[size];
    }
}
