/*
 * Exercises SpeedPresenter outside any fragment. The app's startup builds Koin, the presenter gets
 * the settings interactor and resources, and a recording Screen serves as both its view state and
 * its view. Location fixes are fed by launching SpeedAccelerationCoroutine on the presenter's own
 * scope, and the test polls the main looper until each job completes before checking what the
 * screen recorded.
 */
package com.braleno.monte.presentation.presenter.speed

import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.coroutine.SettingsInteractor
import app.mvp.DataView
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
import speed.coroutines.SpeedAccelerationCoroutine
import speedunits.SpeedUnit
import java.time.Duration

/** The speed job: the presenter's start, then location fixes as LocationUpdateCallback launches them. */
@RunWith(RobolectricTestRunner::class)
class SpeedPresenterTest {

    /** The screen as the presenter drives it. */
    class Screen : MvpViewState<DataView>(), DataView {
        var pages: List<*> = emptyList<Any>()
        /**
         * The -1 values mean updateDataView has not run yet; the test waits until the code becomes
         * 0.
         */
        var stats = Triple("", -1, -1)
        var stopTime = ""
        override fun showItems(items: List<*>) { pages = items }
        override fun updateDataView(text: String, code: Int, height: Int) { stats = Triple(text, code, height) }
        override fun showMessage(text: String) { stopTime = text }
        override fun updateSpeed() {}
        override fun updateMaxSpeed() {}
        override fun updateMetricsName() {}
    }

    @Before
    fun startApp() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braleno.monte.androidx-startup")
    }

    @After
    fun stopApp() = GlobalContext.stopKoin()

    /**
     * Polls for up to five seconds, idling the main looper. It does not fail on timeout, leaving
     * that to the assertion that follows.
     */
    private fun runMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun fixesShowTheSpeedInTheChosenUnit() {
        val settings = GlobalContext.get().get<SettingsInteractor>(SettingsInteractor::class)
        // Set before the presenter is created, so its start reads miles per hour.
        runBlocking { settings.setSpeedUnit("mi/h, miles") }
        val presenter = SpeedPresenter(settings, RuntimeEnvironment.getApplication().resources)
        val screen = Screen()
        // The same Screen is both view state and view, so calls routed through either one land in
        // its fields.
        presenter.setViewState(screen)
        presenter.attachView(screen)
        runMain { screen.stats.second == 0 }
        // Mapped only once. The later assertions read these same SpeedUnit objects, so their
        // changed values show the presenter updates them in place.
        val pages = screen.pages.map { it as SpeedUnit }
        assertEquals(listOf("mph", "mph"), pages.map { it.label })

        // 12.5 m/s over 25 m in 2 s: 27 mph now, and as the average and top speed.
        val moving = presenter.scope.launch(block = SpeedAccelerationCoroutine(12.5f, presenter, 25f, 2000L, null))
        runMain { moving.isCompleted }
        // 12.5 m/s is about 27.96 mph, and the expected value is 27, its whole part.
        assertEquals(listOf(27, 27), pages.map { it.samplesPerSecond })
        assertEquals(Triple("00:00:02", 27, 27), screen.stats)

        // Standing still: the speed drops to 0 and the stop time counts.
        val stopped = presenter.scope.launch(block = SpeedAccelerationCoroutine(0f, presenter, 0f, 1000L, null))
        runMain { stopped.isCompleted }
        assertEquals(listOf(0, 0), pages.map { it.samplesPerSecond })
        // Each pass advances the main looper's clock by 200 ms so the stop timer ticks, until it
        // reports one second.
        runMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); screen.stopTime == "00:00:01" }
        assertEquals("00:00:01", screen.stopTime)
    }
}
