/*
 * Calls network interactors, repositories and APIs resolved from the app's Koin graph against
 * BackendStandIn over HTTP, checking a success and usually an error status for each. signIn starts
 * the server, reruns androidx startup so Koin is built for this test's Application, and signs in
 * by e-mail code, so later calls carry a session. stop stops Koin and the server afterwards.
 * data() turns every expected success into its value and fails the test on anything else.
 */
package com.peldenia.rschip_network

import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.coroutines.SessionManager
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.chip.ChipBody
import com.peldenia.rschip_network.entity.network.body.profile.ProfileBody
import com.peldenia.rschip_network.entity.network.body.support.SupportBody
import com.peldenia.rschip_network.entity.network.body.support.SupportModificationBody
import com.peldenia.rschip_network.entity.network.body.vehicle.ConnectVehicleWithChipBody
import com.peldenia.rschip_network.entity.network.body.vehicle.CreateVehicleBody
import com.peldenia.rschip_network.entity.network.body.website.EmailBody
import com.peldenia.rschip_network.entity.network.body.website.OrderBody
import com.peldenia.rschip_network.entity.network.body.website.Product
import com.peldenia.rschip_network.entity.network.body.website.PromoBody
import com.peldenia.rschip_network.entity.network.body.website.Vehicle
import com.peldenia.rschip_network.model.data.network.ProfileApi
import com.peldenia.rschip_network.model.interactors.chip.ChipInteractor
import com.peldenia.rschip_network.model.interactors.media.MediaInteractor
import com.peldenia.rschip_network.model.interactors.support.SupportInteractor
import com.peldenia.rschip_network.model.interactors.website.WebSiteInteractor
import com.peldenia.rschip_network.model.repository.auth.AuthRepository
import com.peldenia.rschip_network.model.repository.chip.ChipNetworkRepository
import com.peldenia.rschip_network.model.repository.vehicle.VehicleNetworkRepository
import coroutines.steps.ProfileRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The backend calls no screen makes yet, through the app's Koin graph against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendCallsTest {
    private val backend = BackendStandIn()
    private val email = "driver@mail.example"

    /**
     * The reified type lets koin<T>() resolve T from the global Koin context; this works only once
     * signIn has run startup.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Any Result other than Success throws an AssertionError whose message shows the result, so
     * the server's error appears in the failure.
     */
    private fun <T> Result<T>.data(): T = (this as? Result.Success)?.data ?: throw AssertionError("not a success: $this")

    @Before
    fun signIn() = runBlocking {
        backend.start()
        // AppInitializer keeps its instance (bound to an earlier test's Application) for the sandbox's
        // life; a fresh process has none, so the provider then starts the graph anew.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braleno.monte.androidx-startup")
        // sendOtp makes the backend store a four-digit code under the trimmed, lower-cased
        // address. codeFor reads that code and login spends it, since the backend's auth removes a
        // code once it is used.
        koin<AuthRepository>().sendOtp(email).data()
        koin<SessionManager>().login(email, backend.codeFor(email)!!).data()
        // Makes the function return Unit, as JUnit runs only void methods; the tests likewise end
        // on an assertion that returns Unit.
        Unit
    }

    @After
    fun stop() {
        GlobalContext.stopKoin()
        backend.stop()
    }

    @Test
    fun webSite() = runBlocking {
        val shop = koin<WebSiteInteractor>()
        // One product per page from offset 1 gives the second of the two products. previous points
        // to offset max(0, 1 − 1) = 0, and next is null because 1 + 1 is not below 2.
        val page = shop.listOfProducts(1, 1).data()
        assertEquals(2L, page.count)
        assertEquals("chip-gt-pro", page.results!!.single().id)
        assertTrue(page.previous!!.contains("offset=0"))

        shop.emailSubscribe(EmailBody("news@mail.example")).data()
        assertEquals(400, (shop.emailSubscribe(EmailBody("no-address")) as Result.Failure).error.statusCode)

        // The backend trims and upper-cases the code before looking it up, so the lower-case
        // "welcome20" matches. An unknown code makes price throw 404.
        val promo = shop.promoCode(PromoBody("welcome20")).data().products!!
        assertEquals("159.20", promo.first { it.product == "chip-gt" }.priceWithDiscount)
        assertEquals(404, (shop.promoCode(PromoBody("NONE")) as Result.Failure).error.statusCode)

        val order = OrderBody(
            email, "Ann", "Lee", "Main St 1", "", "DE", "10115", "+49 30 1", "", Vehicle("Audi", "A4", "2.0 TDI", 2016),
            listOf(Product("chip-gt", 2), Product("chip-gt-pro", 1)), "SPRING10"
        )
        // The total is the sum of quantity × the price after the SPRING10 discount, formatted to
        // two places. It is filed under the signed-in user's lower-cased address, which ordersOf
        // reads.
        val placed = shop.createOrder(order).data()
        val listed = backend.ordersOf(email).single()
        assertEquals(placed.id, listed["id"])
        assertEquals("609.30", listed["total"])
    }

    @Test
    fun support() = runBlocking {
        val support = koin<SupportInteractor>()
        val log = support.createLogRecord(SupportBody("E01 at 3000 rpm", "RS-1", 7, "c-1", "Pixel", "Android 15")).data()
        assertEquals("E01 at 3000 rpm", log.log)
        assertEquals(7L, log.vehicle)
        val wish = support.createModification(SupportModificationBody("Audi", "A6", "3.0 TDI", 2019)).data()
        assertEquals(listOf<Any?>("Audi", "A6", "3.0 TDI", 2019L), listOf(wish.make, wish.model, wish.engine, wish.year))
    }

    @Test
    fun vehicles() = runBlocking {
        val vehicles = koin<VehicleNetworkRepository>()
        koin<ChipNetworkRepository>().createChip(ChipBody("RS-1", "Chip", modification = 101)).data()
        // Modification 101 makes the backend copy that catalogue entry into the vehicle, whose
        // engine is checked next.
        val created = vehicles.createVehicle(CreateVehicleBody("Car", null, 101, "petrol", null, null, null)).data()
        val id = created.id.toString()
        assertEquals("2.0 TFSI", created.modification!!.engine)

        // On an update the backend keeps a field whose value in the body is null, so engine_type
        // stays "petrol".
        val updated = vehicles.updateVehicle(id, CreateVehicleBody("Family car", null, 102, null, null, null, null)).data()
        assertEquals("petrol", updated.engineType)
        val listed = profile().vehicles!!.single()
        assertEquals("Family car", listed.name)
        assertEquals(102, listed.modification!!.id)

        vehicles.connectVehicleWithChip(id, ConnectVehicleWithChipBody("RS-1")).data()
        vehicles.disconnectVehicleWithChip(id).data()
        // The first disconnect removed the link that connect stored under the vehicle's id, so a
        // second one finds nothing and gets 404.
        assertEquals(404, (vehicles.disconnectVehicleWithChip(id) as Result.Failure).error.statusCode)
        vehicles.removeVehicle(id).data()
        assertTrue(profile().vehicles!!.isEmpty())
        // Once removed, the vehicle can't be found, so removing it again gives 404.
        assertEquals(404, (vehicles.removeVehicle(id) as Result.Failure).error.statusCode)
    }

    @Test
    fun chips() = runBlocking {
        val chips = koin<ChipInteractor>()
        val created = chips.createChip(ChipBody("RS-2", "Chip", modification = 101)).data()
        assertEquals("GT", created.type)
        // A second chip with the same serial number is refused with 400.
        assertEquals(400, (chips.createChip(ChipBody("RS-2", "Again", modification = 101)) as Result.Failure).error.statusCode)

        // Addressed by serial in the path, so the body's null serial is allowed; only the keys
        // present in the body are overwritten, and the id is kept.
        val updated = chips.updateChip("RS-2", ChipBody(null, "Renamed", modification = 102, mode = "sport")).data()
        assertEquals(created.id, updated.id)
        val listed = profile().chips!!.single()
        assertEquals(listOf("Renamed", 102, "sport"), listOf(listed.name, listed.modification, listed.mode))

        koin<ChipNetworkRepository>().deleteChip("RS-2").data()
        assertTrue(profile().chips!!.isEmpty())
        // After the delete the serial is unknown, so updating it gives 404.
        assertEquals(404, (chips.updateChip("RS-2", ChipBody(null, "x", modification = 101)) as Result.Failure).error.statusCode)
    }

    @Test
    fun profileAndImages() = runBlocking {
        val bytes = byteArrayOf(-119, 80, 78, 71, 1, 2, 3)
        val file = File.createTempFile("avatar", ".png").apply { writeBytes(bytes) }
        val media = koin<MediaInteractor>()
        val uploaded = media.uploadImage(file.path).data().id!!
        // The backend returns an image's stored bytes whatever size is asked for, so they compare
        // equal to the upload.
        assertArrayEquals(bytes, media.getImage(uploaded, 64, 64).data().bytes())

        val profiles = koin<ProfileRepository>().api
        val updated = profiles.update(ProfileBody(avatar = uploaded.toInt(), name = "Ann")).data()
        assertEquals(listOf<Any?>(uploaded.toInt(), "Ann", email), listOf(updated.avatar, updated.name, updated.email))
        // The avatar must be an uploaded image's id, and 999 is none of them, so the update gets
        // 400.
        assertEquals(400, (profiles.update(ProfileBody(avatar = 999)) as Result.Failure).error.statusCode)

        val api = koin<ProfileApi>()
        // A raw multipart part named "image", the only part name the backend's upload accepts.
        val part = MultipartBody.Part.createFormData("image", "b.png", byteArrayOf(5, 6).toRequestBody())
        val second = api.uploadImage(part).body()!!.id!!
        val address = api.imageById(second).body()!!
        // The backend answers with the image's address resolved against the request URL.
        assertTrue(address.endsWith("/api/v1/image/$second/"))
        // Fetched with the app's own OkHttpClient from the address getAvatarById builds.
        val avatar = koin<OkHttpClient>().newCall(Request.Builder().url(media.getAvatarById(second)).build()).execute()
        assertArrayEquals(byteArrayOf(5, 6), avatar.body!!.bytes())
    }

    private suspend fun profile() = koin<ProfileRepository>().api.getProfile().data()
}
