/*
 * Declares cache invalidation keyed by a URL string.
 */
package center.call.domain.repository

interface ICacheInteractor {
    fun invalidateCache(url: String)
}
