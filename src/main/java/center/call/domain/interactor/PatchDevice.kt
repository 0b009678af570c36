/*
 * Sends a device patch to the device repository and passes along the Params object exactly as the
 * caller built it.
 */
package center.call.domain.interactor

import center.call.domain.interactor.base.CompletableUseCase
import center.call.domain.repository.DeviceRepository
import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject

class PatchDevice @Inject constructor(private val deviceRepository: DeviceRepository,
                                      workerScheduler: Scheduler,
                                      resultScheduler: Scheduler)
    : CompletableUseCase<PatchDevice.Params>(workerScheduler, resultScheduler) {
    /**
     * Every field is nullable and defaults to null, so a caller can fill in any subset of the
     * fields and leave the rest as null.
     */
    data class Params(
        val deviceType: String? = null,
        val appVersion: String? = null,
        val appBranch: String? = null,
        val appVersionCode: Int? = null,
        val apiVersion: Int? = null,
        val pushToken: String? = null,
        val online: Boolean? = null,
        val os : String? = null)

    public override fun asObservable(params: Params?): Completable {
        /**
         * A null params fails through the Completable's onError instead of by throwing.
         */
        if(params == null){
            return Completable.error(IllegalArgumentException("params should not be null"))
        } else {
            return deviceRepository.patchDevice(params)
        }
    }
}
