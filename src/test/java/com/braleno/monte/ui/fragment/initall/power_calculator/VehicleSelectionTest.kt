/*
 * Walks the vehicle-catalogue selection in Robolectric. Each test opens a bare AppCompatActivity
 * with the main graph started at a chosen destination, picks entries page by page with choose, and
 * checks where navigation lands, what the power calculator shows and which vehicle the session
 * stores. BackendStandIn serves the catalogue. Tests that sign in first take the account path, in
 * pairing mode, where the vehicle is created on the server; the others go through the power
 * calculator. open must run before any helper, since the helpers read the activity, host and nav
 * fields it sets.
 */
package com.braleno.monte.ui.fragment.initall.power_calculator

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.coroutines.SessionManager
import com.braleno.monte.ui.fragment.auth.pairing.choose_car.already_added.AlreadyAddedFragment
import com.braleno.monte.R
import com.braleno.monte.entity.db.profile.Vehicle
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import com.braleno.monte.ui.common.widget.MoreInfoAlert
import com.braleno.monte.ui.fragment.initall.power_calculator.preview.EngineNotFoundFragment
import com.braleno.monte.ui.fragment.initall.power_calculator.preview.SelectVehiclePreviewFragment
import com.braleno.monte.ui.fragment.initall.power_calculator.select.SelectVehicleFragment
import com.braleno.monte.ui.fragment.initall.start_screen.StartScreenFragment
import com.peldenia.rschip_network.model.repository.auth.AuthRepository
import coroutines.steps.UserSessionRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selectadapter.VehicleDetailsAdapter
import stubs.backend.BackendStandIn
import vehicle.VehicleViewHolder

/** Choosing a vehicle from the catalogue, in a plain activity hosting the main graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class VehicleSelectionTest {
    /**
     * A fresh server per test method, since JUnit 4 creates a new instance for each.
     */
    private val backend = BackendStandIn()
    private lateinit var activity: AppCompatActivity
    private lateinit var nav: NavController
    private lateinit var host: NavHostFragment

    @Before
    fun startApp() {
        backend.start()
        // Clears AppInitializer's cached singleton so the provider created next runs the
        // initializers again for this test.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braleno.monte.androidx-startup")
    }

    @After
    fun stop() {
        // Koin stops before the server, so nothing resolved afterwards can reach a stopped backend
        // through it.
        GlobalContext.stopKoin()
        backend.stop()
    }

    /**
     * Can be called more than once in a test; each call rebinds activity, host and nav to the
     * newest activity.
     */
    private fun open(start: Int) {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = controller.get().apply { setTheme(R.style.Theme_Monte) }
        controller.setup()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment })
        host = NavHostFragment()
        // The primary navigation fragment, as activity_main's defaultNavHost makes it: system back pops its stack.
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        // The start destination is replaced by [start], so a test can begin at the start screen or
        // directly at the selection.
        nav.setGraph(nav.navInflater.inflate(R.navigation.main_graph).apply { setStartDestination(start) }, null)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Limited to 10 s. idle() runs only the tasks already due without moving the looper's clock,
     * and the 20 ms sleep lets background loads finish between checks.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * Null until the graph has a current screen.
     */
    private fun screen() = host.childFragmentManager.primaryNavigationFragment
    /**
     * Throws ClassCastException when the current screen is not the selection.
     */
    private fun selection() = screen() as SelectVehicleFragment

    private fun choose(name: String, beforeNext: () -> Unit = {}) = selection().choose(name, beforeNext)

    /**
     * Throws NullPointerException if the current layout has no view with [id].
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Centres the row named [name] and presses next, checking first that it is the row shown in the list's middle. */
    private fun chooseCentred(name: String) = choose(name) {
        // The list on the pager's current page, taken from the adapter's fragment for that page.
        val pager = selection().binding!!.pager
        val list = (pager.adapter as VehicleDetailsAdapter).fragments[pager.currentItem]!!.binding!!.rvSelect
        // The row under the list's centre point, so the choice checked is the one the list shows
        // in its middle.
        val row = list.getChildViewHolder(list.findChildViewUnder(list.width / 2f, list.height / 2f)!!) as VehicleViewHolder
        // startsWith allows the row title to carry more text after the name.
        assertTrue(row.binding.tvTitle.text.startsWith(name))
    }

    private fun back() {
        // Dispatches back through the activity's dispatcher, which reaches the primary navigation
        // fragment just as a device back key would.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** From the start screen through the power calculator's preview to its selection. */
    private fun openThePowerCalculatorsSelection() {
        open(R.id.startScreenFragment)
        (screen() as StartScreenFragment).binding!!.secondButton.performClick()
        waitFor("the preview") { screen() is SelectVehiclePreviewFragment }
        activity.findViewById<View>(R.id.id_9).performClick()
        waitFor("the selection") { screen() is SelectVehicleFragment }
    }

    private fun signIn(email: String) = runBlocking {
        // The code is read right after sendOtp, since BackendStandIn keeps it only until the login
        // uses it.
        GlobalContext.get().get<AuthRepository>().sendOtp(email)
        GlobalContext.get().get<SessionManager>().login(email, backend.codeFor(email)!!)
    }

    @Test
    fun powerCalculatorFromThePreviewThroughTheV0Catalogue() {
        openThePowerCalculatorsSelection()
        choose("Audi")
        // Cancel goes back a step.
        val pager = selection().binding!!.pager
        (pager.adapter as VehicleDetailsAdapter).fragments[1]!!.binding!!.cancelButton.performClick()
        idle()
        // The pager is back on the first page.
        assertEquals(0, pager.currentItem)
        choose("Audi")
        choose("Q5")
        choose("3.0 TDI")
        waitFor("the result") { screen() is PowerCalculatorFragment }
        waitFor("the hints") { activity.findViewById<View>(R.id.power_calculator_fragment_7).isVisible }
        // The title joins make, engine and power.
        assertEquals("Audi 3.0 TDI 286 hp", text(R.id.power_calculator_fragment_9))
        // 286 hp and 620 Nm, 11 % more with Monte.
        assertEquals("Stock: 286", text(R.id.btn_power_stock))
        // Worked numbers: 286 × 1.11 = 317.46, shown as 317, and 620 × 1.11 = 688.2, shown as 688.
        assertEquals("With Monte: 317", text(R.id.btn_power_with_monte))
        assertEquals("Stock: 620", text(R.id.power_calculator_fragment_2))
        assertEquals("With Monte: 688", text(R.id.power_calculator_fragment_3))
        // Each pair sits under its own row's label: power, then torque.
        val tops = listOf(R.id.third_button, R.id.btn_power_stock, R.id.btn_power_with_monte, R.id.power_calculator_fragment,
            R.id.power_calculator_fragment_2, R.id.power_calculator_fragment_3).map { activity.findViewById<View>(it).top }
        // Sorting with duplicates removed gives back the same list only if the tops rise strictly
        // in the listed order. No two views may share a line, and each pair sits below its own
        // label.
        assertEquals(tops.sorted().distinct(), tops)

        activity.findViewById<View>(R.id.btn_torque_switch).performClick()
        // The torque switch starts a view intent for the shop link.
        assertEquals("https://shop.example/", shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.id_8).performClick()
        val result = screen() as PowerCalculatorFragment
        // Runs the container's pre-draw listeners on demand, so what they set up happens before
        // the child fragments are checked.
        result.binding!!.clContainer.viewTreeObserver.dispatchOnPreDraw()
        idle()
        // The alert must be the result screen's only child fragment, and its button removes it.
        val alert = result.childFragmentManager.fragments.single() as MoreInfoAlert
        alert._binding!!.button.performClick()
        idle()
        assertTrue(result.childFragmentManager.fragments.isEmpty())
        // Another vehicle: the selection starts again.
        activity.findViewById<View>(R.id.edit_view).performClick()
        waitFor("the selection again") { screen() is SelectVehicleFragment }
        choose("BMW")
    }

    @Test
    fun accountFlowCreatesTheVehicleOfTheV1CatalogueAndOpensIt() {
        signIn("driver@mail.example")
        // A signed-in user without a vehicle: from the start, the pairing flow's first screen sends them to the selection.
        open(R.id.startScreenFragment)
        waitFor("the selection") { screen() is SelectVehicleFragment }
        // Reaching the selection from the start screen while signed in puts it in pairing mode,
        // with the stage view shown.
        assertEquals(SelectionMode.PAIR_CHIP, selection().viewModel.value.mode)
        assertTrue(selection().binding!!.stageView.isVisible)
        choose("Audi")
        choose("A4")
        // System back goes back a step.
        back()
        // Worked trace: Audi moves the pager from page 0 to 1, A4 from 1 to 2, and back returns to
        // page 1.
        assertEquals(1, selection().binding!!.pager.currentItem)
        choose("A4")
        choose("2019")
        choose("2.0 TFSI")
        waitFor("the vehicle's screen") { nav.currentDestination?.id == R.id.alreadyAddedFragment }
        // The vehicle handed to the next screen as its argument must equal the one stored in the
        // session.
        val vehicle = nav.currentBackStackEntry!!.arguments!!.getParcelable<Vehicle>("vehicle")!!
        assertEquals(vehicle, runBlocking { GlobalContext.get().get<UserSessionRepository>().getVehicle() })
        assertEquals("2.0 TFSI 245 hp", vehicle.name)
        // The year comes through as the integer 2019, not text.
        assertEquals(listOf("Audi", "A4", 2019, "2.0 TFSI"), vehicle.modification!!.run { listOf(make, model, year, engine) })
        waitFor("its details") { (screen() as? AlreadyAddedFragment)?.binding?.textName?.text == "2.0 TFSI 245 hp" }
    }

    @Test
    fun powerCalculatorTakesTheCentredLastAndFirstRowsAndBackOnTheResultGoesBackAStep() {
        openThePowerCalculatorsSelection()
        // Each step takes the row centred in its list; the last, 2.0 TDI, leads to the result.
        for (name in listOf("Volkswagen", "Golf", "2.0 TDI")) chooseCentred(name)
        waitFor("the result") { screen() is PowerCalculatorFragment }
        assertEquals("Volkswagen 2.0 TDI 150 hp", text(R.id.power_calculator_fragment_9))
        back()
        // Back on the result returns to the selection and does not close the activity.
        assertTrue(screen() is SelectVehicleFragment && !activity.isFinishing)
    }

    @Test
    fun signedInSelectionCreatesTheCentredVehicleAndBackLeavesIt() {
        signIn("driver@mail.example")
        open(R.id.startScreenFragment)
        waitFor("the selection") { screen() is SelectVehicleFragment }
        for (name in listOf("Volkswagen", "Golf", "2017", "2.0 TDI")) chooseCentred(name)
        waitFor("the vehicle's screen") { nav.currentDestination?.id == R.id.alreadyAddedFragment }
        val vehicle = runBlocking { GlobalContext.get().get<UserSessionRepository>().getVehicle() }!!
        assertEquals(listOf("Volkswagen", "Golf", 2017, "2.0 TDI"), vehicle.modification!!.run { listOf(make, model, year, engine) })
        // Back from the vehicle's screen opens the selection, and back from there leaves it for the start screen.
        back()
        waitFor("the selection again") { screen() is SelectVehicleFragment }
        back()
        assertTrue(screen() is StartScreenFragment)
    }

    @Test
    fun anEmptyOrFailedListShowsEngineNotFoundAndLeadsBack() {
        // Starting directly at the selection skips the preview.
        open(R.id.selectVehicleFragment)
        choose("Volkswagen")
        choose("Polo")
        waitFor("engine not found") { screen() is EngineNotFoundFragment }
        // The title names the make and model whose engine list gave nothing.
        assertEquals("Volkswagen Polo", text(R.id.engine_not_found_fragment_10))
        assertTrue(activity.findViewById<View>(R.id.engine_not_found_fragment_5).isVisible)
        // id_2 leads back to the selection, where choosing BMW must leave the pager on page 1.
        activity.findViewById<View>(R.id.id_2).performClick()
        waitFor("the way back") { screen() is SelectVehicleFragment }
        choose("BMW")
        assertEquals(1, selection().binding!!.pager.currentItem)

        // A step that can't load (no connection) ends the same way.
        open(R.id.selectVehicleFragment)
        // The server is stopped before the step after BMW loads, so that load fails.
        choose("BMW") { backend.stop() }
        waitFor("engine not found after a failed load") { screen() is EngineNotFoundFragment }
        // Worked case: only the make was chosen, so the title is "BMW" followed by a space and an
        // empty model.
        assertEquals("BMW ", text(R.id.engine_not_found_fragment_10))
    }
}
