package center.call.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * App versions reported from backend.
 *
 * **Warning**: Naming must follow the backend.
 */
enum class VersionStatus {
    /**Current version is within the latest branch*/
    @SerializedName("up-to-date")
    UpToDate,
    /**A more recent version from the latest branch is available*/
    @SerializedName("upgrade-desirable")
    UpgradeDesirable,
    /**A significant version is available, upgrading is mandatory*/
    @SerializedName("upgrade-required")
    UpgradeRequired
}
