package com.google.android.gms.location;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

/**
 * GPS stand-in (stubs/, not play-services code): replaces the play-services interface on the test
 * class path with only the members the app calls. LocationServices hands out the implementation.
 */
public interface FusedLocationProviderClient {
    Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper);

    Task<Void> removeLocationUpdates(LocationCallback callback);
}
