package app.forward;

import analytics.AnalyticsService;

/**
 * Base class for {@link AnalyticsService} implementations.
 */
public abstract class AnalyticsServiceBase implements AnalyticsService {}
