/*
 * Reads JSON whose "picture" key holds a nested Response carrying the id.
 */
package center.call.domain.entity

import com.google.gson.annotations.SerializedName

data class ImageId(
    @SerializedName("picture")
    val response: Response
)
