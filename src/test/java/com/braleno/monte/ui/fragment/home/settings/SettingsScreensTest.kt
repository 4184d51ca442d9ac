package com.braleno.monte.ui.fragment.home.settings

import android.app.Activity
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.vehicle.CreateVehicleBody
import com.peldenia.rschip_network.model.data.network.ProfileApi
import com.peldenia.rschip_network.model.repository.auth.ProfileNetworkRepository
import com.peldenia.rschip_network.model.repository.vehicle.VehicleNetworkRepository
import java.io.File
import java.time.Duration
import android.Manifest
import androidx.fragment.app.DialogFragment
import com.peldenia.rschip_ble.BleInteractor
import com.peldenia.rschip_network.entity.network.body.chip.ChipBody
import com.peldenia.rschip_network.model.interactors.chip.ChipInteractor
import coroutines.steps.UserSessionRepository
import mapper.toChip
import org.robolectric.RuntimeEnvironment
import stubs.chip.ChipStandIn
import java.util.Locale
import app.coroutine.SettingsInteractor
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.descendants
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.coroutines.SessionManager
import com.braleno.monte.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peldenia.rschip_network.model.repository.auth.AuthRepository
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
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/** The settings tab's jobs, its graph inside the main graph in a plain activity, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SettingsScreensTest {
    private val backend = BackendStandIn()
    private val email = "driver@mail.example"
    private lateinit var activity: AppCompatActivity
    private lateinit var nav: NavController

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @Before
    fun startApp() {
        backend.start()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braleno.monte.androidx-startup")
        runBlocking {
            koin<AuthRepository>().sendOtp(email)
            koin<SessionManager>().login(email, backend.codeFor(email)!!)
            koin<VehicleNetworkRepository>().createVehicle(CreateVehicleBody("Car", null, 101, "petrol", null, null, null))
            koin<AuthRepository>().sendOtp(email)
            koin<SessionManager>().login(email, backend.codeFor(email)!!)
        }
    }

    @After
    fun stop() {
        GlobalContext.stopKoin()
        backend.stop()
    }

    /** The main graph with the settings tab's graph in it, started at the settings list. */
    private fun openSettings() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = controller.get().apply { setTheme(R.style.Theme_Monte) }
        controller.setup()
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                if (name.contains(".initall.")) Fragment() else super.instantiate(loader, name)
        }
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment })
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, host).commitNow()
        nav = host.navController
        val graph = nav.navInflater.inflate(R.navigation.main_graph)
        graph.addDestination(nav.navInflater.inflate(R.navigation.settings_graph))
        graph.setStartDestination(R.id.settings_graph)
        nav.setGraph(graph, null)
        waitFor("the settings rows") { rows().size > 5 }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun rows(): List<View> = activity.findViewById<RecyclerView>(R.id.recycler_view_2)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }.orEmpty()

    private fun row(text: String): View = rows().first { row ->
        ((row as? ViewGroup)?.descendants ?: sequenceOf(row)).any { it is TextView && it.text.toString() == text }
    }

    private fun backendProfile() = runBlocking { (ProfileNetworkRepository(koin<ProfileApi>()).getProfile() as Result.Success).data }

    private fun sheetState(id: Int) = BottomSheetBehavior.from(activity.findViewById<View>(id)).state

    @Test
    fun rowsLeadToTheirScreensAndSheets() {
        openSettings()
        row("Language and units").performClick()
        idle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(R.id.id))
        row("Monte GT").performClick()
        idle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(R.id.settings))
        for ((text, screen) in listOf("Contact us" to R.id.contactUsFragment, "About" to R.id.aboutFragment, "FAQ" to R.id.settingsFaqFragment)) {
            row(text).performClick()
            waitFor(text) { nav.currentDestination?.id == screen }
            nav.popBackStack()
            waitFor("the list") { rows().size > 5 }
        }
        row("Chat with us").performClick()
        waitFor("the chat sheet") { activity.supportFragmentManager.fragments.any { it.childFragmentManager.fragments.any { it.childFragmentManager.findFragmentByTag("BottomSheetChatWithUs") != null } } }
        (row(email) as ViewGroup).descendants.first { it.hasOnClickListeners() }.performClick()
        waitFor("edit profile") { nav.currentDestination?.id == R.id.editProfileFragment }
    }

    @Test
    fun editProfileSavesNameAndAvatarAndSignsOut() {
        openSettings()
        nav.navigate(R.id.action_settings_to_edit_profile)
        waitFor("the vehicle") { activity.findViewById<TextView>(R.id.vehicle_name)?.text == "Car" }
        val name = activity.findViewById<EditText>(R.id.name_input)
        name.setText("Alex")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("the saved name") { backendProfile().name == "Alex" }

        activity.findViewById<View>(R.id.second_image).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.tv_take_photo).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        val photo = File(activity.cacheDir.listFiles()!!.first { it.name.startsWith("photo_") }.path)
        photo.writeBytes(byteArrayOf(-1, -40, -1, -39))
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitFor("the avatar") { backendProfile().avatar != null }
        waitFor("change") { activity.findViewById<View>(R.id.tv_change).visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.edit_profile_fragment).performClick()
        waitFor("the start screen") { nav.currentDestination?.id == R.id.startScreenFragment }
        assertEquals(false, runBlocking { koin<SessionManager>().hasSession() })
    }

    @Test
    fun languageSheetStoresUnitsAndAppliesTheLanguage() {
        openSettings()
        row("Language and units").performClick()
        activity.findViewById<View>(R.id.speed_section).performClick()
        idle()
        activity.findViewById<RecyclerView>(R.id.rv_speed_distance).getChildAt(1).performClick()
        waitFor("the stored unit") { activity.findViewById<TextView>(R.id.value_three).text == "km/h, km" }
        assertEquals("km/h, km", runBlocking { koin<SettingsInteractor>().loadSettings() }!!.speedUnit)

        activity.findViewById<View>(R.id.language_section).performClick()
        idle()
        activity.findViewById<RecyclerView>(R.id.rv_language).getChildAt(1).performClick()
        waitFor("the locale") { activity.resources.configuration.locales[0] == Locale("zh", "TW") }
        waitFor("the stored language") { runBlocking { koin<SettingsInteractor>().loadSettings() }!!.language!!.title == "Chinese traditional" }
    }

    private fun shown(host: Fragment, tag: String) = host.childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun fineTuningRunsOverTheChipAndMarksTheChip() {
        val chip = ChipStandIn().install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        runBlocking {
            val created = koin<ChipInteractor>().createChip(ChipBody(chip.serialNumber, chip.name, modification = 0, mode = "sppp"))
            koin<UserSessionRepository>().saveChip((created as Result.Success).data.toChip())
            koin<BleInteractor>().setBluetoothDevice(chip.device)
        }
        openSettings()
        row("Monte GT").performClick()
        idle()
        activity.findViewById<View>(R.id.first_text_3).performClick()
        waitFor("the preview") { nav.currentDestination?.id == R.id.fineTuningPreviewFragment }
        idle()
        val preview = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()
        preview.requireView().findViewById<View>(R.id.fine_tuning_preview_fragment_3).performClick()
        assertEquals(4, preview.requireView().findViewById<RecyclerView>(R.id.rv_info).adapter!!.itemCount)
        preview.requireView().findViewById<View>(R.id.id_10).performClick()
        waitFor("the fine tuning sheet") { shown(preview, "BottomSheetFineTuning")?.dialog?.isShowing == true }
        val sheet = shown(preview, "BottomSheetFineTuning")!!
        sheet.requireView().findViewById<View>(R.id.missing_id_5).performClick()
        waitFor("the connection") { "GetFWMode" in chip.received }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        waitFor("the calibration block") { shown(sheet, "BottomSheetCalibrationBlock")?.dialog?.isShowing == true }
        shown(sheet, "BottomSheetCalibrationBlock")!!.requireView().findViewById<View>(R.id.id_4).performClick()
        waitFor("the applied notice") { preview.requireView().findViewById<View>(R.id.fine_tuning_preview_fragment_2).visibility == View.VISIBLE }
        assertEquals(true, chip.fineTune.isNotEmpty())
        waitFor("the chip's new mode") { runBlocking { koin<UserSessionRepository>().getChip()!!.mode } == "sppx" }
    }
}
