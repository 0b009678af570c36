/*
 * Sends device, owner, contact-method and SIP-account changes and avatar uploads to the remote,
 * each call carrying the API key held in preferences. Every patch reads the key only when
 * subscribed, while the avatar upload reads it as soon as it is called.
 */
package center.call.data

import center.call.data.repository.device.DeviceRemote
import center.call.domain.entity.ImageId
import center.call.domain.interactor.PatchContactMethod
import center.call.domain.interactor.PatchDevice
import center.call.domain.interactor.PatchDeviceOwner
import center.call.domain.interactor.PatchDeviceSipAccount
import center.call.domain.repository.DeviceRepository
import center.call.domain.repository.Preferences
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class DeviceDataRepository @Inject constructor(
    private val deviceRemote: DeviceRemote,
    private val preferences: Preferences): DeviceRepository {

    override fun patchContactMethod(params: PatchContactMethod.Params): Completable {
        // Only the first key is used, so the result completes after a single request; an empty key
        // completes it without contacting the remote.
        return preferences.getApiKey().take(1).filter { it.isNotEmpty() }
                .flatMapCompletable { deviceRemote.patchContactMethod(it, params) }
    }

    override fun patchDevice(params: PatchDevice.Params): Completable {
        return preferences.getApiKey().take(1).filter { it.isNotEmpty() }
                .flatMapCompletable { deviceRemote.patchDevice(it, params) }
    }

    override fun patchDeviceOwner(params: PatchDeviceOwner.Params): Completable {
        return preferences.getApiKey().take(1).filter { it.isNotEmpty() }
                .flatMapCompletable { deviceRemote.patchDeviceOwner(it, params) }
    }

    override fun patchDeviceSipAccount(params: PatchDeviceSipAccount.Params): Completable {
        return preferences.getApiKey().take(1).filter { it.isNotEmpty() }
                .flatMapCompletable { deviceRemote.patchDeviceSipAccount(it, params) }
    }

    /**
     * blockingFirst runs at call time, not on subscription, and blocks this thread until a key is
     * emitted; an empty key is passed on unchecked.
     */
    override fun sendAvatar(file: File): Single<ImageId> = deviceRemote.sendUserAvatar(preferences.getApiKey().blockingFirst(), file)
}
