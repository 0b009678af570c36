/*
 * Gson body nesting a map of non-null values under "device".
 */
package center.call.api3.authorization.model

import com.google.gson.annotations.SerializedName

class PatchDeviceRequest(
	@SerializedName("device") val device: Map<String, Any>
)
