/*
 * Drops a URL's cached image from Picasso's shared instance, implementing ICacheInteractor.
 */
package call.center.shared.utils

import center.call.domain.repository.ICacheInteractor
import com.squareup.picasso.Picasso

class CacheInteractor : ICacheInteractor {
    override fun invalidateCache(url: String) {
        Picasso.get().invalidate(url)
    }
}
