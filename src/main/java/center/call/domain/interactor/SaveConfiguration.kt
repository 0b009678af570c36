/*
 * Stores a Configuration through ConfigurationRepository as a Completable, with both schedulers
 * only handed on to CompletableUseCase.
 */
package center.call.domain.interactor

import center.call.domain.entity.Configuration
import center.call.domain.interactor.base.CompletableUseCase
import center.call.domain.repository.ConfigurationRepository

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject

class SaveConfiguration @Inject constructor(
  private val configurationRepository: ConfigurationRepository,
  workerScheduler: Scheduler,
  resultScheduler: Scheduler
) : CompletableUseCase<Configuration>(workerScheduler, resultScheduler) {

  /**
   * A null configuration becomes a failed Completable with IllegalArgumentException; otherwise the
   * repository's own Completable is returned as is.
   */
  override fun asObservable(params: Configuration?): Completable =
    if (params != null) configurationRepository.saveConfiguration(params)
    else Completable.error(IllegalArgumentException("params should not be null"))
}
