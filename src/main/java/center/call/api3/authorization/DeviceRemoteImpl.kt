/*
 * Sends device-related updates and uploads to the mobile REST API. Each patch method copies only
 * the non-null params into an attribute map and wraps it in the matching request model. It then
 * sends it to an endpoint built from the base URL provider, so fields left null are omitted and
 * keep their server values. The avatar upload sends a file as multipart form data and returns the
 * image id the server reports.
 */
package center.call.api3.authorization

import center.call.api3.authorization.model.PatchDeviceOwnerRequest
import center.call.api3.authorization.model.PatchDeviceRequest
import center.call.api3.authorization.model.PatchDeviceSipAccountRequest
import center.call.data.repository.device.DeviceRemote
import center.call.domain.entity.ImageId
import center.call.domain.interactor.PatchContactMethod
import center.call.domain.interactor.PatchDevice
import center.call.domain.interactor.PatchDeviceOwner
import center.call.domain.interactor.PatchDeviceSipAccount

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class DeviceRemoteImpl @Inject constructor(
    @Named("BASE_URL")
    private val baseUrl: Provider<String>,
    private val api3Service: Api3Service
) : DeviceRemote {

    override fun patchContactMethod(apiKey: String, params: PatchContactMethod.Params): Completable {
        val attrs = HashMap<String, Any>().apply {
            // The key is the Kotlin property name itself, "cc_contact_method_enabled", taken from
            // the property reference. Renaming the property changes the field sent.
            params.cc_contact_method_enabled?.let { put(PatchContactMethod.Params::cc_contact_method_enabled.name, it) }
        }
        val body = PatchDeviceRequest(attrs)
        val url = "https://${baseUrl.get()}api/rest/mobile/device"
        return api3Service.patchDevice(url, apiKey, body)
    }

    /**
     * Shares the device endpoint with patchContactMethod. Each call sends only the attributes
     * whose params are set, so an all-null Params sends an empty map.
     */
    override fun patchDevice(apiKey: String, params: PatchDevice.Params): Completable {
        val attrs = HashMap<String, Any>().apply {
            params.deviceType?.let { put("device_type", it) }
            params.appVersion?.let { put("app_version", it) }
            params.appBranch?.let { put("app_branch", it) }
            params.pushToken?.let { put("push_token", it) }
            params.online?.let { put("online", it) }
            // Build numbers go out as Int under the server's "app_build" and "api_build" names.
            params.appVersionCode?.let { put("app_build", it.toInt()) }
            params.apiVersion?.let { put("api_build", it.toInt()) }
            params.os?.let { put("os", it) }
        }
        val body = PatchDeviceRequest(attrs)
        val url = "https://${baseUrl.get()}api/rest/mobile/device"
        return api3Service.patchDevice(url, apiKey, body)
    }

    override fun patchDeviceOwner(apiKey: String, params: PatchDeviceOwner.Params): Completable {
        // Unlike the other maps, this one allows null values, and image_id is always put. A null
        // imageId is therefore passed on as a null entry rather than omitted.
        val attrs = HashMap<String, Any?>().apply {
            put("image_id", params.imageId)
        }
        val body = PatchDeviceOwnerRequest(attrs)
        val url = "https://${baseUrl.get()}api/rest/mobile/device_owner"
        return api3Service.patchDeviceOwnerInfo(url, apiKey, body)
    }

    override fun patchDeviceSipAccount(apiKey: String, params: PatchDeviceSipAccount.Params): Completable {
        val attrs = HashMap<String, Any>().apply {
            // The key is taken from the property name, "enabled", and the connection fields use
            // the server's snake_case names.
            params.enabled?.let { put(PatchDeviceSipAccount.Params::enabled.name, it) }
            params.connectionStatus?.let { put("connection_status", it.toInt()) }
            params.connectionCode?.let { put("connection_code", it.toInt()) }
            params.connectionReason?.let { put("connection_reason", it) }
        }
        val body = PatchDeviceSipAccountRequest(attrs)
        // The account id becomes the last path segment, so each call targets one SIP account.
        val url = "https://${baseUrl.get()}api/rest/mobile/device_sip_accounts/${params.id}"
        return api3Service.patchDeviceSipAccount(url, apiKey, body)
    }

    override fun sendUserAvatar(apiKey: String, file: File): Single<ImageId> {
        val mediaTypeJpeg = "image/jpeg".toMediaTypeOrNull()
        // The request body reads the file when the request is written, so the file must still
        // exist until the upload runs. It is always labelled image/jpeg whatever its content.
        val requestBody = file.asRequestBody(mediaTypeJpeg)
        // The server expects the file under the form field "picture[image]", with the local file
        // name as the uploaded name.
        val part = MultipartBody.Part.createFormData(
            "picture[image]",
            file.name,
            requestBody
        )

        val url = "https://${baseUrl.get()}api/rest/mobile/pictures"
        return api3Service.sendUserAvatar(url, apiKey, part)
    }
}
