/*
 * Gson body nesting a map under the singular "device_sip_account" key.
 */
package center.call.api3.authorization.model

import com.google.gson.annotations.SerializedName

class PatchDeviceSipAccountRequest(
	@SerializedName("device_sip_account") val device: Map<String, Any>
)
