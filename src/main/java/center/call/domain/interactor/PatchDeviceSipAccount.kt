/*
 * Sends a partial update of one device SIP account to DeviceRepository as a Completable; both
 * schedulers are only handed on to CompletableUseCase.
 */
package center.call.domain.interactor

import center.call.domain.interactor.base.CompletableUseCase
import center.call.domain.repository.DeviceRepository

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject

class PatchDeviceSipAccount @Inject constructor(
  private val deviceRepository: DeviceRepository,
  workerScheduler: Scheduler,
  resultScheduler: Scheduler
) : CompletableUseCase<PatchDeviceSipAccount.Params>(workerScheduler, resultScheduler) {

  /**
   * Null params give a failed Completable with IllegalArgumentException, so the repository is
   * never called without an account id.
   */
  public override fun asObservable(params: Params?): Completable {
    return if (params != null) deviceRepository.patchDeviceSipAccount(params)
    else Completable.error(IllegalArgumentException("params should not be null"))
  }

  /**
   * Only id is required; every other field defaults to null.
   */
  data class Params(
    val id: Long,
    val enabled: Boolean? = null,
    val connectionStatus: Int? = null,
    val connectionCode: Int? = null,
    val connectionReason: String? = null
  )
}
