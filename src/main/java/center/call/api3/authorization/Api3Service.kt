/*
 * Declares the Retrofit endpoints for the mobile REST API: activation, directory and contact
 * lookups, device and owner patches, avatar upload, configuration and changelog fetches. Every
 * method takes its full address through @Url, which replaces the service's base URL for that call,
 * and sends the caller's key in an API-KEY header. Results come back as RxJava Single or
 * Completable, except the changelog, which is a coroutine Deferred.
 */
package center.call.api3.authorization

import center.call.api3.authorization.model.CompleteActivationRequest
import center.call.api3.authorization.model.CreateActivationRequest
import center.call.api3.authorization.model.CreateActivationResponse
import center.call.api3.authorization.model.GetConfigurationResponse
import center.call.api3.authorization.model.LatestChangelogResponse
import center.call.api3.authorization.model.PatchDeviceOwnerRequest
import center.call.api3.authorization.model.PatchDeviceRequest
import center.call.api3.authorization.model.PatchDeviceSipAccountRequest
import center.call.domain.entity.ImageId
import com.gustavofao.jsonapi.Models.JSONApiObject
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface Api3Service {

    @POST
    fun createActivation(@Url url: String, @Header("API-KEY") shortKey: String, @Body body: CreateActivationRequest): Single<CreateActivationResponse>

    @POST
    fun completeActivation(@Url url: String, @Header("API-KEY") apiKey: String, @Body map: CompleteActivationRequest): Completable

    @GET
    fun getDirectoryItems(@Url url: String, @Header("API-KEY") apiKey: String): Single<Response<JSONApiObject>>

    @GET
    fun getContactMethod(@Url url: String, @Header("API-KEY") apiKey: String): Single<Response<JSONApiObject>>

    @PATCH
    fun patchDevice(@Url url: String, @Header("API-KEY") apiKey: String, @Body body: PatchDeviceRequest): Completable

    @PATCH
    fun patchDeviceOwnerInfo(@Url url: String, @Header("API-KEY") apiKey: String, @Body body: PatchDeviceOwnerRequest): Completable

    @PATCH
    fun patchDeviceSipAccount(@Url url: String, @Header("API-KEY") apiKey: String, @Body body: PatchDeviceSipAccountRequest): Completable

    @Multipart
    @POST
    fun sendUserAvatar(@Url url: String, @Header("API-KEY") apiKey: String, @Part image: MultipartBody.Part): Single<ImageId>

    @GET
    fun getConfiguration(@Url url: String, @Header("API-KEY") apiKey: String, @Header("If-Modified-Since") lastModified: String): Single<Response<GetConfigurationResponse>>

    @GET
    fun getLatestChangelogAsync(@Url url: String, @Header("API-KEY") apiKey: String): Deferred<Response<LatestChangelogResponse>>
}
