/*
 * Gson response reading the "activation_create" object as a string map.
 */
package center.call.api3.authorization.model

import com.google.gson.annotations.SerializedName

class CreateActivationResponse(
	@SerializedName("activation_create") val map: Map<String, String>
)
