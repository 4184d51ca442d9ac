/*
 * A plain interface with no state and no default behaviour, so each method is only a contract and
 * its implementation decides what the call does.
 */
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The measurement calls that ForwardingAnalyticsService hands on to its delegate.
 */
public interface AnalyticsService {
    String getCurrentScreenName();

    String getCurrentScreenClass();

    long generateEventId();

    void beginAdUnitExposure(String adUnitId);

    void logEvent(String origin, String name, Bundle params);

    /**
     * List and Map are raw types here, so the element types are not fixed and callers must cast
     * what they get back.
     */
    List getConditionalUserProperties(String origin, String name);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void endAdUnitExposure(String adUnitId);

    int getMaxUserProperties(String origin);

    String getGmpAppId();

    void setConditionalUserProperty(Bundle properties);

    void clearConditionalUserProperty(String name, String origin, Bundle params);

    String getAppInstanceId();
}
