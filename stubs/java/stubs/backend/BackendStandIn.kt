// Stand-in for the app's backend (the hosts service.example, shop.example and app-backend.example):
// a MockWebServer whose Dispatcher serves every endpoint of rschip_network's Retrofit interfaces with
// in-memory state (e-mail codes, tokens, profiles, images, vehicles, chips, support logs, shop orders)
// and the vehicle catalogue and shop products of catalog.json beside this file.
// start() points the app at it through the system property monte.backend.url.
package stubs.backend

import com.squareup.moshi.Moshi
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import okhttp3.HttpUrl
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class BackendStandIn : Dispatcher() {
    private class User(val id: Int, val email: String) {
        var name: String? = null
        var avatar: Long? = null
        val chips = LinkedHashMap<String, MutableMap<String, Any?>>()
        val vehicles = LinkedHashMap<Long, MutableMap<String, Any?>>()
        val links = HashMap<Long, String>()
        val logs = ArrayList<Map<String, Any?>>()
        val modificationRequests = ArrayList<Map<String, Any?>>()
    }

    private class Image(val type: String?, val bytes: ByteArray)

    private class HttpError(val code: Int, val reason: String) : Exception(reason)

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val data = norm(json.fromJson(loadCatalog())) as Map<*, *>
    private val makes = data["makes"] as List<Map<*, *>>
    private val models = data["models"] as List<Map<*, *>>
    private val modifications = data["modifications"] as List<Map<*, *>>
    private val products = data["products"] as List<Map<*, *>>
    private val promos = data["promos"] as Map<*, *>

    private val codes = ConcurrentHashMap<String, String>()
    private val users = LinkedHashMap<String, User>()
    private val tokens = HashMap<String, User>()
    private val images = HashMap<Long, Image>()
    private val subscriptions = LinkedHashSet<String>()
    private val orders = HashMap<String, MutableList<Map<String, Any?>>>()
    private var nextId = 1L

    val server = MockWebServer().also { it.dispatcher = this }

    /** Starts on [port] (0: any free one), sets monte.backend.url and returns the base URL. */
    fun start(port: Int = 0): String {
        server.start(port)
        val url = server.url("/").toString()
        System.setProperty("monte.backend.url", url)
        return url
    }

    fun stop() {
        server.shutdown()
        System.clearProperty("monte.backend.url")
    }

    /** The code last sent to [email] and not yet used. */
    fun codeFor(email: String): String? = codes[email.trim().lowercase(Locale.ROOT)]

    /** Orders placed by the signed-in user or under the order's e-mail. */
    @Synchronized
    fun ordersOf(email: String): List<Map<String, Any?>> = orders[email.lowercase(Locale.ROOT)].orEmpty()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse = try {
        route(request)
    } catch (e: HttpError) {
        reply(e.code, mapOf("detail" to e.reason), e.reason)
    } catch (e: Exception) {
        reply(400, mapOf("detail" to e.toString()), "Bad Request")
    }

    private fun route(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val s = url.pathSegments.filter { it.isNotEmpty() }
        if (s.size < 3 || s[0] != "api") throw HttpError(404, "Not Found")
        val id = s.getOrNull(3)
        val route = "${request.method} ${s[1]}/${s[2]}" + (if (id != null) "/*" else "") +
            s.drop(4).joinToString("") { "/$it" }
        val body by lazy { readBody(request) }
        return when (route) {
            "POST v1/send-otp" -> sendOtp(str(body["email"]))
            "POST v1/auth-by-otp" -> auth(str(body["email"]), str(body["otp"]))
            "GET v1/logout" -> {
                tokens.remove(token(request.also { user(it) }))
                reply(204, null)
            }
            "GET v1/profiles/*" -> ok(profile(user(request)))
            "PATCH v1/profiles/*" -> updateProfile(user(request), body)
            "POST v1/image" -> upload(user(request), request)
            "GET v1/image/*" -> image(id!!)
            "GET v1/image" -> ok(url.resolve("/api/v1/image/${url.queryParameter("id")}/").toString())
            "POST v1/chips" -> saveChip(user(request), null, body)
            "PUT v1/chips/*" -> saveChip(user(request), id, body)
            "DELETE v1/chips/*" -> {
                val user = user(request)
                user.chips.remove(id) ?: throw HttpError(404, "Chip not found")
                user.links.values.removeAll { it == id }
                reply(204, null)
            }
            "POST v1/vehicles" -> saveVehicle(user(request), null, body)
            "PATCH v1/vehicles/*" -> saveVehicle(user(request), vehicle(user(request), id), body)
            "DELETE v1/vehicles/*" -> {
                val user = user(request)
                user.vehicles.remove(vehicle(user, id)["id"])
                reply(204, null)
            }
            "POST v1/vehicles/*/connect" -> {
                val user = user(request)
                val serial = str(body["serial_number"])
                // The app links the chip when it pairs it, before it creates the chip's record.
                user.links[vehicle(user, id)["id"] as Long] = serial
                ok(mapOf("vehicle" to id?.toLong(), "serial_number" to serial))
            }
            "DELETE v1/vehicles/*/disconnect" -> {
                val user = user(request)
                user.links.remove(vehicle(user, id)["id"]) ?: throw HttpError(404, "No chip connected")
                reply(204, null)
            }
            "POST v1/v1/*" -> {
                if (id != "logs") throw HttpError(404, "Not Found")
                val log = fields(body, "log", "chip", "vehicle", "client_id", "client_device", "client_os")
                user(request).logs += log
                reply(201, log)
            }
            "POST v1/modification_request" -> {
                val wish = fields(body, "make", "model", "engine", "year")
                user(request).modificationRequests += wish
                reply(201, wish)
            }
            "GET v1/makes", "GET v1/models", "GET v1/years", "GET v1/engines", "GET v1/modifications" ->
                catalogV1(s[2], url)
            "GET v0/brands", "GET v0/models", "GET v0/modifications" -> catalogV0(s[2], url)
            "GET v1/products" -> productList(url)
            "POST v1/email_subscribe" -> {
                subscriptions += str(body["email"]).also { checkEmail(it) }
                reply(201, mapOf("email" to body["email"]))
            }
            "POST v1/promo" -> ok(mapOf("products" to products.map {
                mapOf("product" to it["id"], "price_with_discount" to price(it, str(body["code"])))
            }))
            "POST v1/orders" -> order(request, body)
            else -> throw HttpError(404, "Not Found")
        }
    }

    private fun sendOtp(email: String): MockResponse {
        checkEmail(email)
        // Four digits: the app's code field (MontePinView) has four boxes.
        val code = (1..4).joinToString("") { if (it == 1) "${Random.nextInt(1, 10)}" else "${Random.nextInt(10)}" }
        codes[email.trim().lowercase(Locale.ROOT)] = code
        println("code for $email: $code")
        return ok(mapOf("detail" to "Code sent"))
    }

    private fun auth(email: String, otp: String): MockResponse {
        val key = email.trim().lowercase(Locale.ROOT)
        if (otp.isEmpty() || codes[key] != otp.trim()) throw HttpError(400, "Wrong code")
        codes.remove(key)
        val isNew = key !in users
        val user = users.getOrPut(key) { User(users.size + 1, key) }
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user
        return ok(mapOf("is_new_user" to isNew, "profile" to profile(user), "token" to token))
    }

    private fun profile(user: User) = mapOf(
        "id" to user.id, "email" to user.email, "name" to user.name, "avatar" to user.avatar,
        "chips" to user.chips.values.toList(), "vehicles" to user.vehicles.values.toList(),
    )

    private fun updateProfile(user: User, body: Map<*, *>): MockResponse {
        (body["name"] as String?)?.let { user.name = it }
        (body["avatar"] as Long?)?.let { if (it !in images) throw HttpError(400, "Unknown image"); user.avatar = it }
        (body["email"] as String?)?.let { if (it.lowercase(Locale.ROOT) != user.email) throw HttpError(400, "E-mail cannot be changed") }
        return ok(profile(user))
    }

    private fun upload(user: User, request: RecordedRequest): MockResponse {
        val type = request.getHeader("Content-Type") ?: throw HttpError(400, "No image")
        val boundary = type.substringAfter("boundary=", "").trim('"')
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                if (part.headers["Content-Disposition"]?.contains("name=\"image\"") != true) continue
                val id = nextId++
                images[id] = Image(part.headers["Content-Type"], part.body.readByteArray())
                return reply(201, mapOf("id" to id))
            }
        }
        throw HttpError(400, "No image")
    }

    private fun image(id: String): MockResponse {
        val image = images[id.toLongOrNull()] ?: throw HttpError(404, "Image not found")
        return MockResponse().setBody(Buffer().write(image.bytes))
            .setHeader("Content-Type", image.type ?: "application/octet-stream")
    }

    private fun saveChip(user: User, serial: String?, body: Map<*, *>): MockResponse {
        val old = if (serial == null) null else user.chips[serial] ?: throw HttpError(404, "Chip not found")
        val number = serial ?: (body["serial_number"] as String?)?.takeIf { it.isNotBlank() }
            ?: throw HttpError(400, "serial_number is required")
        if (old == null && number in user.chips) throw HttpError(400, "Chip with this serial number already exists")
        val chip = old ?: mutableMapOf<String, Any?>("id" to nextId++, "serial_number" to number)
        for (key in listOf("name", "type", "modification", "hardware_firmware", "software_firmware", "mode")) {
            if (key in body) chip[key] = body[key]
        }
        user.chips[number] = chip
        return reply(if (old == null) 201 else 200, chip)
    }

    private fun vehicle(user: User, id: String?) = user.vehicles[id?.toLongOrNull()] ?: throw HttpError(404, "Vehicle not found")

    private fun saveVehicle(user: User, old: MutableMap<String, Any?>?, body: Map<*, *>): MockResponse {
        val vehicle = old ?: mutableMapOf<String, Any?>("id" to nextId++)
        for (key in listOf("name", "image", "engine_type", "engine_subtype", "factory_tire", "custom_tire")) {
            if (body[key] != null || old == null) vehicle[key] = body[key]
        }
        (body["modification"] as Long?)?.let { id ->
            val mod = modifications.firstOrNull { it["id"] == id } ?: throw HttpError(400, "Unknown modification")
            vehicle["modification"] = mod.filterKeys { it in listOf("id", "make", "model", "year", "engine", "name") }
        }
        user.vehicles[vehicle["id"] as Long] = vehicle
        return reply(if (old == null) 201 else 200, vehicle)
    }

    private fun catalogV1(what: String, url: HttpUrl): MockResponse {
        val found = modifications.filter { mod ->
            listOf("make", "model", "year", "engine").all { key ->
                val wanted = url.queryParameter(key)
                wanted == null || mod[key].toString() == wanted
            }
        }
        val results: List<Any?> = when (what) {
            "makes" -> found.map { it["make"] }.distinct()
            "models" -> found.map { it["model"] }.distinct()
            "years" -> found.map { it["year"].toString() }.distinct()
            "engines" -> found.map { it["engine"] }.distinct()
            else -> found
        }
        return ok(mapOf("results" to results))
    }

    private fun catalogV0(what: String, url: HttpUrl): MockResponse {
        val results = when (what) {
            "brands" -> makes
            "models" -> {
                val brand = makes.firstOrNull { it["id"].toString() == url.queryParameter("brand") }
                models.filter { brand == null || it["make"] == brand["title"] }.map { model ->
                    mapOf("brand" to makes.first { it["title"] == model["make"] }["id"], "id" to model["id"], "title" to model["title"])
                }
            }
            else -> {
                val model = models.firstOrNull { it["id"].toString() == url.queryParameter("model") }
                modifications.filter { model == null || (it["make"] == model["make"] && it["model"] == model["title"]) }.map { mod ->
                    val modelId = models.first { it["make"] == mod["make"] && it["title"] == mod["model"] }["id"]
                    mapOf("id" to mod["id"], "model" to modelId, "title" to mod["name"], "hp" to mod["hp"], "nm" to mod["nm"])
                }
            }
        }
        return ok(mapOf("count" to results.size, "next" to null, "previous" to null, "results" to results))
    }

    private fun productList(url: HttpUrl): MockResponse {
        val limit = url.queryParameter("limit")!!.toInt()
        val offset = url.queryParameter("offset")?.toInt() ?: 0
        fun page(at: Int) = url.newBuilder().setQueryParameter("offset", "$at").build().toString()
        return ok(mapOf(
            "count" to products.size,
            "next" to if (offset + limit < products.size) page(offset + limit) else null,
            "previous" to if (offset > 0) page(maxOf(0, offset - limit)) else null,
            "results" to products.drop(offset).take(limit),
        ))
    }

    private fun price(product: Map<*, *>, code: String): String {
        val percent = (promos[code.trim().uppercase(Locale.ROOT)] as Long?) ?: throw HttpError(404, "Unknown promo code")
        return String.format(Locale.ROOT, "%.2f", (product["price"] as String).toDouble() * (100 - percent) / 100)
    }

    private fun order(request: RecordedRequest, body: Map<*, *>): MockResponse {
        val email = token(request)?.let { tokens[it] }?.email ?: str(body["email"]).also { checkEmail(it) }
        val lines = (body["products"] as List<*>?).orEmpty().map { it as Map<*, *> }
        if (lines.isEmpty()) throw HttpError(400, "No products")
        val code = body["promo_code"] as String?
        var total = 0.0
        for (line in lines) {
            val product = products.firstOrNull { it["id"] == line["id"] } ?: throw HttpError(400, "Unknown product ${line["id"]}")
            val quantity = line["quantity"] as Long? ?: 0L
            if (quantity <= 0) throw HttpError(400, "Quantity must be positive")
            total += quantity * (if (code.isNullOrBlank()) product["price"] as String else price(product, code)).toDouble()
        }
        val order = body.entries.associate { it.key.toString() to it.value } +
            mapOf("id" to "order-${nextId++}", "total" to String.format(Locale.ROOT, "%.2f", total))
        orders.getOrPut(email.lowercase(Locale.ROOT)) { ArrayList() } += order
        return reply(201, mapOf("id" to order["id"]))
    }

    private fun token(request: RecordedRequest) =
        request.getHeader("Authorization")?.takeIf { it.startsWith("Token ") }?.removePrefix("Token ")

    private fun user(request: RecordedRequest): User =
        token(request)?.let { tokens[it] } ?: throw HttpError(401, "Unauthorized")

    private fun checkEmail(email: String) {
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email.trim())) throw HttpError(400, "Enter a valid email address")
    }

    private fun str(value: Any?): String = value as? String ?: ""

    private fun fields(body: Map<*, *>, vararg keys: String): Map<String, Any?> = keys.associateWith {
        body[it] ?: throw HttpError(400, "$it is required")
    }

    private fun readBody(request: RecordedRequest): Map<*, *> {
        val text = request.body.clone().readUtf8()
        return if (text.isBlank()) emptyMap<String, Any>() else norm(json.fromJson(text)) as Map<*, *>
    }

    private fun ok(body: Any?) = reply(200, body)

    private fun reply(code: Int, body: Any?, reason: String? = null): MockResponse {
        val response = MockResponse().setResponseCode(code)
        if (reason != null) response.setStatus("HTTP/1.1 $code $reason")
        if (body != null) response.setHeader("Content-Type", "application/json").setBody(json.toJson(body))
        return response
    }

    companion object {
        /** JSON numbers come as Double; whole ones become Long so ids and years compare and print as integers. */
        private fun norm(value: Any?): Any? = when (value) {
            is Double -> if (value % 1.0 == 0.0) value.toLong() else value
            is Map<*, *> -> value.entries.associate { it.key to norm(it.value) }
            is List<*> -> value.map(::norm)
            else -> value
        }

        private fun loadCatalog(): String = BackendStandIn::class.java.getResource("catalog.json")?.readText()
            ?: File("stubs/java/stubs/backend/catalog.json").readText()

        /** Start command: runs the stand-in on the given port (default 8080) until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val url = BackendStandIn().start(args.firstOrNull()?.toInt() ?: 8080)
            println("backend stand-in at $url (-Dmonte.backend.url=$url)")
            Thread.currentThread().join()
        }
    }
}
