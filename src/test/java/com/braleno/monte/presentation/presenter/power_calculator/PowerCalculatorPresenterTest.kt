/*
 * Checks the exact sequence of calls the power calculator presenter makes on its view for the
 * first modification the catalogue returns for 11. Each test starts BackendStandIn and reruns the
 * app's startup initializers, which leave Koin running for GlobalContext.get(). stop() ends both,
 * so the next test can start them afresh.
 */
package com.braleno.monte.presentation.presenter.power_calculator

import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.catalog.CatalogRepositories
import app.dorravan.PowerCalculatorFragmentArgs
import app.mvp.view.ProgressView
import com.peldenia.rschip_network.entity.network.base.Result
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** The power calculator's result for a modification of the v0 catalogue, as the view receives it. */
@RunWith(RobolectricTestRunner::class)
class PowerCalculatorPresenterTest {
    private val backend = BackendStandIn()

    /**
     * Each call becomes one string in calls, so a single list comparison checks values and order
     * together. Floats are printed with Locale.ROOT and one decimal, e.g. 210.9, whatever the
     * machine's locale.
     */
    private class RecordingView : ProgressView {
        val calls = ArrayList<String>()
        override fun setTextHint(text: String, hint: String) { calls += "model $text, $hint" }
        override fun setProgress(stockProgress: Int, withMonteProgress: Int) { calls += "progress $stockProgress $withMonteProgress" }
        override fun startAnimationPowerButtons() { calls += "power bars" }
        override fun setPowerStock(intValue: Int, floatValue: Float) { calls += "power $intValue ${"%.1f".format(Locale.ROOT, floatValue)}" }
        override fun startAnimationTorqueButtons() { calls += "torque bars" }
        override fun setTorqueStock(intValue: Int, floatValue: Float) { calls += "torque $intValue ${"%.1f".format(Locale.ROOT, floatValue)}" }
        override fun startAnimTextHint() { calls += "hints" }
    }

    @Before
    fun start() {
        backend.start()
        // AppInitializer keeps its instance in a private static field. Clearing it makes
        // setupContentProvider run the initializers again, instead of reusing the instance from an
        // earlier test whose Koin stop() has already ended.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braleno.monte.androidx-startup")
    }

    @After
    fun stop() {
        GlobalContext.stopKoin()
        backend.stop()
    }

    @Test
    fun showsStockAndWithMonteValuesStepByStep() {
        val catalog = GlobalContext.get().get<CatalogRepositories>().deprecatedCatalogRepository
        val modification = runBlocking { (catalog.modification(11) as Result.Success).data.results!!.first() }
        val presenter = PowerCalculatorPresenter(PowerCalculatorFragmentArgs(modification, "Audi"))
        val view = RecordingView()

        presenter.attachView(view)
        // Robolectric runs posted main-thread work only when the looper is idled. This loop idles
        // and sleeps until "hints", the last expected call, arrives, or until 10 s pass and the
        // assertion shows what did come.
        val deadline = System.currentTimeMillis() + 10_000
        while ("hints" !in view.calls && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The expected with-Monte values are 1.11 times the stock ones: 190 × 1.11 = 210.9 and 320
        // × 1.11 = 355.2.
        assertEquals(
            listOf(
                "model Audi, 2.0 TFSI 190 hp", "progress 90 90",
                "power bars", "power 190 210.9", "torque bars", "torque 320 355.2", "hints"
            ),
            view.calls
        )
    }
}
