/*
 * A Glide cache key wrapping any non-null object, with equality and hashing delegated to that
 * object.
 */
package keys;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only toString feeds the disk digest, so two objects with equal strings share a disk key
        // even when equals tells them apart; Key.CHARSET fixes the byte encoding.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ObjectKey)) {
            return false;
        }
        return this.object.equals(((ObjectKey) o).object);
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
