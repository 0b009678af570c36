/*
 * Builds Api3Service instances for the mobile API. Both public builders follow the same steps.
 * They create a logging interceptor whose level follows the debug flag, then an OkHttp client with
 * that interceptor, CahingInterceptor, long timeouts and an optional disk cache, and finally a
 * Retrofit instance. They differ only in the body converter: Gson for plain JSON, or a JSON:API
 * converter for directory and contact resources.
 */
package center.call.api3.authorization

import center.call.api3.authorization.cahing.CahingInterceptor
import center.call.api3.authorization.logging.HttpLoggingInterceptor
import center.call.domain.entity.CompanyDirectoryContact
import center.call.domain.entity.ContactMethod
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.gustavofao.jsonapi.Retrofit.JSONConverterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object Api3ServiceFactory {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the size limit of the on-disk HTTP cache.
     */
    private val cacheSize: Long = 10 * 1024 * 1024

    private fun makeLoggingInterceptor(isDebug: Boolean, appVersion: String, flavorBranch: String? = null): HttpLoggingInterceptor {

        return HttpLoggingInterceptor({ msg -> LogWrapper.api(LogLevel.DEBUG, msg) }, appVersion, flavorBranch).apply {
            // Debug builds log full request and response bodies, and all other builds log nothing.
            level = if (isDebug)
                HttpLoggingInterceptor.Level.BODY
            else
                HttpLoggingInterceptor.Level.NONE
        }
    }

    private fun makeOkHttpClient(logInterceptor: HttpLoggingInterceptor, cacheDir: File? = null): OkHttpClient {
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each call before CahingInterceptor does. Both timeouts are two minutes.
        val builder = OkHttpClient.Builder()
                .addInterceptor(logInterceptor)
                .addInterceptor(CahingInterceptor())
                .connectTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)

        // Without a directory no HTTP cache is set up. With one, entries are kept in its
        // http-cache subfolder.
        cacheDir?.let {
            builder.cache(Cache(File(it, "http-cache"), cacheSize))
        }

        return builder.build()
    }

    private fun makeGson(): Gson {
        // serializeNulls makes null fields go out as JSON null instead of being left out of
        // request bodies.
        return GsonBuilder().serializeNulls().create()
    }

    fun makeApi3Service(isDebug: Boolean, appVersion: String, flavorBranch: String? = null, cacheDir: File? = null): Api3Service {

        val logInterceptor = makeLoggingInterceptor(isDebug, appVersion, flavorBranch)
        val okHttpClient = makeOkHttpClient(logInterceptor, cacheDir)
        val gson = makeGson()

        return makeApi3Service(okHttpClient, gson)
    }

    fun makeApi3ServiceForJsonAPI(isDebug: Boolean, appVersion: String, flavorBranch: String? = null, cacheDir: File? = null): Api3Service {

        val logInterceptor = makeLoggingInterceptor(isDebug, appVersion, flavorBranch)
        val okHttpClient = makeOkHttpClient(logInterceptor, cacheDir)

        return makeApi3ServiceWithJsonApi(okHttpClient)
    }

    private fun makeApi3Service(okHttpClient: OkHttpClient, gson: Gson): Api3Service = Retrofit.Builder()
            .baseUrl("https://mapi.service.example/")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(Api3Service::class.java)

    private fun makeApi3ServiceWithJsonApi(okHttpClient: OkHttpClient): Api3Service = Retrofit.Builder()
            .baseUrl("https://mapi.service.example/")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(JSONConverterFactory.create(CompanyDirectoryContact::class.java, ContactMethod::class.java))
            .build()
            .create(Api3Service::class.java)
}
