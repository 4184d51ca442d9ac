/*
 * Drives the settings tab's screens in Robolectric. Each test builds a bare AppCompatActivity,
 * hosts the main navigation graph with the settings graph nested in it, and clicks through rows,
 * dialogs and bottom sheets. It then checks navigation destinations, started intents, and what the
 * Koin-resolved repositories and the BackendStandIn server hold. Setup signs in through the app's
 * own repository calls against BackendStandIn, so each test begins with a session and a vehicle
 * named "Car". The helpers all read the shared `activity` and `nav` fields, so openSettings or
 * newActivity must run before any lookup. waitFor, goesTo and idle advance the main looper so that
 * posted navigation and coroutine work can land.
 */
package com.braleno.monte.ui.fragment.home.settings

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.bluetooth.*
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.*
import android.view.inputmethod.EditorInfo
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.descendants
import androidx.core.view.isVisible
import androidx.fragment.app.*
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.*
import app.coroutine.SettingsInteractor
import app.coroutines.SessionManager
import com.braleno.monte.R
import com.braleno.monte.ui.common.dialogs.*
import com.peldenia.rschip_ble.BleInteractor
import app.view.calibration.CalibrationView
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.firstOrNull
import com.peldenia.rschip_ble.bluetooth.events.EventBluetoothStatusReceived
import com.peldenia.rschip_ble.event_bus.EventBus
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.chip.ChipBody
import com.peldenia.rschip_network.entity.network.body.vehicle.CreateVehicleBody
import com.peldenia.rschip_network.model.interactors.chip.ChipInteractor
import com.peldenia.rschip_network.model.repository.auth.*
import com.peldenia.rschip_network.model.repository.vehicle.VehicleNetworkRepository
import coroutines.steps.UserSessionRepository
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import mapper.toChip
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import quavimex.*
import stubs.backend.BackendStandIn
import stubs.chip.ChipStandIn

/** The settings tab's jobs: its graph in the main graph in a plain activity, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SettingsScreensTest {
    /**
     * JUnit 4 creates a new test-class instance for each test method, so each test gets a fresh
     * server with empty in-memory state.
     */
    private val backend = BackendStandIn()
    private val email = "driver@mail.example"
    /**
     * Set by newActivity and openSettings; any helper that reads these before those calls throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var nav: NavController
    /**
     * Every controller built here is kept, including one per showOverAFragment call, so stop() can
     * tear all of them down. recreate() returns the same controller, so it stays listed.
     */
    private val activities = mutableListOf<ActivityController<AppCompatActivity>>()

    /**
     * Resolves T from the global Koin context by its reified type, so each call site only names
     * the type it needs.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @Before
    fun signInWithVehicle() = runBlocking {
        backend.start()
        // Nulls AppInitializer's cached singleton through reflection. Without this, the provider
        // on the next line would reuse the previous test's instance instead of running the
        // initializers again.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Creating InitializationProvider under this authority runs the androidx.startup
        // initializers it discovers for the current application.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braleno.monte.androidx-startup")
        // Granted up front so that code reaching the Bluetooth adapter is not stopped by a runtime
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // Two rounds: the first gives createVehicle a token, and the second signs in again so the
        // profile returned at login already lists that vehicle.
        repeat(2) {
            koin<AuthRepository>().sendOtp(email)
            // The code must be read after sendOtp, and the backend drops it once it is used. This
            // is why each round sends its own.
            koin<SessionManager>().login(email, backend.codeFor(email)!!)
            // Only in the first round, so exactly one vehicle exists. Its name "Car" is what the
            // edit-profile test waits for in vehicle_name.
            if (it == 0) koin<VehicleNetworkRepository>().createVehicle(CreateVehicleBody("Car", null, 101, "petrol", null, null, null))
        }
    }

    @After
    fun stop() {
        // Finished screens end their presenters' jobs, which would follow the next test's chip.
        activities.forEach { it.get().finish(); it.pause().stop().destroy() }
        // Stopped only after the activities are destroyed, so their teardown can still resolve
        // dependencies.
        GlobalContext.stopKoin()
        // Shuts the server down and clears the monte.backend.url property that start() set.
        backend.stop()
    }

    private fun newActivity() {
        // The theme is set before setup(), which runs onCreate, so every view inflated later sees
        // the app's theme attributes.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = controller.get().apply { setTheme(R.style.Theme_Monte) }
        controller.setup()
        activities += controller
    }

    /** The main graph with the settings graph in it, started at the settings list; the start screen stood in. */
    private fun openSettings() {
        newActivity()
        // Any fragment whose class name contains ".initall." is replaced by an empty Fragment, so
        // screens such as the start screen open without their own logic. All others are
        // instantiated normally. The factory is set before the NavHostFragment is added, because
        // the host's child manager falls back to its parent's factory.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                if (name.contains(".initall.")) Fragment() else super.instantiate(loader, name)
        }
        // A lone FrameLayout carrying nav_host_fragment is the whole content, so the graph runs
        // without the app's own main layout.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment })
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so host.navController is usable on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, host).commitNow()
        nav = host.navController
        // The settings graph is inflated separately, nested into the main graph and made the start
        // destination. Settings screens and main-graph destinations such as startScreenFragment
        // then both resolve from one controller.
        val graph = nav.navInflater.inflate(R.navigation.main_graph)
        graph.addDestination(nav.navInflater.inflate(R.navigation.settings_graph))
        graph.setStartDestination(R.id.settings_graph)
        nav.setGraph(graph, null)
        // The list fills asynchronously; more than five attached rows means it has loaded.
        waitFor("the rows") { rows().size > 5 }
    }

    /**
     * Polls until the controller's current destination matches, then idles once more so the new
     * screen's pending main-thread work also runs.
     */
    private fun goesTo(destination: Int) = waitFor("destination $destination") { nav.currentDestination?.id == destination }.also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Gives up after 30 s of wall-clock time, throwing IllegalStateException with [what] in the
     * message.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            // Each pass moves the looper's clock 10 ms, which runs delayed posts. The real sleep
            // lets background threads, such as requests to the server, make progress between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Only the rows the RecyclerView currently has attached, not its whole adapter. The result is
     * empty while the list is not yet in the layout.
     */
    private fun rows() = activity.findViewById<RecyclerView>(R.id.recycler_view_2)?.children().orEmpty()

    private fun ViewGroup.children() = (0 until childCount).map { getChildAt(it) }

    /**
     * Matches a row whose own TextView, or any TextView inside it, has exactly [text]. It throws
     * NoSuchElementException when no attached row matches.
     */
    private fun row(text: String): View = rows().first { row ->
        ((row as? ViewGroup)?.descendants ?: sequenceOf(row)).any { it is TextView && it.text.toString() == text }
    }

    /**
     * The nav host's primary navigation fragment is the screen of the current destination.
     */
    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    private fun <T : View> v(id: Int): T = activity.findViewById(id)

    /**
     * Null when nothing is added under [tag]; a fragment of another type under that tag makes the
     * cast throw.
     */
    private fun shown(host: Fragment, tag: String) = host.childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Asserts the stored settings are non-null; the test fails with an NPE otherwise.
     */
    private fun settings() = runBlocking { koin<SettingsInteractor>().loadSettings()!! }

    /**
     * Fetched from the server on every call, so waitFor sees saved changes as they arrive. A
     * failed request makes the cast to Result.Success throw.
     */
    private fun backendProfile() = runBlocking { (ProfileNetworkRepository(koin()).getProfile() as Result.Success).data }

    @Test
    fun rowsLeadToTheirScreensAndHelpMailsDialsAndChats() {
        openSettings()
        // Each row opens its destination; popping back rebuilds the list, so the test waits for
        // the rows again before the next lookup.
        row("FAQ").performClick()
        goesTo(R.id.settingsFaqFragment)
        nav.popBackStack()
        waitFor("the list") { rows().size > 5 }
        row("About").performClick()
        goesTo(R.id.aboutFragment)
        (screen().v<Toolbar>(R.id.toolbar).getChildAt(1)).performClick()
        goesTo(R.id.settingsFragment)

        row("Contact us").performClick()
        goesTo(R.id.contactUsFragment)
        val mail = screen().v<TextView>(R.id.first_text).text as Spanned
        // The contact text must carry exactly one URLSpan, and it has to be this mailto link.
        assertEquals("mailto:support@vendor.example", mail.getSpans(0, mail.length, URLSpan::class.java).single().url)
        screen().v<View>(R.id.button).performClick()
        // The call button fires a dial intent with the support number, compared with action and
        // data together as one pair.
        assertEquals(Intent.ACTION_DIAL to "tel:+1 555 010 0000", started().let { it.action to it.data.toString() })
        nav.popBackStack()
        waitFor("the list") { rows().size > 5 }

        row("Chat with us").performClick()
        // "Chat with us" opens a dialog rather than a destination; idling lets it show before
        // getLatestDialog picks it up.
        idle()
        val chat = ShadowDialog.getLatestDialog()
        chat.findViewById<View>(R.id.second_text).performClick()
        assertEquals(Intent.ACTION_DIAL, started().action)
        chat.findViewById<View>(R.id.missing_id_2).performClick()
        // The other chat entry starts an intent whose data host is wa.me.
        assertEquals("wa.me", started().data!!.host)
    }

    @Test
    fun withoutADialerAppTheCallButtonsDoNothing() {
        // With strict checking, Robolectric's startActivity throws ActivityNotFoundException when
        // no activity resolves the intent, as a device without a dialer would.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        openSettings()
        row("Contact us").performClick()
        goesTo(R.id.contactUsFragment)
        screen().v<View>(R.id.button).performClick()
        nav.popBackStack()
        waitFor("the list") { rows().size > 5 }
        row("Chat with us").performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.second_text).performClick()
        // Neither call button may have started anything, and neither may have crashed the test.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun editProfileSavesNameAndAvatarAndSignsOut() {
        openSettings()
        (row(email) as ViewGroup).descendants.first { it.hasOnClickListeners() }.performClick()
        // The profile screen shows the vehicle created in setup once it has loaded.
        waitFor("the vehicle") { activity.findViewById<TextView>(R.id.vehicle_name)?.text == "Car" }
        val name = v<EditText>(R.id.name_input)
        name.setText("Alex")
        // Pressing Done on the keyboard is what saves the name; the next line polls the server
        // until it holds it.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("the saved name") { backendProfile().name == "Alex" }

        v<View>(R.id.second_image).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_take_photo).performClick()
        // The camera is launched for a result; its intent is captured here so the result can be
        // returned to the same request.
        val camera = shadowOf(activity).nextStartedActivityForResult
        // Writes a few bytes into the file the app created for the camera's output, found as the
        // first cache file named photo_.
        activity.cacheDir.listFiles()!!.first { it.name.startsWith("photo_") }.writeBytes(byteArrayOf(-1, -40, -1, -39))
        // RESULT_OK with no data: the app reads the photo from that file and uploads it, after
        // which the server's profile holds an avatar id.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitFor("the avatar") { backendProfile().avatar != null }
        waitFor("change") { v<View>(R.id.tv_change).visibility == View.VISIBLE }

        v<View>(R.id.edit_profile_fragment).performClick()
        // This view signs the user out and leads to the start screen, after which no session may
        // remain.
        goesTo(R.id.startScreenFragment)
        assertEquals(false, runBlocking { koin<SessionManager>().hasSession() })
    }

    @Test
    fun languageSheetStoresUnitsAndAppliesTheLanguage() {
        openSettings()
        // The unit stored before any change, which the sheet then switches.
        assertEquals("mi/h, miles", settings().speedUnit)
        row("Language and units").performClick()
        v<View>(R.id.speed_section).performClick()
        idle()
        // The second entry of the unit list; the sheet's value text and the stored settings must
        // both show it afterwards.
        v<RecyclerView>(R.id.rv_speed_distance).getChildAt(1).performClick()
        waitFor("the stored unit") { v<TextView>(R.id.value_three).text == "km/h, km" }
        assertEquals("km/h, km", settings().speedUnit)

        v<View>(R.id.language_section).performClick()
        idle()
        v<RecyclerView>(R.id.rv_language).getChildAt(1).performClick()
        // The second language is applied at once to the activity's configuration, before the
        // stored value is checked.
        waitFor("the locale") { activity.resources.configuration.locales[0] == Locale("zh", "TW") }
        waitFor("the stored language") { settings().language!!.title == "Chinese traditional" }
    }

    /**
     * Creates the chip on the server, saves the returned record as the session's chip, then hands
     * the BLE interactor the device. Mode "sppp" is what the fine-tuning test later sees change.
     */
    private fun storeChip(serial: String, device: BluetoothDevice) = runBlocking {
        val created = koin<ChipInteractor>().createChip(ChipBody(serial, "monte GT", modification = 0, mode = "sppp"))
        koin<UserSessionRepository>().saveChip((created as Result.Success).data.toChip())
        koin<BleInteractor>().setBluetoothDevice(device)
    }

    /**
     * Waits for the preview, opens the fine-tuning sheet and runs [beforeApplying] on it before
     * pressing apply. It returns both fragments so later steps can look inside each.
     */
    private fun applyFineTuning(beforeApplying: (DialogFragment) -> Unit = {}): Pair<Fragment, DialogFragment> {
        goesTo(R.id.fineTuningPreviewFragment)
        val preview = screen()
        preview.v<View>(R.id.id_10).performClick()
        // Waits until the sheet's dialog is showing, not just added, so its views exist.
        waitFor("the fine tuning sheet") { shown(preview, "BottomSheetFineTuning")?.dialog?.isShowing == true }
        val sheet = shown(preview, "BottomSheetFineTuning")!!
        beforeApplying(sheet)
        sheet.v<View>(R.id.missing_id_5).performClick()
        return preview to sheet
    }

    @Test
    fun fineTuningRunsOverTheChipThenTheSheetDisconnectsIt() {
        // A serial number of its own, so that storing it changes the chip's store.
        val chip = ChipStandIn(serialNumber = "MGT000456").install()
        storeChip(chip.serialNumber, chip.device)
        openSettings()
        row("Monte GT").performClick()
        idle()
        v<View>(R.id.first_text_3).performClick()
        goesTo(R.id.fineTuningPreviewFragment)
        screen().v<View>(R.id.fine_tuning_preview_fragment_3).performClick()
        // The preview's info list must hold four items.
        assertEquals(4, screen().v<RecyclerView>(R.id.rv_info).adapter!!.itemCount)
        // What the sheet's presenter tells its views, from here on.
        val told = mutableListOf<Pair<String, Any?>>()
        // A dynamic proxy implementing CalibrationView. hashCode and equals get identity answers
        // so the presenter can hold and compare it. Every other call returns null and records the
        // method's name with its third argument, or null when there are fewer than three.
        val recorder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CalibrationView::class.java)) { proxy, method, args ->
            when (method.name) { "hashCode" -> System.identityHashCode(proxy); "equals" -> proxy === args[0]; else -> null.also { told += method.name to args?.getOrNull(2) } }
        } as CalibrationView
        // A new run (the chip's store outlives a test). When the chip is applied 1.3 s later,
        // storing its serial number makes the progress carry on from the run's begin, not restart.
        runBlocking { koin<BleInteractor>().dropChipData() }
        val (preview, sheet) = applyFineTuning { sheet ->
            waitFor("the run's start") { sheet.v<View>(R.id.iv_car_success).isVisible }
            (sheet as BottomSheetFineTuning).requirePresenter().attachView(recorder)
            told.clear()
            // A real 1.3 s pass between the run's start and pressing apply, which the progress
            // check below relies on.
            Thread.sleep(1_300)
        }
        // The chip has received GetFWMode, which shows the app connected to it.
        waitFor("the connection") { "GetFWMode" in chip.received }
        waitFor("the stored serial number") { runBlocking { koin<BleInteractor>().getSerialNumber().firstOrNull() } == chip.serialNumber }
        val progress = listOf("onAnimationComplete", "startAnimation")
        waitFor("the progress") { told.any { it.first in progress } }
        // Its window (1.2 s, or 12 s just after a calibration) has ended, or 1.3 s of it are gone.
        val (name, elapsed) = told.first { it.first in progress }
        // Worked case: the run began at least 1,300 ms before apply, so a startAnimation that
        // carries on must report 1,300 or more as elapsed. A restart would report less.
        assertTrue(name == "onAnimationComplete" || elapsed as Long >= 1_300)
        // The block follows the chip's answers after a wait of the app's; time runs on in larger steps here.
        waitFor("the calibration block") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shown(sheet, "BottomSheetCalibrationBlock")?.dialog?.isShowing == true
        }
        // Confirming the calibration block lets the preview show the applied notice.
        shown(sheet, "BottomSheetCalibrationBlock")!!.v<View>(R.id.id_4).performClick()
        waitFor("the applied notice") { preview.v<View>(R.id.fine_tuning_preview_fragment_2).visibility == View.VISIBLE }
        assertEquals(true, chip.fineTune.isNotEmpty())
        // Applying changed the session chip's mode from "sppp", set in storeChip, to "sppx".
        waitFor("the chip's new mode") { runBlocking { koin<UserSessionRepository>().getChip()!!.mode } == "sppx" }

        nav.popBackStack()
        goesTo(R.id.settingsFragment)
        row("Monte GT").performClick()
        idle()
        // This entry disconnects the chip, which leads to the start screen and leaves no chip in
        // the session.
        v<View>(R.id.second_text_4).performClick()
        goesTo(R.id.startScreenFragment)
        assertEquals(null, runBlocking { koin<UserSessionRepository>().getChip() })
    }

    @Test
    fun fineTuningRetriesAnUnreachableChipThenShowsTheTutorial() {
        // The adapter is on, but no chip answers at this address, so every connection attempt
        // fails.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        storeChip("MGT000999", BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:99"))
        openSettings()
        // Enters the fine-tuning flow through this action instead of the settings rows.
        nav.navigate(R.id.action_tuning_fragment_to_receipt)
        val sheet = applyFineTuning().second as BottomSheetFineTuning
        // Each attempt gives up after 30 s; the sixth error in a row shows the tutorial.
        waitFor("the tutorial") {
            // Each pass gives background threads 100 ms, then moves the looper 31 s, which is past
            // one attempt's 30 s timeout. Each pass can therefore end one attempt until the
            // tutorial shows.
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
            shown(sheet, "BottomSheetTutorial")?.dialog?.isShowing == true
        }
        // Once the tutorial is shown, the sheet's error count must be back at zero.
        assertEquals(0, sheet.connectionErrorCount)
    }

    /** Shows [dialog] over a plain fragment that notes the results handed to it. */
    private fun <T : DialogFragment> showOverAFragment(dialog: T, results: MutableList<String> = mutableListOf()): T {
        // A new activity per call, so earlier dialogs stay in their own activities, while
        // [results] can collect across calls.
        newActivity()
        val parent = Fragment()
        // A headless parent added by tag only; the dialog is shown on its child manager.
        activity.supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()
        for (key in listOf("CalibrationSuccess", "GOT_IT_PRESSED", "TO_GUIDE_PRESSED")) {
            // Each arriving key is appended, so the list's order is the order in which results
            // came.
            parent.setFragmentResultListener(key) { got, _ -> results += got }
        }
        dialog.show(parent.childFragmentManager, "dialog")
        idle()
        return dialog
    }

    @Test
    fun calibrationBlockConfirmsOrFollowsTheChipsStatus() {
        val results = mutableListOf<String>()
        val block = showOverAFragment(BottomSheetCalibrationBlock(), results)
        block.v<View>(R.id.id_4).performClick()
        idle()
        // One CalibrationSuccess result, and the block removes itself after the click.
        assertEquals(listOf("CalibrationSuccess") to false, results to block.isAdded)

        val completed = showOverAFragment(BottomSheetCalibrationBlock(), results)
        // A Bluetooth status event of 1 on the bus completes the block: its value reaches 100 and
        // it closes without a click.
        EventBus.post(EventBluetoothStatusReceived(1))
        waitFor("the completed block") { !completed.isAdded }
        assertEquals(100f, completed.currentValue)
    }

    @Test
    fun tutorialButtonsAnswerTheScreenBelow() {
        val results = mutableListOf<String>()
        showOverAFragment(BottomSheetTutorial(), results).v<View>(R.id.btnGotIt).performClick()
        showOverAFragment(BottomSheetTutorial(), results).v<View>(R.id.btnToGuide).performClick()
        idle()
        // Got it and To guide each send their own key, in click order.
        assertEquals(listOf("GOT_IT_PRESSED", "TO_GUIDE_PRESSED"), results)
    }

    @Test
    fun newsSheetOpensItsLinkAndSharesItsDownload() {
        val link = "https://vendor.example/files/guide.pdf"
        // Two sheets for the same item that differ only in its type, which decides whether a link
        // or an action button is wired.
        fun news(type: TypeNews) = BottomSheetNews(Quavimex("Title", "1 May", null, type, false,
            QuavimexContent(arrayListOf<Any>(), arrayListOf<Any>(), "Text", listOf(R.drawable.ic_edit_avatar), "Get it", link, null, null)))
        showOverAFragment(news(TypeNews.PERFORMANCES)).v<View>(R.id.link).performClick()
        assertEquals(Intent.ACTION_VIEW to link, started().let { it.action to it.data.toString() })

        showOverAFragment(news(TypeNews.ACTION)).v<View>(R.id.action_button).performClick()
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does; the
        // shared text is the link.
        val share = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to link, share.action to share.getStringExtra(Intent.EXTRA_TEXT))
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // The action button also queues the link as the download manager's first request.
        assertEquals(link, shadowOf(downloads.getRequest(0)).uri.toString())

        // Rotated, the sheet is recreated without its item and closes.
        activity = activities.last().recreate().get()
        idle()
        // After recreation the parent has no child fragments left: the sheet came back without its
        // item and dismissed itself.
        assertEquals(emptyList<Fragment>(), activity.supportFragmentManager.findFragmentByTag("parent")!!.childFragmentManager.fragments)
    }
}
