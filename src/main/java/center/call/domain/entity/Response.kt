/*
 * Maps the JSON "id" value, defaulting to -1 when built without an argument.
 */
package center.call.domain.entity

import com.google.gson.annotations.SerializedName

data class Response(@SerializedName("id") val id: Int = -1)
