/*
 * Keeps one shared reader over a private SharedPreferences file and returns string values from it.
 * getInstance creates the instance on the first call under a static lock, so concurrent first
 * calls still build only one, and later calls return that one. readString takes a per-instance
 * lock around each read and yields null when the key is absent.
 */
package app.signin;

import java.util.Objects;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefsCache {
    public static SignInPrefsCache instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final ReentrantLock prefsLock = new ReentrantLock();
    public final SharedPreferences prefs;

    public static SignInPrefsCache getInstance(Context context) {
        Objects.requireNonNull(context);
        ReentrantLock lock = instanceLock;
        lock.lock();
        try {
            if (instance == null) {
                // Stores the application context instead of the caller's, so the kept instance
                // does not hold a short-lived context such as an activity.
                instance = new SignInPrefsCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            lock.unlock();
        }
    }

    public SignInPrefsCache(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public final String readString(String key) {
        ReentrantLock lock = prefsLock;
        lock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
