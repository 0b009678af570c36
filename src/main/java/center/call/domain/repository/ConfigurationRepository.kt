/*
 * Contract for configuration data: saving a Configuration, reading a remote or a local copy as
 * Optional streams, and fetching the latest changelog from a coroutine, which may return null.
 */
package center.call.domain.repository

import center.call.domain.entity.Configuration
import center.call.domain.entity.LatestChangelog
import com.fenbeza.retrooptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ConfigurationRepository {
    fun saveConfiguration(configuration: Configuration): Completable
    fun getRemoteConfiguration(): Single<Optional<Configuration>>
    fun getLocalConfiguration(): Observable<Optional<Configuration>>
    /**
     * forceUpdate is nullable and defaults to false.
     */
    suspend fun getLatestChangelog(forceUpdate:Boolean? = false): LatestChangelog?
}
