/*
 * Gson payload for activation completion, with properties mapped to snake_case keys, e.g.
 * appVersionCode to "app_build"; pushToken alone may be null.
 */
package center.call.api3.authorization.model

import com.google.gson.annotations.SerializedName

class CompleteActivationBody(
	@SerializedName("device_type") val deviceType: String,
	@SerializedName("app_version") val appVersion: String,
	@SerializedName("app_branch") val appBranch: String,
	@SerializedName("app_build") val appVersionCode: Int,
	@SerializedName("api_build") val apiVersion: Int,
	@SerializedName("push_token") val pushToken: String?,
	@SerializedName("os") val os: String
)
