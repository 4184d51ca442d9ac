/*
 * Lists the three settings sections: language, speed and distance, and speed limitation.
 */
package app.language;

public enum SettingsSection {
    LANGUAGE,
    SPEED_AND_DISTANCE,
    SPEED_LIMITATION;

    private SettingsSection() {
    }
}
