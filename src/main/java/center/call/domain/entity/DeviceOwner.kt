/*
 * Gson-mapped owner record, where image and timestamp are the only properties typed to allow null.
 */
package center.call.domain.entity

import com.google.gson.annotations.SerializedName

data class DeviceOwner(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String?,
    @SerializedName("timestamp") val timestamp: Long?,
)
