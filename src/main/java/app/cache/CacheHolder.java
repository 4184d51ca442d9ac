/*
 * Lazily builds one shared CacheStore on the first call and returns the stored object afterwards,
 * creating it under a lock on the singleton.
 */
package app.cache;

import android.content.Context;

import app.store.CacheStore;

public final class CacheHolder {

    public static final CacheHolder instance;

    static {
        instance = new CacheHolder();
    }

    public CacheStore cache = null;

    public static CacheStore getCache(Context context) {
        synchronized (instance) {
            var value = instance.cache;
            if (value == null) {
                var application = context.getApplicationContext();
                // Falls back to the given context when no application context exists.
                if (application != null) context = application;
                instance.cache = new CacheStore(context, (byte) 0);
            }
            return instance.cache;
        }
    }
}
