/*
 * Gson response mapping "latest_version_changelog" straight onto the domain LatestChangelog
 * entity.
 */
package center.call.api3.authorization.model

import center.call.domain.entity.LatestChangelog

import com.google.gson.annotations.SerializedName

class LatestChangelogResponse(
	@SerializedName("latest_version_changelog") val latestChangelog: LatestChangelog
)
