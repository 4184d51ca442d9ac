/*
 * Saves a view's state together with a map from string keys to Bundles, writing it to a Parcel and
 * reading it back in the Parcel constructor; CREATOR comes from CreatorFactory. Writing and
 * reading must stay in the same order: superclass state, then the entry count, then all keys as
 * one string array, then all Bundles as one typed array.
 */
package app.savedstate;

import app.comparators.CreatorFactory;

import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

public final class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new CreatorFactory(13);

    public final SimpleArrayMap states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap();
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        SimpleArrayMap map = this.states;
        int n = map.size();
        parcel.writeInt(n);
        // Keys and values go into parallel arrays so index i of each belongs to the same entry; an
        // empty map still writes a count of 0 and two empty arrays.
        String[] strArr = new String[n];
        Bundle[] bundleArr = new Bundle[n];
        for (int i2 = 0; i2 < n; i2++) {
            strArr[i2] = (String) map.keyAt(i2);
            bundleArr[i2] = (Bundle) map.valueAt(i2);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        int size = parcel.readInt();
        // Both arrays are sized from the count read just before, so they match the lengths
        // writeToParcel wrote.
        String[] strArr = new String[size];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[size];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        // The map is presized to the entry count and refilled in the order the entries were
        // written.
        this.states = new SimpleArrayMap(size);
        for (int i = 0; i < size; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }
}
