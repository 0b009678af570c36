/*
 * Holds the "last_version" and "changelog" JSON strings; either may be null.
 */
package center.call.domain.entity

import com.google.gson.annotations.SerializedName

class LatestChangelog(
    @SerializedName("last_version")
    val lastVersion: String?,
    @SerializedName("changelog")
    val changelog: String?,
)
