/*
 * Contract for device updates on the server side. Each patch call takes the Params class of its
 * matching interactor and finishes as a Completable. sendAvatar takes a File and yields an
 * ImageId.
 */
package center.call.domain.repository

import center.call.domain.entity.ImageId
import center.call.domain.interactor.PatchContactMethod
import center.call.domain.interactor.PatchDevice
import center.call.domain.interactor.PatchDeviceOwner
import center.call.domain.interactor.PatchDeviceSipAccount
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

interface DeviceRepository {
    fun patchDevice(params: PatchDevice.Params): Completable
    fun patchDeviceSipAccount(params: PatchDeviceSipAccount.Params): Completable
    fun patchDeviceOwner(params: PatchDeviceOwner.Params): Completable
    fun patchContactMethod(params: PatchContactMethod.Params): Completable
    fun sendAvatar(file: File): Single<ImageId>
}
