/*
 * Declares a one-shot read of the environment info.
 */
package center.call.domain.repository

import center.call.domain.entity.EnvironmentInfo
import io.reactivex.Single

interface EnvironmentInfoRepository {
    fun getEnvironmentInfo(): Single<EnvironmentInfo>
}
