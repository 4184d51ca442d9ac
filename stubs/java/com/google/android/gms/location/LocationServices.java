package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * GPS stand-in (stubs/, not play-services code): without Play services the fused client delivers
 * nothing, so this one hands on the fixes of Android's LocationManager (GPS provider; Robolectric's
 * ShadowLocationManager.simulateLocation feeds it) to the app's LocationCallback as LocationResults.
 */
public class LocationServices {
    // As with the real client, registrations are keyed by the callback, whichever client made them.
    private static final Map<LocationCallback, android.location.LocationListener> listeners = new HashMap<>();

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return new FusedLocationProviderClient() {
            @Override
            public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
                removeLocationUpdates(callback);
                android.location.LocationListener listener =
                        (Location location) -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                listeners.put(callback, listener);
                // Only the request's interval and minimum distance reach LocationManager; its
                // priority and other settings are ignored here, while the real fused client takes
                // them into account.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(),
                        request.getMinUpdateDistanceMeters(), listener, looper);
                return Tasks.forResult(null);
            }

            @Override
            public Task<Void> removeLocationUpdates(LocationCallback callback) {
                android.location.LocationListener listener = listeners.remove(callback);
                if (listener != null) manager.removeUpdates(listener);
                return Tasks.forResult(null);
            }
        };
    }
}
