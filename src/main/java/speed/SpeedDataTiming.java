/*
 * Immutable pair of a speed reading and a millisecond time, with value-based equality, hashing and
 * text form.
 */
package speed;

public final class SpeedDataTiming {
    public final float speed;
    public final long timeMillis;

    public SpeedDataTiming(float speed, long timeMillis) {
        this.speed = speed;
        this.timeMillis = timeMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpeedDataTiming)) {
            return false;
        }
        SpeedDataTiming other = (SpeedDataTiming) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching the
        // bit-based hash below.
        if (Float.compare(this.speed, other.speed) != 0) {
            return false;
        }
        return this.timeMillis == other.timeMillis;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.floatToIntBits(this.speed) * 31;
        long j = this.timeMillis;
        // The long is folded by XORing its halves: speed 0.0f and timeMillis 4294967296 give 0
        // plus (int)(4294967296 ^ 1), which is 1.
        return ((int) (j ^ (j >>> 32))) + hashCode;
    }

    @Override
    public final String toString() {
        return "SpeedDataTiming(speed=" + this.speed + ", timeMillis=" + this.timeMillis + ")";
    }
}
