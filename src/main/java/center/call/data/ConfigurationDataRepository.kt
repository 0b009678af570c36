/*
 * Reads and writes the configuration through local and remote sources, and caches the latest
 * changelog in memory. Remote calls need a non-empty API key from preferences, and without one
 * they return empty or cached results. A successful save also stores the configuration timestamp,
 * applies its log config and asks the company directory interactor to add the directory.
 */
package center.call.data

import center.call.data.repository.configuration.ConfigurationLocal
import center.call.data.repository.configuration.ConfigurationRemote
import center.call.domain.entity.Configuration
import center.call.domain.entity.LatestChangelog
import center.call.domain.repository.ConfigurationRepository
import center.call.domain.repository.ICompanyDirectoryInteractor
import center.call.domain.repository.Preferences
import com.syranix.logger.LogConfig
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.fenbeza.retrooptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ConfigurationDataRepository @Inject constructor(
    private val configurationRemote: ConfigurationRemote,
    private val configurationLocal: ConfigurationLocal,
    private val companyDirectoryInteractor: ICompanyDirectoryInteractor,
    private val preferences: Preferences
) : ConfigurationRepository {
    /**
     * Lives only as long as this instance. It is also replaced by null after a failed fetch.
     */
    private var latestChangelogCache: LatestChangelog? = null

    override fun getLocalConfiguration(): Observable<Optional<Configuration>> {
        return configurationLocal.getConfiguration()
    }

    override fun getRemoteConfiguration(): Single<Optional<Configuration>> {
        // defer reads the key and timestamp at subscription time, and blockingFirst blocks the
        // subscribing thread until preferences emit.
        return Single.defer {
            val apiKey = preferences.getApiKey().blockingFirst()
            val timestamp = preferences.getTimestamp().blockingFirst()
            if (apiKey.isNotEmpty()) {
                // If the remote source finishes without a value, the result is an empty Optional
                // rather than an error.
                configurationRemote.getConfiguration(apiKey, timestamp).toObservable().single(Optional.empty())
            } else {
                Single.just(Optional.empty())
            }
        }
    }

    override fun saveConfiguration(configuration: Configuration): Completable {
        return configurationLocal.saveConfiguration(configuration)
            .doOnComplete {
                LogWrapper.other(LogLevel.INFO, "[ConfigurationDataRepository.saveConfiguration] -> New configuration is saved")
                configuration.timestamp?.let(preferences::setTimestamp)
                LogConfig.setConfig(configuration.logConfig)
                companyDirectoryInteractor.tryAddCompanyDirectory()
            }
    }

    /**
     * A null forceUpdate counts as false.
     */
    override suspend fun getLatestChangelog(forceUpdate: Boolean?): LatestChangelog? {
        val apiKey = preferences.getApiKey().blockingFirst()
        if (apiKey.isEmpty()) {
            LogWrapper.other(LogLevel.INFO, "API key is empty, can't get remote latest changelog")
            // Returns whatever the cache holds, possibly null, without any network call.
            return latestChangelogCache
        }

        if (forceUpdate != true && latestChangelogCache != null) return latestChangelogCache

        // On failure the cache becomes null, so the next call fetches again even when it is not
        // forced.
        latestChangelogCache = try {
            configurationRemote.getLatestChangelog(apiKey)
        } catch (e: Exception) {
            LogWrapper.other(LogLevel.ERROR, "Failed to get latest changelog from server", e)
            null
        }

        return latestChangelogCache
    }
}
