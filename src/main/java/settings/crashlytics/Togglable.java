/*
 * Contract for an item that reports whether it is on.
 */
package settings.crashlytics;

public interface Togglable {
    boolean isOn();
}
