package com.braleno.monte.presentation.presenter.settings

import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.coroutine.SettingsInteractor
import app.language.ItemLanguageSub
import app.language.SettingsSection
import app.settings.jobs.applySelectionJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import moxy.viewstate.MvpViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.ProfileSettings
import profile.TitledLanguage
import stubs.backend.BackendStandIn
import view.commands.PairingView

/** The settings list's jobs: the stored settings and lists on start, and picks in the language sheet. */
@RunWith(RobolectricTestRunner::class)
class SettingsPresenterTest {
    private val backend = BackendStandIn()

    /** The settings screen as the presenter drives it. */
    class Screen : MvpViewState<PairingView>(), PairingView {
        var settings: ProfileSettings? = null
        var language: TitledLanguage? = null
        var items: List<*>? = null
        var lists: List<List<*>> = emptyList()
        override fun showConnection(settings: ProfileSettings) { this.settings = settings }
        override fun goToMainFragment() {}
        override fun showDeviceInfo(language: TitledLanguage) { this.language = language }
        override fun setSettingsItems(settings: List<*>, lastItem: Boolean) { items = settings }
        override fun showListsVariants(firstList: List<*>, secondList: List<*>, thirdList: List<*>) {
            lists = listOf(firstList, secondList, thirdList)
        }
    }

    @Before
    fun startApp() {
        backend.start()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braleno.monte.androidx-startup")
    }

    @After
    fun stopApp() {
        GlobalContext.stopKoin()
        backend.stop()
    }

    private fun runMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun startShowsStoredSettingsAndPicksAreStored() {
        val koin = GlobalContext.get()
        val settings = koin.get<SettingsInteractor>(SettingsInteractor::class)
        val presenter = SettingsPresenter(
            koin.get(coroutines.steps.ProfileRepository::class), settings, koin.get(com.peldenia.rschip_ble.BleInteractor::class),
            koin.get(coroutines.steps.UserSessionRepository::class), RuntimeEnvironment.getApplication().resources
        )
        val screen = Screen()
        presenter.setViewState(screen)
        presenter.attachView(screen)
        runMain { screen.settings != null && screen.items != null }

        // First start: the defaults are stored and shown, English and miles selected.
        assertEquals("mi/h, miles", runBlocking { settings.loadSettings() }!!.speedUnit)
        assertEquals("mi/h, miles", screen.settings!!.speedUnit)
        assertEquals(listOf(true, false, false), screen.lists[0].map { (it as ItemLanguageSub).selected })
        assertEquals(11, screen.items!!.size)

        // Kilometres in the speed and distance list: stored, the sheet shown again with them.
        val unit = presenter.scope.launch { applySelectionJob(SettingsSection.SPEED_AND_DISTANCE, presenter, 1) }
        runMain { unit.isCompleted && screen.settings!!.speedUnit == "km/h, km" }
        assertEquals("km/h, km", runBlocking { settings.loadSettings() }!!.speedUnit)
        assertEquals(listOf(false, true), presenter.units.map { it.selected })

        // Traditional Chinese: stored and applied as the app's locale.
        val language = presenter.scope.launch { applySelectionJob(SettingsSection.LANGUAGE, presenter, 1) }
        runMain { language.isCompleted && screen.language != null }
        assertEquals(listOf("zh", "TW"), listOf(screen.language!!.language, screen.language!!.country))
        assertEquals("Chinese traditional", runBlocking { settings.loadSettings() }!!.language!!.title)
    }
}
