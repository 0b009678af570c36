/*
 * Returns the configuration as an Optional, taken either from the remote source or from local
 * storage, depending on Params.
 */
package center.call.domain.interactor

import center.call.domain.entity.Configuration
import center.call.domain.interactor.base.SingleUseCase
import center.call.domain.repository.ConfigurationRepository
import com.fenbeza.retrooptional.Optional
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject

class GetConfiguration @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    workerScheduler: Scheduler,
    resultScheduler: Scheduler
) : SingleUseCase<Optional<Configuration>, GetConfiguration.Params>(workerScheduler, resultScheduler) {

    data class Params(val remote: Boolean = true)

    public override fun asObservable(params: Params?): Single<Optional<Configuration>> {
        /**
         * A null params counts as remote, which matches the default of Params.
         */
        return if (params == null || params.remote) {
            configurationRepository.getRemoteConfiguration()
        } else {
            // take(1) keeps only the first local item. single(Optional.empty()) turns a source
            // that completes without any item into an empty Optional.
            return configurationRepository
                .getLocalConfiguration()
                .take(1)
                .single(Optional.empty())
        }
    }
}
