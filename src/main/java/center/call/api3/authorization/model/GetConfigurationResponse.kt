/*
 * Gson response whose "configuration" object deserializes directly into the domain Configuration.
 */
package center.call.api3.authorization.model

import center.call.domain.entity.Configuration

import com.google.gson.annotations.SerializedName

class GetConfigurationResponse(
	@SerializedName("configuration") val configuration: Configuration
)
