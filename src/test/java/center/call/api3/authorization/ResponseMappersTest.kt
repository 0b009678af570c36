/*
 * Serializes ActivationDataMapper's output with Gson, keeping nulls, and checks the fields under
 * activation_complete. The constructor's 314 becomes app_build, 3 becomes api_build, "Android 15"
 * becomes os and "release" becomes app_branch.
 */
package center.call.api3.authorization

import center.call.api3.authorization.mapper.ActivationDataMapper
import center.call.data.repository.authorization.AuthorizationRemote
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ResponseMappersTest {

    @Test
    fun activationDataLandsUnderItsOwnKeys() {
        val data = AuthorizationRemote.ActivationData("phone", "1.16.314", "release", 314, 3, "Android 15")
        val json = GsonBuilder().serializeNulls().create().toJson(ActivationDataMapper().apply(data))
        val body = JsonParser.parseString(json).asJsonObject.getAsJsonObject("activation_complete")

        assertEquals(314, body.get("app_build").asInt)
        assertEquals(3, body.get("api_build").asInt)
        assertEquals("Android 15", body.get("os").asString)
        assertEquals("release", body.get("app_branch").asString)
        // serializeNulls keeps push_token in the JSON as null rather than leaving it out, so get
        // returns JsonNull.
        assertTrue(body.get("push_token").isJsonNull)
    }
}
