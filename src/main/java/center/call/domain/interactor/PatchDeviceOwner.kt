/*
 * Patches the device owner through DeviceRepository as a Completable; both schedulers are only
 * handed on to CompletableUseCase.
 */
package center.call.domain.interactor

import center.call.domain.interactor.base.CompletableUseCase
import center.call.domain.repository.DeviceRepository

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject

class PatchDeviceOwner @Inject constructor(
  private val deviceRepository: DeviceRepository,
  workerScheduler: Scheduler,
  resultScheduler: Scheduler
) : CompletableUseCase<PatchDeviceOwner.Params>(workerScheduler, resultScheduler) {

  /**
   * A null params fails the Completable with IllegalArgumentException instead of calling the
   * repository; otherwise the whole Params object goes to the repository unchanged.
   */
  override fun asObservable(params: Params?): Completable =
    if (params != null) deviceRepository.patchDeviceOwner(params)
    else Completable.error(IllegalArgumentException("params should not be null"))

  data class Params(
    val imageId: Int?
  )
}
