/*
 * Backs the settings screen with a fixed list of rows and three option lists for language, units
 * and brightness, each starting with its first entry selected. On first attach, loadSettings
 * launches the chip-settings job, sends the option lists to the view, then launches the mode
 * refresh job, which onLanguageChanged also relaunches. processData marks the entries that match
 * stored ProfileSettings.
 */
package com.braleno.monte.presentation.presenter.settings

import android.content.res.Resources
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_ble.BleInteractor
import app.coroutine.SettingsInteractor
import kotlinx.coroutines.launch
import app.language.ItemLanguageSub
import moxy.InjectViewState
import profiles.ProfileEntity
import coroutines.steps.ProfileRepository
import coroutines.steps.UserSessionRepository
import profile.TitledLanguage as LanguageSetting
import profile.ProfileSettings
import com.braleno.monte.entity.ui.settings.ItemSettingsVersion as SettingsFooter
import com.braleno.monte.entity.ui.settings.ItemSettingsTitle as SettingsHeader
import com.braleno.monte.entity.ui.settings.ItemSettings as SettingsItem
import com.braleno.monte.entity.ui.settings.ItemSettingsSocial as SettingsSwitchItem
import app.settings.jobs.loadChipSettingsJob
import app.settings.jobs.refreshModeJob
import view.commands.PairingView

@InjectViewState
class SettingsPresenter(
    val profileRepository: ProfileRepository,
    val settingsInteractor: SettingsInteractor,
    val bleInteractor: BleInteractor,
    val userSessionRepository: UserSessionRepository,
    val resources: Resources,
) : BaseMvpPresenter<PairingView>() {

    /**
     * The first row is a ProfileEntity with all four fields null, and each header gets one id with
     * the other null.
     */
    val items = arrayListOf<Any>(
        ProfileEntity(null, null, null, null),
        SettingsHeader(2131820949, null),
        SettingsItem(2131820947),
        SettingsItem(2131820948),
        SettingsHeader(2131820952, null),
        SettingsItem(2131820945),
        SettingsItem(2131820943),
        SettingsHeader(null, 2131100149),
        SettingsSwitchItem(2131165383, true, 2131820946),
        SettingsSwitchItem(2131165448, false, 2131820957),
        SettingsFooter(),
    )

    /**
     * Titles are read from resources when the presenter is built, so they keep the locale of that
     * moment; processData matches languages by englishTitle, not by the shown title.
     */
    val languages = arrayListOf(ItemLanguageSub(resources.getString(2131820787), "English", true),
        ItemLanguageSub(resources.getString(2131820785), "Chinese traditional", false),
        ItemLanguageSub(resources.getString(2131820784), "Chinese simplified", false))

    val units = arrayListOf(ItemLanguageSub(resources.getString(2131820818), true), ItemLanguageSub(resources.getString(2131820816), false))

    /**
     * Titles are plain strings compared as text with the stored brightness, so a stored "160.0"
     * matches none.
     */
    val brightnessLevels = arrayListOf(ItemLanguageSub("160", true), ItemLanguageSub("200", false), ItemLanguageSub("240", false), ItemLanguageSub("280", false))

    fun loadSettings() {
        scope.launch { loadChipSettingsJob(this@SettingsPresenter) }

        viewState.showListsVariants(languages, units, brightnessLevels)

        scope.launch { refreshModeJob(this@SettingsPresenter) }
    }

    override fun onFirstViewAttach() {
        loadSettings()
    }

    /**
     * After the app's locale changed the list is sent again, so its rows show in the new language.
     */
    fun onLanguageChanged() {
        scope.launch { refreshModeJob(this@SettingsPresenter) }
    }

  companion object {
        val defaultLanguage = LanguageSetting()

        // Marks the stored language, units and brightness as selected.
        fun SettingsPresenter.processData(data: ProfileSettings) {
            val itemLanguageSubs = languages

            for (item in itemLanguageSubs) {
                val value = data.language?.name ?: "English"

                item.selected = item.englishTitle == value
            }

            val itemLanguageSubs2 = units

            for (item in itemLanguageSubs2) {
                val value = data.units ?: "mi/h, miles"

                item.selected = item.title == value
            }

            val itemLanguageSubs3 = brightnessLevels

            for (item in itemLanguageSubs3) {
                val value = data.brightness ?: "160"

                item.selected = item.title == value
            }
        }
    }
}
