package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import r.b_2;

public final class ParcelWriter
        extends ParcelBase {

    public final Parcel parcel;
    public final int start, end;
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * position is the header offset of the next field not yet read. nextKey is the id read last,
     * and -1 before any is read.
     */
    public int position, openKey = -1, nextKey = -1;

    public final String prefix;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new b_2(0), new b_2(0), new b_2(0));
    }

    public ParcelWriter(Parcel parcel, int start, int end, String prefix,
                 b_2 firstMap, b_2 secondMap, b_2 thirdMap) {
        super(firstMap, secondMap, thirdMap);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        position = start;
        this.prefix = prefix;
    }

    /** Creates a nested parcel over the same data, starting at the current data position. */
    @Override
    public final ParcelWriter subWriter() {
        int p0 = parcel.dataPosition();
        // Until a field has been read, the nested parcel keeps this end. After that it ends where
        // the next field begins.
        final int end = position == start ? this.end : position;
        final ParcelWriter w = new ParcelWriter(parcel, p0, end, prefix + "  ",
                firstMap, secondMap, thirdMap);
        return w;
    }

    /** Reads forward through the fields until the given one is found; field ids are compared as strings. */
    @Override
    public final boolean skipToField(int key) {
        while (position < end) {
            if (nextKey == key) return true;
            // The search stops early once the next id sorts after key as text. For example, next
            // id 9 ends a search for 10, since "9" sorts after "10".
            if (String.valueOf(nextKey).compareTo(String.valueOf(key)) > 0) return false;

            int nextFieldPos = position;
            parcel.setDataPosition(nextFieldPos);
            int nextFieldSize = parcel.readInt();
            nextKey = parcel.readInt();
            // Each field starts with its full size, header included, so this jumps straight to the
            // next header.
            position += nextFieldSize;
        }
        return nextKey == key;
    }

    /** Starts a new field, writing a size placeholder and the field id. */
    @Override
    public final void startField(int key) {
        // close opened field if any
        if (openKey >= 0) {
            int valuePos = parcel.dataPosition();
            int p0 = offsets.get(openKey);
            parcel.setDataPosition(p0);
            // The size counts from the size slot and includes the 8-byte header, so one int of
            // payload gives 12.
            parcel.writeInt(valuePos - p0);
            parcel.setDataPosition(valuePos);
        }
        openKey = key;
        // A repeated key overwrites its stored offset, so only the latest field with that key gets
        // its size filled in.
        offsets.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }
}
