/*
 * A Glide cache key that pairs a wrapped key with an int, so the same key under a different
 * version yields a different digest and compares unequal.
 */
package keys;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntKeyPair implements Key {
    public final Key key;
    public final int version;

    public IntKeyPair(int version, Key key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // The int is written as four big-endian bytes after the wrapped key's bytes, e.g. version
        // 1 appends 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IntKeyPair)) {
            return false;
        }
        IntKeyPair other = (IntKeyPair) o;
        // Both parts must match; a null wrapped key here would throw.
        return this.version == other.version && this.key.equals(other.key);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.key, this.version);
    }
}
