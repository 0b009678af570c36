/*
 * Gson envelope nesting the completion body under "activation_complete".
 */
package center.call.api3.authorization.model

import com.google.gson.annotations.SerializedName

class CompleteActivationRequest(
	@SerializedName("activation_complete") val body: CompleteActivationBody
)
