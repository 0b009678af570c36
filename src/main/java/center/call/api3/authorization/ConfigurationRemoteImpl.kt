/*
 * Fetches the app's configuration and the latest version changelog from the mobile REST API. The
 * configuration call turns the caller's seconds timestamp into a UTC HTTP-style date string and
 * sends it with the request. It maps the reply to a Configuration, to an empty Optional when
 * nothing changed, or to an error. The changelog call suspends and yields null on any unsuccessful
 * reply.
 */
package center.call.api3.authorization

import center.call.api3.authorization.model.GetConfigurationResponse
import center.call.api3.authorization.model.LatestChangelogResponse
import center.call.data.mapper.ModelMapper
import center.call.data.repository.configuration.ConfigurationRemote
import center.call.domain.entity.Configuration
import center.call.domain.entity.LatestChangelog

import com.fenbeza.retrooptional.Optional

import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import retrofit2.Response
import retrofit2.adapter.rxjava2.HttpException

class ConfigurationRemoteImpl @Inject constructor(
    @Named("BASE_URL")
    private val baseUrl: Provider<String>,
    private val apiService: Api3Service,
    private val configurationDataMapper: ModelMapper<GetConfigurationResponse, Configuration>
) : ConfigurationRemote {

    companion object {
        const val NotModified = 304
        const val Unauthorized = 401
        /**
         * One formatter is shared by every instance and SimpleDateFormat keeps mutable state, so
         * each use must hold its lock. For example, timestamp 0 formats as "Thu, 1 Jan 1970
         * 00:00:00 GMT"; the day is not zero-padded.
         */
        val dateTimeFormatter: SimpleDateFormat =
            SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
    }

    override fun getConfiguration(apiKey: String, timestamp: Long) : Single<Optional<Configuration>> {
        // The provider is read on each call, and the path is appended directly, so its value must
        // end with a slash.
        val endpoint = "https://${baseUrl.get()}api/rest/mobile/configuration"

        // The timestamp is in seconds, and Date takes milliseconds, hence the multiplication by
        // 1000.
        val date = synchronized(dateTimeFormatter) { dateTimeFormatter.format(Date(timestamp * 1000)) }
        // A successful reply with a null body skips the first two branches and reaches the generic
        // Exception.
        return apiService.getConfiguration(endpoint, apiKey, date)
            .map { response ->
                // Not modified yields an empty optional; unauthorized is rethrown as HttpException
                response
                    .takeIf { response.isSuccessful }
                    ?.body()
                    ?.let { Optional.of(configurationDataMapper.apply(it)) }
                    ?: response
                        .takeIf { response.code() == NotModified }
                        ?.let { Optional.empty<Configuration>() }
                    ?: response
                        .takeIf { response.code() == Unauthorized }
                        ?.let { throw HttpException(it) }
                        ?: throw Exception("Failed to get remote configuration")
            }
    }

    override suspend fun getLatestChangelog(apiKey: String): LatestChangelog? {
        val endpoint = "https://${baseUrl.get()}api/rest/mobile/latest_version_changelog"
        // await throws if the call itself fails; only HTTP error replies turn into null below.
        val response = apiService.getLatestChangelogAsync(endpoint, apiKey).await()
        return if(response.isSuccessful) response.body()?.latestChangelog else null
    }
}
