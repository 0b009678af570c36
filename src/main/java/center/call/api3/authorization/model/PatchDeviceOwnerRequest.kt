/*
 * Gson body nesting a map with nullable values under "device_owner".
 */
package center.call.api3.authorization.model

import com.google.gson.annotations.SerializedName

class PatchDeviceOwnerRequest(
	@SerializedName("device_owner") val device_owner: Map<String, Any?>
)
