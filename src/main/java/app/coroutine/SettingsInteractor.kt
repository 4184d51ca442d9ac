/*
 * Wraps the settings DAO. Every read goes through loadSettings, and each single-field setter reads
 * the stored row or fresh defaults, changes one field and saves the whole object back. Several
 * other names lead to the same read and save, so changing loadSettings or saveSettings changes all
 * of them. setCalibrationStep alone skips edit and writes through its own DAO call.
 */
package app.coroutine

import com.braleno.monte.di.provider.DatabaseProvider
import profile.ProfileSettings
import profile.TitledLanguage

/**
 * The app's settings: the single Settings row (language, units, speed limit, active chip) and the
 * stored calibration step.
 */
class SettingsInteractor(val database: DatabaseProvider) {

    /** The row last chosen on the settings screen; kept while this interactor lives. */
    var currentIndex = 0
        /**
         * Only setCurrentIndex writes it, and nothing here puts it in the database.
         */
        private set

    /** The stored settings, or null before any were saved. */
    suspend fun loadSettings(): ProfileSettings? = database.settingsDao().getSettings()

    // The names the splash, tuning, speed, limit, timing and mode screens read the settings by.
    suspend fun getSettings(): ProfileSettings? = loadSettings()

    suspend fun getProfileSettings(): ProfileSettings? = loadSettings()

    suspend fun loadProfile(): ProfileSettings? = loadSettings()

    suspend fun load(): ProfileSettings? = loadSettings()

    /** Stores the settings in place of the stored row. */
    suspend fun saveSettings(settings: ProfileSettings) = database.settingsDao().saveSettings(settings)

    suspend fun save(settings: ProfileSettings) = saveSettings(settings)

    /** Removes the stored settings. */
    suspend fun clear() = database.settingsDao().clear()

    /**
     * A null language is saved as null, which clears the stored one instead of keeping it.
     */
    suspend fun setLanguage(language: TitledLanguage?) = edit { it.language = language }

    suspend fun setSpeedUnit(speedUnit: String?) = edit { it.speedUnit = speedUnit }

    suspend fun setDpi(dpi: String?) = edit { it.dpi = dpi }

    /** Stores the speed limit the limit screen sets (read back as the settings' description). */
    suspend fun sendValue(value: String) = edit { it.description = value }

    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    /** Stores the calibration step on the settings row; getCount reads it back. */
    suspend fun setCalibrationStep(step: Int) {
        // Makes sure a row exists before setFaqRead runs: when none is stored, a default
        // ProfileSettings is saved first.
        if (loadSettings() == null) {
            saveSettings(ProfileSettings())
        }
        database.settingsDao().setFaqRead(step)
    }

    /** The stored calibration step, 0 when none was stored. */
    suspend fun getCount(): Int = loadSettings()?.isFaqRead ?: 0

    // Changes the stored settings, or the defaults when none are stored, and stores them.
    private suspend fun edit(change: (ProfileSettings) -> Unit) {
        val settings = loadSettings() ?: ProfileSettings()
        // change edits the object in place and its result is ignored, so the lambda has to assign
        // fields instead of returning a modified copy.
        change(settings)
        saveSettings(settings)
    }
}
