/*
 * Stand-in for Google's hosts as GoogleOAuthManager (through AppAuth) and GoogleContactsManager (through
 * the People API client) call them, written from those callers:
 * - accounts.google.com, the sign-in page: /o/oauth2/v2/auth answers as the page does once the user
 *   has chosen, with a redirect to the app's redirect URI carrying a code (or error=access_denied
 *   after refuseSignIn) and the request's state;
 * - www.googleapis.com, the token endpoint /oauth2/v4/token: codes and refresh tokens for access tokens;
 * - people.googleapis.com, the People API v1: people/me (the signed-in address), people/me/connections
 *   (paged), people:createContact, {person}:updateContact, :deleteContact, :updateContactPhoto,
 *   :deleteContactPhoto and the person itself; photos are served under /photos/.
 * One account (EMAIL) whose contacts it keeps; requests without an access token it gave out get 401.
 * It runs on OkHttp's MockWebServer over TLS (cert.pem/key.pem here, for those names) on port 443 of
 * 127.0.0.3; the JVM reaches it through the API server stand-in's hosts file (jdk.net.hosts.file) and
 * trust store (javax.net.ssl.trustStore, which scripts/android-build.sh makes from both certificates).
 */
package googleapi

import apiserver.ApiServer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.zip.GZIPInputStream

class GoogleServer private constructor() : Closeable {

    private val lock = Any()
    private val server = MockWebServer()
    private val people = LinkedHashMap<String, JsonObject>()
    private val photos = HashMap<String, ByteArray>()
    private val codes = HashSet<String>()
    private val refreshTokens = HashSet<String>()
    private val accessTokens = HashSet<String>()
    private var refuse = false
    private var next = 1

    /** The contacts of the account as the People API keeps them (copies), by resource name. */
    val contacts: Map<String, JsonObject> get() = synchronized(lock) { people.mapValues { it.value.deepCopy() } }

    /** Adds a contact as if made elsewhere (Person JSON without resourceName); returns its resource name. */
    fun putContact(personJson: String): String = synchronized(lock) { store(JsonParser.parseString(personJson).asJsonObject) }

    /** The user refuses the next sign-in on the page. */
    fun refuseSignIn() = synchronized(lock) { refuse = true }

    override fun close() {
        server.shutdown()
        if (running === this) running = null
    }

    private fun store(person: JsonObject, name: String = "people/c${next++}"): String {
        person.addProperty("resourceName", name)
        person.addProperty("etag", "e${next++}")
        person.getAsJsonArray("names")?.firstOrNull()?.asJsonObject?.let { n ->
            n.addProperty("displayName", listOfNotNull(n.get("givenName"), n.get("familyName")).joinToString(" ") { it.asString })
        }
        if (!person.has("photos")) person.add("photos", photoList("https://people.googleapis.com/photos/default", true))
        people[name] = person
        return name
    }

    private fun photoList(url: String, default: Boolean) = JsonArray().apply {
        add(JsonObject().apply { addProperty("url", url); if (default) addProperty("default", true) })
    }

    private fun json(code: Int, body: JsonObject) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=UTF-8").setBody(body.toString())

    private fun error(code: Int, status: String) = json(code, JsonObject().apply {
        add("error", JsonObject().apply { addProperty("code", code); addProperty("message", status); addProperty("status", status) })
    })

    private fun form(body: String) = body.split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun dispatch(request: RecordedRequest): MockResponse = synchronized(lock) {
        val url = request.requestUrl!!
        val path = url.encodedPath
        // the People client sends PATCH as POST with this header, as HttpURLConnection has no PATCH
        val method = request.getHeader("X-HTTP-Method-Override") ?: request.method!!
        // the People client gzips what it sends
        val body = if (request.getHeader("Content-Encoding") == "gzip") GZIPInputStream(request.body.inputStream()).reader().readText()
            else request.body.readUtf8()
        if (path == "/o/oauth2/v2/auth") {
            val redirect = url.queryParameter("redirect_uri")!!
            val answer = if (refuse) "error=access_denied" else "code=" + "code-${next++}".also { codes.add(it) }
            refuse = false
            val state = url.queryParameter("state")?.let { "&state=" + java.net.URLEncoder.encode(it, "UTF-8") } ?: ""
            return MockResponse().setResponseCode(302).setHeader("Location", "$redirect?$answer$state")
        }
        if (path == "/oauth2/v4/token" && method == "POST") {
            val fields = form(body)
            val granted = when (fields["grant_type"]) {
                "authorization_code" -> codes.remove(fields["code"])
                "refresh_token" -> fields["refresh_token"] in refreshTokens
                else -> false
            }
            if (!granted) return json(400, JsonObject().apply { addProperty("error", "invalid_grant") })
            return json(200, JsonObject().apply {
                addProperty("access_token", "access-${next++}".also { accessTokens.add(it) })
                addProperty("token_type", "Bearer")
                addProperty("expires_in", 3599)
                addProperty("refresh_token", fields["refresh_token"] ?: "refresh-${next++}".also { refreshTokens.add(it) })
                addProperty("scope", "https://www.googleapis.com/auth/contacts")
            })
        }
        if (path.startsWith("/photos/")) {
            return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(photos[path] ?: ByteArray(0)))
        }
        if (request.getHeader("Authorization")?.removePrefix("Bearer ") !in accessTokens) return error(401, "UNAUTHENTICATED")
        val resource = path.removePrefix("/v1/").substringBefore(':')
        val action = path.substringAfter(':', "")
        return when {
            resource == "people/me" && method == "GET" -> json(200, JsonObject().apply {
                addProperty("resourceName", "people/me")
                add("emailAddresses", JsonArray().apply { add(JsonObject().apply { addProperty("value", EMAIL) }) })
            })
            resource == "people/me/connections" && method == "GET" -> {
                val size = url.queryParameter("pageSize")?.toInt() ?: 100
                val from = url.queryParameter("pageToken")?.toInt() ?: 0
                val page = people.values.drop(from).take(size)
                json(200, JsonObject().apply {
                    add("connections", JsonArray().apply { page.forEach { add(it) } })
                    addProperty("totalPeople", people.size)
                    if (from + size < people.size) addProperty("nextPageToken", (from + size).toString())
                })
            }
            resource == "people" && action == "createContact" && method == "POST" ->
                json(200, people.getValue(store(JsonParser.parseString(body).asJsonObject)))
            !people.containsKey(resource) -> error(404, "NOT_FOUND")
            action == "" && method == "GET" -> json(200, people.getValue(resource))
            action == "updateContact" && method == "PATCH" -> {
                val old = people.getValue(resource)
                val person = JsonParser.parseString(body).asJsonObject
                if (person.get("etag")?.asString.let { it != null && it != old.get("etag").asString }) return error(400, "FAILED_PRECONDITION")
                person.add("photos", old.get("photos"))
                json(200, people.getValue(store(person, resource)))
            }
            action == "deleteContact" && method == "DELETE" -> { people.remove(resource); json(200, JsonObject()) }
            action == "updateContactPhoto" && method == "PATCH" -> {
                val photo = "/photos/" + resource.substringAfter('/')
                photos[photo] = Base64.getDecoder().decode(JsonParser.parseString(body).asJsonObject.get("photoBytes").asString)
                people.getValue(resource).add("photos", photoList("https://people.googleapis.com$photo", false))
                json(200, JsonObject().apply { add("person", people.getValue(resource)) })
            }
            action == "deleteContactPhoto" && method == "DELETE" -> {
                people.getValue(resource).add("photos", photoList("https://people.googleapis.com/photos/default", true))
                json(200, JsonObject().apply { add("person", people.getValue(resource)) })
            }
            else -> error(404, "NOT_FOUND")
        }
    }

    private fun listen(): GoogleServer {
        val dir = File(ApiServer.DIR.absoluteFile.parentFile, "googleapi")
        val held = HeldCertificate.decode(File(dir, "cert.pem").readText() + File(dir, "key.pem").readText())
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory(), false)
        server.protocols = listOf(Protocol.HTTP_1_1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = this@GoogleServer.dispatch(request)
        }
        server.start(InetAddress.getByName("127.0.0.3"), 443)
        return this
    }

    companion object {
        /** The address of the one account that signs in. */
        const val EMAIL = "ann.lee@example.com"

        private var running: GoogleServer? = null

        /** Starts the server on 127.0.0.3:443 with no contacts; one at a time. */
        @JvmStatic
        fun start(): GoogleServer {
            running?.close()
            return GoogleServer().listen().also { running = it }
        }
    }
}
