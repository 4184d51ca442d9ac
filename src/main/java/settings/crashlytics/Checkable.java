/*
 * Contract for an item whose checked flag can be read and set.
 */
package settings.crashlytics;

public interface Checkable {
    boolean isChecked();

    void setChecked(boolean checked);
}
