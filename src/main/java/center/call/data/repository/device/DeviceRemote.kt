package center.call.data.repository.device

import center.call.domain.entity.ImageId
import center.call.domain.interactor.PatchContactMethod
import center.call.domain.interactor.PatchDevice
import center.call.domain.interactor.PatchDeviceOwner
import center.call.domain.interactor.PatchDeviceSipAccount
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

/**
 * Every call takes the API key as authorization. Each Params type belongs to the domain interactor
 * with the matching name. Patch calls signal only completion or error and return no body. The
 * avatar upload returns the ImageId of the sent file as a Single.
 */
interface DeviceRemote {

    /**
     * Patch owner device
     * @param apiKey Authorization
     * @param params [PatchDeviceOwner.Params]
     * @return status
     */
    fun patchDeviceOwner(apiKey: String, params: PatchDeviceOwner.Params): Completable

    /**
     * Patch device
     * @param apiKey Authorization
     * @param params [PatchDevice.Params]
     * @return status
     */
    fun patchDevice(apiKey: String, params: PatchDevice.Params): Completable

    /**
     * Patch device SIP Account
     * @param apiKey Authorization
     * @param params [PatchDeviceSipAccount.Params]
     * @return status
     */
    fun patchDeviceSipAccount(apiKey: String, params: PatchDeviceSipAccount.Params): Completable

    /**
     * Patch device Contact Method
     * @param apiKey Authorization
     * @param params [PatchContactMethod.Params]
     * @return status
     */
    fun patchContactMethod(apiKey: String, params: PatchContactMethod.Params): Completable

    /**
     * @param apiKey Authorization
     * @param file {@link File}
     */
    fun sendUserAvatar(apiKey: String, file: File): Single<ImageId>
}
