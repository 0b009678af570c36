/*
 * Sends a contact-method patch to the device repository and hands it the Params object unchanged.
 */
package center.call.domain.interactor

import center.call.domain.interactor.base.CompletableUseCase
import center.call.domain.repository.DeviceRepository
import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject

class PatchContactMethod @Inject constructor(private val deviceRepository: DeviceRepository,
                                             workerScheduler: Scheduler,
                                             resultScheduler: Scheduler)
    : CompletableUseCase<PatchContactMethod.Params>(workerScheduler, resultScheduler) {
    /**
     * The flag defaults to null, so Params() built with no argument carries no value for it.
     */
    data class Params(val cc_contact_method_enabled: Boolean? = null)

    public override fun asObservable(params: Params?): Completable {
        /**
         * A null params returns an error Completable instead of throwing an exception.
         */
        if(params == null){
            return Completable.error(IllegalArgumentException("params should not be null"))
        } else {
            return deviceRepository.patchContactMethod(params)
        }
    }
}
