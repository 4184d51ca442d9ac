/*
 * Keeps a map from origin names to service objects built around one shared AnalyticsSettings, and
 * returns a handle when a new service is stored. createService first rejects reserved names and
 * names that already hold a service, then picks the service type from the name itself.
 */
package app.analytics;

import analytics.ReservedNames;

import app.common.Checks;
import app.comparators.AnalyticsSettings;

import com.google.android.gms.internal.measurement.c1_2;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsRegistry implements AnalyticsApi {
    public static volatile AnalyticsRegistry instance;
    public final AnalyticsSettings settings;
    public final ConcurrentHashMap<String, Object> services;

    public AnalyticsRegistry(AnalyticsSettings appMeasurement) {
        Checks.checkNotNull(appMeasurement);
        this.settings = appMeasurement;
        this.services = new ConcurrentHashMap<>();
    }

    // Registers a service for a supported origin unless one is already present for it.
    @Override
    public final ServiceHandle createService(String str, c1_2 listener) {
        if (!ReservedNames.names.contains(str)) {
            // An empty name passes this test but matches none of the names below, so it still ends
            // in null.
            if (str.isEmpty() || !services.containsKey(str) || services.get(str) == null) {
                Object service;
                if ("fiam".equals(str)) {
                    service = new c1_2(settings, listener);
                } else if ("crash".equals(str) || "clx".equals(str)) {
                    service = new AnalyticsSettings(settings, listener);
                } else {
                    service = null;
                }
                if (service != null) {
                    services.put(str, service);
                    // The handle is built with no arguments, so nothing in it ties it to the
                    // service just stored.
                    return new ServiceHandle();
                }
            }
        }
        return null;
    }
}
