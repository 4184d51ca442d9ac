/*
 * Each overridden AnalyticsService method calls the same method on the wrapped delegate with the
 * same arguments and returns its result unchanged, adding no behaviour of its own. Screen name and
 * class, event ids, event logging, ad unit exposure, user and conditional user properties, the app
 * id and the app instance id all pass straight through, so callers see what the delegate returns,
 * including any exception it throws.
 */
package app.forward;

import analytics.AnalyticsService;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class ForwardingAnalyticsService extends AnalyticsServiceBase {
   /**
    * Set once in the constructor and never replaced; it is not null-checked, so a null delegate
    * makes the first call fail with a NullPointerException.
    */
   public final AnalyticsService delegate;

   public ForwardingAnalyticsService(AnalyticsService delegate) {
      this.delegate = delegate;
   }

   @Override
   public final String getCurrentScreenName() {
      return this.delegate.getCurrentScreenName();
   }

   @Override
   public final String getCurrentScreenClass() {
      return this.delegate.getCurrentScreenClass();
   }

   @Override
   public final long generateEventId() {
      return this.delegate.generateEventId();
   }

   @Override
   public final void beginAdUnitExposure(String adUnitId) {
      this.delegate.beginAdUnitExposure(adUnitId);
   }

   @Override
   public final void logEvent(String origin, String name, Bundle params) {
      this.delegate.logEvent(origin, name, params);
   }

   @Override
   public final List getConditionalUserProperties(String origin, String name) {
      return this.delegate.getConditionalUserProperties(origin, name);
   }

   @Override
   public final Map getUserProperties(String origin, String name, boolean includeInternal) {
      return this.delegate.getUserProperties(origin, name, includeInternal);
   }

   @Override
   public final void endAdUnitExposure(String adUnitId) {
      this.delegate.endAdUnitExposure(adUnitId);
   }

   @Override
   public final int getMaxUserProperties(String origin) {
      return this.delegate.getMaxUserProperties(origin);
   }

   @Override
   public final String getGmpAppId() {
      return this.delegate.getGmpAppId();
   }

   @Override
   public final void setConditionalUserProperty(Bundle properties) {
      this.delegate.setConditionalUserProperty(properties);
   }

   @Override
   public final void clearConditionalUserProperty(String name, String origin, Bundle params) {
      this.delegate.clearConditionalUserProperty(name, origin, params);
   }

   @Override
   public final String getAppInstanceId() {
      return this.delegate.getAppInstanceId();
   }
}
