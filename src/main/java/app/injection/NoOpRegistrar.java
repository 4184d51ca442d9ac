/*
 * Declares no members of its own; its behaviour is whatever EventChannel supplies.
 */
package app.injection;

import eventbus.EventChannel;

public final class NoOpRegistrar implements EventChannel {}
