/*
 * Wraps the repository's environment info as a SingleUseCase that takes no parameters. The Unit
 * argument is ignored, and the Single is returned just as the repository gives it.
 */
package center.call.domain.interactor

import center.call.domain.entity.EnvironmentInfo
import center.call.domain.interactor.base.SingleUseCase
import center.call.domain.repository.EnvironmentInfoRepository
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject

class GetEnvironmentInfo @Inject constructor(
    private val environmentInfoRepository: EnvironmentInfoRepository,
    workerScheduler: Scheduler,
    resultScheduler: Scheduler
) : SingleUseCase<EnvironmentInfo, Unit>(workerScheduler, resultScheduler) {

    public override fun asObservable(params: Unit?): Single<EnvironmentInfo> = environmentInfoRepository.getEnvironmentInfo()
}
