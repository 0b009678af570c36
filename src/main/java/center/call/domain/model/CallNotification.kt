/*
 * Call notification payload whose properties Gson binds to the snake_case JSON keys named below;
 * it is also Java-serializable.
 */
package center.call.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Constructing it without arguments gives empty strings and zero numbers.
 */
class CallNotification(
    @SerializedName("call_id") val callId: String = "",
    @SerializedName("from_user") val fromUser: String = "",
    @SerializedName("from_display_name") val fromDisplayName: String = "",
    @SerializedName("reason") val reason: String = "",
    @SerializedName("born_at") val bornAt: Double = 0.0,
    @SerializedName("device_sip_account_id") val deviceSipAccountId: Long = 0
) : Serializable
