/*
 * Packs the environment provider's current values into an EnvironmentInfo and hands it out as an
 * Rx Single.
 */
package call.center.shared.utils

import center.call.data.repository.environment.EnvironmentInfoProvider
import center.call.domain.entity.EnvironmentInfo
import center.call.domain.repository.EnvironmentInfoRepository
import io.reactivex.Single
import javax.inject.Inject

class EnvironmentInfoDataRepository @Inject constructor(
    private val environmentInfoProvider: EnvironmentInfoProvider
) : EnvironmentInfoRepository {
    override fun getEnvironmentInfo(): Single<EnvironmentInfo> {
        // Single.just reads every provider property when this method runs, not on subscribe. The
        // arguments are positional, so their order must match the EnvironmentInfo constructor.
        return Single.just(
            EnvironmentInfo(
                environmentInfoProvider.deviceType,
                environmentInfoProvider.appVersion,
                environmentInfoProvider.appBranch,
                environmentInfoProvider.appVersionCode,
                environmentInfoProvider.apiVersion,
                environmentInfoProvider.pushToken,
                environmentInfoProvider.osName
            )
        )
    }
}
