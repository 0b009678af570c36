/*
 * Starts an API server before each test and closes it after, so every test runs against its own
 * server. The test activates the program and looks up the COMPANY_DIRECTORY account through the
 * running WebSocket service. It waits for the first contacts to load, then for one open socket on
 * the account. Only then does it push one added contact, one changed contact and one deletion
 * through the server. Finally it waits until the contact list shows all three changes.
 */
package call.center.shared.api

import apiserver.ApiServer
import call.center.shared.api.ServiceRun.await
import call.center.shared.service.WebSocketService
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The company directory: loaded page by page from the API server stand-in, then changed over its WebSocket. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class CompanyDirectoryTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun theDirectoryIsLoadedAndFollowsTheServersChanges() {
        ServiceRun.activated()
        val socket = ServiceRun.service(WebSocketService::class.java)
        val directory = await { socket.accountsFactory.loadAccountByType("COMPANY_DIRECTORY") }
        // Names are sorted so the comparisons below do not depend on the order in which the
        // contacts are stored.
        fun names() = socket.contactsManager.getAllContactsForAccount(directory.id).map { it.name }.sorted()

        await(state = { names() }) { names().takeIf { it == listOf("Bob Carter", "Carol Diaz") } }
        // The server changes are sent only once the server counts exactly one open socket for the
        // account, so the pushes have a connection to arrive over.
        await { server.openSockets(ApiServer.ACCOUNT).takeIf { it == 1 } }

        server.putDirectoryContact(ApiServer.ACCOUNT, """{"id":"504","first_name":"Erin","last_name":"Fox","company":"Acme",
            "job_title":"Billing","image_url":"","show_in_company_directory":true,"phone_numbers":["204"]}""")
        server.putDirectoryContact(ApiServer.ACCOUNT, """{"id":"501","first_name":"Robert","last_name":"Carter","company":"Acme",
            "job_title":"Sales lead","image_url":"","show_in_company_directory":true,"phone_numbers":["201"]}""")
        server.deleteDirectoryContact(ApiServer.ACCOUNT, "502")

        // Expected end state, sorted: Bob Carter's entry now reads Robert Carter, Erin Fox is new,
        // and Carol Diaz is gone.
        await(state = { names() }) { names().takeIf { it == listOf("Erin Fox", "Robert Carter") } }
    }
}
