/*
 * Tests CompanyDirectoryImpl.directoryItems over a Retrofit JSON:API service whose client serves
 * two pages from memory, chosen by the page[number] query parameter. Page 1 carries
 * directory_updated_at and a next link to page 2; page 2 has a null next. The test expects both
 * pages to be read, the contact with show_in_company_directory false to be left out, and the
 * timestamp to come from page 1's meta.
 */
package center.call.api3.authorization

import center.call.domain.entity.CompanyDirectoryContact
import center.call.domain.entity.ContactMethod
import com.gustavofao.jsonapi.Retrofit.JSONConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class CompanyDirectoryImplTest {

    /**
     * The phone number ends in the id, so item 1 gets "+1 555 0101".
     */
    private fun item(id: Int, name: String, shown: Boolean) = """{"type":"directory_items","id":"$id",
        "attributes":{"first_name":"$name","last_name":"Doe Smith","phone_numbers":["+1 555 010$id"],
        "show_in_company_directory":$shown}}"""

    /**
     * Page 1's next link encodes page[number]=2 as page%5Bnumber%5D=2, and queryParameter decodes
     * it back.
     */
    private val pages = mapOf(
        "1" to """{"data":[${item(1, "Ann", true)},${item(2, "Hidden", false)}],
            "links":{"next":"https://api.test/api/rest/contact/directory_items?page%5Bnumber%5D=2"},
            "meta":{"directory_updated_at":1700000000}}""",
        "2" to """{"data":[${item(3, "Bob", true)}],"links":{"next":null}}"""
    )

    // The JSON:API service as Api3ServiceFactory builds it, over pages served from memory.
    private val service = Retrofit.Builder()
        .baseUrl("https://api.test/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val page = chain.request().url.queryParameter("page[number]")!!
            // The !! and getValue throw on any request without page[number] 1 or 2, so the first
            // request must ask for page 1.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(pages.getValue(page).toResponseBody("application/vnd.api+json".toMediaType())).build()
        }.build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(JSONConverterFactory.create(CompanyDirectoryContact::class.java, ContactMethod::class.java))
        .build()
        .create(Api3Service::class.java)

    @Test
    fun everyPageIsReadAndHiddenContactsAreLeftOut() {
        // The Provider gives the host that directoryItems is called with; blockingGet waits for
        // both pages.
        val data = CompanyDirectoryImpl(Provider { "api.test/" }, service).directoryItems("key").blockingGet().get()

        assertEquals(1700000000L, data.directoryTimestamp)
        // Ids 1 and 3 follow page order, and id 2 is missing because it is hidden.
        assertEquals(listOf("1", "3"), data.directoryContacts.map { it.id })
        val ann = data.directoryContacts.first()
        assertEquals("Ann", ann.firstName)
        assertEquals("Doe Smith", ann.lastName)
        assertEquals(listOf("+1 555 0101"), ann.phoneNumbers)
        assertFalse(data.directoryContacts.any { it.firstName == "Hidden" })
    }
}
