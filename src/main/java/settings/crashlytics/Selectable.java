/*
 * Contract for an item whose selected flag can be read and set.
 */
package settings.crashlytics;

public interface Selectable {
    boolean isSelected();

    void setSelected(boolean selected);
}
