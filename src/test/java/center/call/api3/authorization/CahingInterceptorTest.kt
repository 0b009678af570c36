/*
 * Puts CahingInterceptor in front of a last interceptor that counts the requests reaching it and
 * answers 204. A PATCH to device or device_sip_accounts/<id> whose body matches the last one sent
 * there is answered 304 without reaching the counter. That goes on until the body changes or
 * HashManager.lifetimeToZero ends the stored entry. PATCHes to device_owner always pass.
 */
package center.call.api3.authorization

import center.call.api3.authorization.cahing.CahingInterceptor
import center.call.api3.authorization.cahing.HashManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class CahingInterceptorTest {

    /**
     * Counts only the requests that get past the interceptor under test.
     */
    private var sent = 0

    // The network end of the chain: counts what gets past CahingInterceptor.
    private val client = OkHttpClient.Builder()
        .addInterceptor(CahingInterceptor())
        .addInterceptor { chain ->
            sent++
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(204).message("No Content").body("".toResponseBody(null)).build()
        }
        .build()

    private fun patch(path: String, body: String): Int {
        val request = Request.Builder().url("https://api.test/api/rest/mobile/$path")
            .patch(body.toRequestBody("application/json".toMediaType())).build()
        // use closes the response after its code is read.
        return client.newCall(request).execute().use { it.code }
    }

    @Test
    fun repeatedPatchIsAnsweredLocallyUntilItsBodyChangesOrItExpires() {
        assertEquals(204, patch("device_sip_accounts/41", """{"enabled":true}"""))
        assertEquals(304, patch("device_sip_accounts/41", """{"enabled":true}"""))
        // A changed body for the same account passes and is stored as the new body to compare
        // against.
        assertEquals(204, patch("device_sip_accounts/41", """{"enabled":false}"""))
        // another account is another key
        assertEquals(204, patch("device_sip_accounts/42", """{"enabled":false}"""))
        assertEquals(204, patch("device", """{"name":"a"}"""))
        assertEquals(304, patch("device", """{"name":"a"}"""))
        // Six PATCHes were sent, and two were answered 304 locally, so 4 reached the end.
        assertEquals(4, sent)

        HashManager.lifetimeToZero()
        assertEquals(204, patch("device", """{"name":"a"}"""))
        // Once the lifetime is zero, the same device body passes again, so the count rises from 4
        // to 5.
        assertEquals(5, sent)
    }

    @Test
    fun otherRequestsAreNeverHeldBack() {
        assertEquals(204, patch("device_owner", """{"image_id":1}"""))
        assertEquals(204, patch("device_owner", """{"image_id":1}"""))
        // Both identical device_owner PATCHes reach the end.
        assertEquals(2, sent)
    }
}
