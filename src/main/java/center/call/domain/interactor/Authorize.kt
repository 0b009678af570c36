/*
 * Activates the account with a short key, then fetches the remote configuration and then the
 * remote contact method, saving each one only when it is present. All steps run in order as one
 * Completable chain. An error from activation, from either fetch or from either save ends the
 * chain, and no later step runs. The two schedulers are only passed on to the CompletableUseCase
 * base class.
 */
package center.call.domain.interactor

import center.call.domain.interactor.base.CompletableUseCase
import center.call.domain.repository.AuthorizationRepository
import center.call.domain.repository.ConfigurationRepository
import center.call.domain.repository.ContactMethodRepository
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject

class Authorize @Inject constructor(
    private val authorizationRepository: AuthorizationRepository,
    private val configurationRepository: ConfigurationRepository,
    private val contactMethodRepository: ContactMethodRepository,
    workerScheduler: Scheduler,
    resultScheduler: Scheduler
) : CompletableUseCase<Authorize.Params>(workerScheduler, resultScheduler) {

    data class Params(val shortKey: String)

    override fun asObservable(params: Params?): Completable {
        /**
         * A null params returns an error Completable instead of throwing, so the failure reaches
         * the subscriber through onError.
         */
        if(params == null){
            return Completable.error(IllegalArgumentException("Authorize -> params should not be null"))
        }
        return authorizationRepository
            .activate(params.shortKey)
            .andThen(configurationRepository.getRemoteConfiguration())
            .flatMapCompletable {
                // An empty Optional from the remote fetch is not an error: this step simply
                // completes and the chain still goes on to load the contact method.
                if (it.isPresent()) {
                    val configuration = it.get()
                    return@flatMapCompletable configurationRepository
                        .saveConfiguration(configuration)
                        .doOnComplete {
                            LogWrapper.other(LogLevel.INFO, "Authorize -> configuration is saved")
                        }
                } else {
                    return@flatMapCompletable Completable.complete()
                }
            }
            .andThen(contactMethodRepository.loadRemoteContactMethod())
            .flatMapCompletable {
                // The contact method is handled the same way: when it is present it is saved with
                // the flag true, and when it is empty the step completes without saving.
                if (it.isPresent) {
                    val sipLine = it.get()
                    return@flatMapCompletable contactMethodRepository
                        .saveContactMethod(sipLine, true)
                        .doOnComplete {
                            LogWrapper.other(LogLevel.INFO, "Authorize -> Save contact method")
                        }
                } else {
                    return@flatMapCompletable Completable.complete()
                }
            }
    }
}
