/*
 * A settings screen must implement all three calls. BaseView's calls keep their empty defaults
 * unless the screen overrides them.
 */
package app.view;

import java.util.Locale;

import base.BaseView;

/**
 * A settings view as the shared commands address it: refresh or reset the shown settings, and
 * apply a new locale.
 */
public interface SettingsView extends BaseView {
    void refreshSettings();

    void resetSettings();

    void setNewLocale(Locale locale);
}
