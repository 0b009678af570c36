/*
 * Declares activation from a short key, reported as a Completable.
 */
package center.call.domain.repository

import io.reactivex.Completable

interface AuthorizationRepository {
    fun activate(shortKey: String): Completable
}
