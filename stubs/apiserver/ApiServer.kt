/*
 * Stand-in for the service's API server (the hosts of SharedAppModule.provideBaseUrl): the REST calls
 * under api/rest/... and the WebSocket events/directory, as Api3Service, the *RemoteImpl classes,
 * CompanyDirectoryImpl and WebSocketService call them. Written from those callers. It runs on
 * OkHttp's MockWebServer over TLS (the certificate in cert.pem/key.pem) on port 443 of 127.0.0.1; the
 * JVM reaches it through the hosts file beside this one (jdk.net.hosts.file) and a trust store made
 * from cert.pem (javax.net.ssl.trustStore), both set where the tests and the start run.
 *
 * It starts from data.json (activation codes, the account each opens: device, owner, SIP lines,
 * rewrite rules, directory contacts) and keeps what the requests create or change: long keys, the
 * device's reports, the owner's picture, line states. The control calls (putDirectoryContact,
 * deleteDirectoryContact, changeSipLine, revokeKeys) are what the service's own side would do.
 */
package apiserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MultipartReader
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import okio.ByteString.Companion.toByteString
import org.msgpack.core.MessagePack
import org.msgpack.core.MessagePacker
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Each request goes through dispatch under one lock, which records it first and then routes on
 * path and method. Only activation_create works without a known API-KEY; every other route needs a
 * long key handed out by activationCreate, and that key selects the account. Configuration changes
 * go through touch, which sets modifiedAt to at least one second past its last value, so that
 * configurationResponse, comparing whole seconds against If-Modified-Since, answers 200 rather
 * than 304. Directory changes go through push, which raises directoryUpdatedAt by at least one
 * millisecond and sends a MessagePack frame to each socket open for the account. The JSON
 * accessors return deep copies, and start closes any running server before it binds the port.
 */
class ApiServer private constructor(data: JsonObject, private val port: Int) : Closeable {

    /** One request as the server received it. */
    class Recorded(val method: String, val path: String, val headers: Map<String, String>, val body: String)

    private class Account(val id: String, val config: JsonObject, val contactMethod: JsonObject?, val directory: MutableList<JsonObject>) {
        var modifiedAt = System.currentTimeMillis() / 1000
        var directoryUpdatedAt = System.currentTimeMillis()
        val deviceReports = JsonObject()
        val lineReports = HashMap<Long, JsonObject>()
        val activation = JsonObject()
        val sockets = ArrayList<WebSocket>()
    }

    private val lock = Any()
    private val gson = Gson()
    private val codes = data.getAsJsonObject("activation_codes").entrySet().associate { it.key to it.value.asString }
    private val changelog = data.getAsJsonObject("latest_version_changelog")
    private val pageSizeMax = data.get("directory_page_size_max")?.asInt ?: 2
    private val accounts = data.getAsJsonObject("accounts").entrySet().associate { (id, value) ->
        val account = value.asJsonObject.deepCopy()
        val contactMethod = account.remove("contact_method").takeIf { it.isJsonObject }?.asJsonObject
        val directory = account.remove("directory").asJsonArray.map { it.asJsonObject }.toMutableList()
        id to Account(id, account, contactMethod, directory)
    }
    private val longKeys = HashMap<String, Account>()
    private val pictures = HashMap<Int, ByteArray>()
    private val recorded = ArrayList<Recorded>()
    private val server = MockWebServer()

    /** Every request received so far, oldest first. */
    val requests: List<Recorded> get() = synchronized(lock) { ArrayList(recorded) }

    /** The configuration of [account] as the server would send it now (a copy). */
    fun configuration(account: String): JsonObject = synchronized(lock) { accounts.getValue(account).config.deepCopy() }

    /** The "timestamp" of the account's configuration, as the service's config_update push carries it. */
    fun configurationTimestamp(account: String): Long = synchronized(lock) { accounts.getValue(account).modifiedAt }

    /** What the device reported about itself (PATCH device, activation_complete) and its lines. */
    fun deviceReports(account: String): JsonObject = synchronized(lock) { accounts.getValue(account).deviceReports.deepCopy() }

    fun activation(account: String): JsonObject = synchronized(lock) { accounts.getValue(account).activation.deepCopy() }

    fun lineReports(account: String, lineId: Long): JsonObject? = synchronized(lock) { accounts.getValue(account).lineReports[lineId]?.deepCopy() }

    fun picture(id: Int): ByteArray? = synchronized(lock) { pictures[id] }

    /** Changes fields of a SIP line of the account, as an administrator would; the configuration is then newer. */
    fun changeSipLine(account: String, lineId: Long, changes: Map<String, Any?>) = synchronized(lock) {
        val acc = accounts.getValue(account)
        val line = acc.config.getAsJsonArray("device_sip_accounts").map { it.asJsonObject }.single { it.get("id").asLong == lineId }
        changes.forEach { (key, value) -> line.add(key, gson.toJsonTree(value)) }
        touch(acc)
    }

    /** Adds or changes a directory contact (JSON as the directory items' attributes, with "id") and tells the open sockets. */
    fun putDirectoryContact(account: String, contactJson: String) = synchronized(lock) {
        val acc = accounts.getValue(account)
        val contact = JsonParser.parseString(contactJson).asJsonObject
        val index = acc.directory.indexOfFirst { it.get("id").asString == contact.get("id").asString }
        if (index >= 0) acc.directory[index] = contact else acc.directory.add(contact)
        push(acc, if (index >= 0) "update" else "create", contact)
    }

    fun deleteDirectoryContact(account: String, id: String) = synchronized(lock) {
        val acc = accounts.getValue(account)
        acc.directory.removeAll { it.get("id").asString == id }
        push(acc, "delete", JsonObject().apply { addProperty("id", id.toInt()) })
    }

    /** Forgets every long key given out, as when the device is removed on the service's side (its configuration changes with it). */
    fun revokeKeys() = synchronized(lock) {
        longKeys.clear()
        accounts.values.forEach { touch(it) }
    }

    /** The number of WebSocket connections open for the account. */
    fun openSockets(account: String): Int = synchronized(lock) { accounts.getValue(account).sockets.size }

    override fun close() {
        synchronized(lock) { accounts.values.forEach { acc -> acc.sockets.forEach { it.close(1001, "server stops") } } }
        server.shutdown()
        if (running === this) running = null
    }

    private fun touch(acc: Account) {
        acc.modifiedAt = maxOf(System.currentTimeMillis() / 1000, acc.modifiedAt + 1)
    }

    private fun push(acc: Account, action: String, data: JsonObject) {
        acc.directoryUpdatedAt = maxOf(System.currentTimeMillis(), acc.directoryUpdatedAt + 1)
        val command = JsonObject().apply {
            addProperty("action", action)
            addProperty("t", acc.directoryUpdatedAt)
            add("data", data)
        }
        val packed = MessagePack.newDefaultBufferPacker().use { packer -> pack(packer, command); packer.toByteArray() }
        acc.sockets.forEach { it.send(packed.toByteString()) }
    }

    private fun pack(packer: MessagePacker, value: JsonElement) {
        when {
            value.isJsonNull -> packer.packNil()
            value.isJsonObject -> {
                val entries = value.asJsonObject.entrySet()
                packer.packMapHeader(entries.size)
                entries.forEach { (key, item) -> packer.packString(key); pack(packer, item) }
            }
            value.isJsonArray -> {
                packer.packArrayHeader(value.asJsonArray.size())
                value.asJsonArray.forEach { pack(packer, it) }
            }
            value.asJsonPrimitive.isBoolean -> packer.packBoolean(value.asBoolean)
            value.asJsonPrimitive.isNumber -> value.asNumber.toString().let { text ->
                if (text.contains('.')) packer.packDouble(text.toDouble()) else packer.packLong(text.toLong())
            }
            else -> packer.packString(value.asString)
        }
    }

    private fun json(code: Int, body: JsonElement) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun jsonApi(body: JsonObject) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/vnd.api+json").setBody(body.toString())

    private fun error(code: Int, title: String) =
        json(code, JsonObject().apply { add("errors", JsonArray().apply { add(JsonObject().apply { addProperty("title", title) }) }) })

    private fun dispatch(request: RecordedRequest): MockResponse = synchronized(lock) {
        val url = request.requestUrl!!
        // the name the app called, for the links and picture URLs the answers carry
        val host = request.getHeader("Host")?.substringBefore(':') ?: url.host
        val path = url.encodedPath
        val body = request.body.clone().readUtf8()
        recorded.add(Recorded(request.method!!, path, request.headers.associate { it.first.lowercase() to it.second }, body))
        val key = request.getHeader("API-KEY").orEmpty()
        val method = request.method!!
        if (path == "/api/rest/mobile/activation_create" && method == "POST") return activationCreate(key, body)
        val acc = longKeys[key] ?: return error(401, "Unknown API key")
        return when {
            path == "/api/rest/mobile/activation_complete" && method == "POST" -> {
                JsonParser.parseString(body).asJsonObject.getAsJsonObject("activation_complete").entrySet()
                    .forEach { (k, v) -> acc.activation.add(k, v); acc.deviceReports.add(k, v) }
                json(200, JsonObject())
            }
            path == "/api/rest/mobile/configuration" && method == "GET" -> configurationResponse(acc, request.getHeader("If-Modified-Since"))
            path == "/api/rest/mobile/latest_version_changelog" && method == "GET" ->
                json(200, JsonObject().apply { add("latest_version_changelog", changelog) })
            path == "/api/rest/mobile/device" && method == "PATCH" -> {
                val attributes = JsonParser.parseString(body).asJsonObject.getAsJsonObject("device")
                attributes.entrySet().forEach { (k, v) -> acc.deviceReports.add(k, v) }
                attributes.get("cc_contact_method_enabled")?.let { acc.config.getAsJsonObject("device").add("cc_contact_method_enabled", it); touch(acc) }
                json(200, JsonObject())
            }
            path == "/api/rest/mobile/device_owner" && method == "PATCH" -> {
                val imageId = JsonParser.parseString(body).asJsonObject.getAsJsonObject("device_owner").get("image_id")
                val image = if (imageId == null || imageId.isJsonNull) JsonNull.INSTANCE
                    else gson.toJsonTree("https://$host/api/rest/mobile/pictures/${imageId.asInt}")
                acc.config.getAsJsonObject("device_owner").add("image", image)
                touch(acc)
                json(200, JsonObject())
            }
            path.startsWith("/api/rest/mobile/device_sip_accounts/") && method == "PATCH" -> {
                val id = path.substringAfterLast('/').toLongOrNull()
                val line = acc.config.getAsJsonArray("device_sip_accounts").map { it.asJsonObject }.firstOrNull { it.get("id").asLong == id }
                    ?: return error(404, "No such SIP account")
                val attributes = JsonParser.parseString(body).asJsonObject.getAsJsonObject("device_sip_account")
                acc.lineReports[id!!] = attributes
                attributes.get("enabled")?.let { enabled ->
                    if (line.get("enabled") != enabled) { line.add("enabled", enabled); touch(acc) }
                }
                json(200, JsonObject())
            }
            path == "/api/rest/mobile/pictures" && method == "POST" -> {
                val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
                    ?: return error(400, "Not multipart")
                var image: ByteArray? = null
                MultipartReader(Buffer().write(request.body.clone().readByteArray()), boundary).use { reader ->
                    while (true) {
                        val part = reader.nextPart() ?: break
                        val bytes = part.body.readByteArray()
                        if (part.headers["Content-Disposition"]?.contains("name=\"picture[image]\"") == true) image = bytes
                    }
                }
                if (image == null) return error(422, "picture[image] is missing")
                val id = pictures.size + 1
                pictures[id] = image!!
                json(201, JsonObject().apply { add("picture", JsonObject().apply { addProperty("id", id) }) })
            }
            path.startsWith("/api/rest/mobile/pictures/") && method == "GET" -> {
                val bytes = pictures[path.substringAfterLast('/').toIntOrNull()] ?: return error(404, "No such picture")
                MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(bytes))
            }
            path == "/api/rest/contact/contact_method" && method == "GET" -> {
                val contactMethod = acc.contactMethod ?: return error(404, "No contact method")
                jsonApi(JsonObject().apply { add("data", JsonArray().apply { add(resource("contact_methods", contactMethod)) }) })
            }
            path == "/api/rest/contact/directory_items" && method == "GET" -> directoryPage(acc, host,
                url.queryParameter("page[number]")?.toIntOrNull() ?: 1, url.queryParameter("page[size]")?.toIntOrNull() ?: pageSizeMax)
            path == "/events/directory" && method == "GET" -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) { synchronized(lock) { acc.sockets.add(webSocket) } }
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, null) }
                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { synchronized(lock) { acc.sockets.remove(webSocket) } }
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { synchronized(lock) { acc.sockets.remove(webSocket) } }
            })
            else -> error(404, "No route for $method $path")
        }
    }

    private fun activationCreate(shortKey: String, body: String): MockResponse {
        val acc = codes[shortKey]?.let { accounts[it] } ?: return error(401, "Unknown activation code")
        JsonParser.parseString(body).asJsonObject.getAsJsonObject("activation_create")?.get("old_long_key")?.asString?.let { longKeys.remove(it) }
        val longKey = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")
        longKeys[longKey] = acc
        return json(200, JsonObject().apply { add("activation_create", JsonObject().apply { addProperty("long_key", longKey) }) })
    }

    private fun configurationResponse(acc: Account, ifModifiedSince: String?): MockResponse {
        val since = ifModifiedSince?.let { runCatching { httpDate().parse(it)!!.time / 1000 }.getOrNull() } ?: 0L
        if (acc.modifiedAt <= since) return MockResponse().setResponseCode(304)
        val configuration = acc.config.deepCopy().apply {
            addProperty("timestamp", acc.modifiedAt)
            getAsJsonObject("device_owner").addProperty("timestamp", acc.modifiedAt)
        }
        return json(200, JsonObject().apply { add("configuration", configuration) })
            .setHeader("Last-Modified", httpDate().format(acc.modifiedAt * 1000))
    }

    private fun directoryPage(acc: Account, host: String, number: Int, requestedSize: Int): MockResponse {
        val size = requestedSize.coerceIn(1, pageSizeMax)
        val from = (number - 1) * size
        val page = acc.directory.drop(from).take(size)
        val next = if (from + size < acc.directory.size)
            "https://$host/api/rest/contact/directory_items?page%5Bnumber%5D=${number + 1}&page%5Bsize%5D=$requestedSize" else null
        return jsonApi(JsonObject().apply {
            add("data", JsonArray().apply { page.forEach { add(resource("directory_items", it)) } })
            add("links", JsonObject().apply { add("next", next?.let { gson.toJsonTree(it) } ?: JsonNull.INSTANCE) })
            add("meta", JsonObject().apply { addProperty("directory_updated_at", acc.directoryUpdatedAt) })
        })
    }

    private fun resource(type: String, item: JsonObject) = JsonObject().apply {
        addProperty("type", type)
        addProperty("id", item.get("id").asString)
        add("attributes", item.deepCopy().apply { remove("id") })
    }

    private fun httpDate() = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun listen(): ApiServer {
        val held = HeldCertificate.decode(File(DIR, "cert.pem").readText() + File(DIR, "key.pem").readText())
        val certificates = HandshakeCertificates.Builder().heldCertificate(held).build()
        server.useHttps(certificates.sslSocketFactory(), false)
        server.protocols = listOf(Protocol.HTTP_1_1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = this@ApiServer.dispatch(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    companion object {
        /** The folder of this stand-in: its data, certificate and hosts file. */
        val DIR = File(System.getProperty("apiserver.dir", "stubs/apiserver"))

        /** The activation code and account of data.json. */
        const val CODE = "ABCD-EFGH-JKLM-NPQR"
        const val ACCOUNT = "acme"

        private var running: ApiServer? = null

        /** Starts the server on port 443 (the port of the app's https URLs) with the data of data.json; one at a time. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 443): ApiServer {
            running?.close()
            val data = JsonParser.parseString(File(DIR, "data.json").readText()).asJsonObject
            return ApiServer(data, port).listen().also { running = it }
        }
    }
}
