package center.call.data.repository.configuration

import center.call.domain.entity.Configuration
import center.call.domain.entity.LatestChangelog
import com.fenbeza.retrooptional.Optional
import io.reactivex.Single

/**
 * Configuration comes back as an Rx Single wrapped in an Optional. The changelog uses a suspend
 * function and returns a non-optional value.
 */
interface ConfigurationRemote {
    /**
     * @param apiKey Authorization
     * @param timestamp Timestamp
     * @return Result Configuration with status
     */
    fun getConfiguration(apiKey: String, timestamp: Long): Single<Optional<Configuration>>

    /**
     * @param apiKey Authorization
     * @return Result LatestChangelog
     */
    suspend fun getLatestChangelog(apiKey: String): LatestChangelog?
}
