/*
 * Singleton f whose d method passes the container to AnalyticsConnectorRegistrar's component
 * lambda and returns that result unchanged.
 */
package analytics;

import C2.f;
import C2.x_2;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class AnalyticsComponentFactory implements f {
    public static final AnalyticsComponentFactory instance = new AnalyticsComponentFactory();

    @Override
    public final Object d(x_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
