/*
 * Gson-mapped device record, binding each snake_case JSON key to a Kotlin property through
 * @SerializedName.
 */
package center.call.domain.entity

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("name") val name: String,
    @SerializedName("keep_data") val keepData: Boolean,
    @SerializedName("version_status") val versionStatus: VersionStatus,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("cc_contact_method_enabled") val cc_contact_method_enabled: Boolean,
)
