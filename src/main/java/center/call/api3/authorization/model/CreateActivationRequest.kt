/*
 * Gson request wrapping a string map under "activation_create".
 */
package center.call.api3.authorization.model

import com.google.gson.annotations.SerializedName

class CreateActivationRequest(
	@SerializedName("activation_create") val map: Map<String, String>
)
