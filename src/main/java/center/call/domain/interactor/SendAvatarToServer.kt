/*
 * Uploads an avatar File through DeviceRepository and emits the ImageId it returns; unlike the
 * other use cases shown, this class has no @Inject constructor.
 */
package center.call.domain.interactor

import center.call.domain.entity.ImageId
import center.call.domain.interactor.base.SingleUseCase
import center.call.domain.repository.DeviceRepository

import io.reactivex.Scheduler
import io.reactivex.Single

import java.io.File

class SendAvatarToServer(
  private val deviceRepository: DeviceRepository,
  workerScheduler: Scheduler,
  resultScheduler: Scheduler
) : SingleUseCase<ImageId, File>(workerScheduler, resultScheduler) {

  /**
   * A null file yields a failed Single with IllegalArgumentException.
   */
  public override fun asObservable(params: File?): Single<ImageId> {
    return if (params != null) deviceRepository.sendAvatar(params)
    else Single.error(IllegalArgumentException("params should not be null"))
  }
}
