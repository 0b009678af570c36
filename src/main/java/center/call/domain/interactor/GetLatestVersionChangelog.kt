/*
 * A suspending call that passes forceUpdate, false by default, to the configuration repository and
 * returns its changelog, which may be null.
 */
package center.call.domain.interactor

import center.call.domain.entity.LatestChangelog
import center.call.domain.repository.ConfigurationRepository
import javax.inject.Inject

class GetLatestVersionChangelog  @Inject constructor(private val configurationRepository: ConfigurationRepository) {
    suspend fun execute(forceUpdate:Boolean? = false): LatestChangelog? {
        return configurationRepository.getLatestChangelog(forceUpdate)
    }
}
