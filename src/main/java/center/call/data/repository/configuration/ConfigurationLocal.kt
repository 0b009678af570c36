/*
 * Local store contract for the configuration and the latest changelog. Each is read as an
 * Observable of Optional, so callers handle a missing value through the Optional. Each is written
 * through a Completable that signals when the save finishes.
 */
package center.call.data.repository.configuration

import center.call.domain.entity.Configuration
import center.call.domain.entity.LatestChangelog
import com.fenbeza.retrooptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable

interface ConfigurationLocal {
    /**
     * @return Configuration optional
     */
    fun getConfiguration(): Observable<Optional<Configuration>>

    /**
     * @param configuration Configuration
     */
    fun saveConfiguration(configuration: Configuration): Completable

    /**
     * @return LatestChangelog optional
     */
    fun getLatestChangelog(): Observable<Optional<LatestChangelog>>


    /**
     * @param latestChangelog  LatestChangelog
     */
    fun saveLatestChangelog(latestChangelog: LatestChangelog): Completable
}
