/*
 * Unchecked exception whose message gets the parcel's state appended, so "bad" becomes "bad
 * Parcel: pos=8 size=16".
 */
package parcel.error;

import android.os.Parcel;

public final class ParcelPositionException
        extends RuntimeException {

    public ParcelPositionException(String message, Parcel p) {
        super(message + " Parcel: pos=" + p.dataPosition() + " size=" + p.dataSize());
    }
}
