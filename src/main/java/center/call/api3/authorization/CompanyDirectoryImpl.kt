/*
 * Loads the company directory through the JSON:API service. It starts at page 1 with 100 items per
 * page and follows next links until none remain. Each page's items are cast to
 * CompanyDirectoryContact, and only those marked for the directory are kept. The result pairs the
 * first page's meta timestamp with all gathered contacts, while an empty Optional signals that
 * paging broke off.
 */
package center.call.api3.authorization

import center.call.data.repository.company_directory.CompanyDirectoryRequests
import center.call.domain.entity.CompanyDirectoryContact
import center.call.domain.entity.CompanyDirectoryData
import com.gustavofao.jsonapi.Models.JSONApiObject
import com.fenbeza.retrooptional.Optional
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class CompanyDirectoryImpl @Inject constructor(@Named("BASE_URL") private val baseUrl: Provider<String>,
                                               private val apiService: Api3Service)
    : CompanyDirectoryRequests {

    override fun directoryItems(apiKey: String): Single<Optional<CompanyDirectoryData>> =

            apiService.getDirectoryItems(getUrl(), apiKey)

                .flatMap { result ->

                    val directoryContacts = arrayListOf<CompanyDirectoryContact>()
                    // A null body yields no items rather than an error.
                    val items = result.body()?.data?.map { it as CompanyDirectoryContact }?.filter { it.showInCompanyDirectory }
                    items?.let { directoryContacts.addAll(it) }

                    // A missing timestamp becomes 0.
                    val directoryUpdatedAt = result.body()?.meta?.getLong("directory_updated_at") ?: 0L

                    result.body()?.let {
                        val nextItems = loadNextPagesOfCompanyDirectoryItems(apiKey, it)
                        // A null here discards even the first page's contacts; this is what a
                        // first page without a links object produces.
                        if (nextItems == null)
                            return@flatMap Single.just(Optional.empty<CompanyDirectoryData>())
                        directoryContacts.addAll(nextItems)
                    }

                    Single.just(Optional.of(CompanyDirectoryData(directoryUpdatedAt, directoryContacts)))
                }


    // Follows the "next" links page by page; null if a page has no links at all.
    private fun loadNextPagesOfCompanyDirectoryItems(apiKey: String, jsonObj: JSONApiObject?): List<CompanyDirectoryContact>? {
        val directoryContacts = mutableListOf<CompanyDirectoryContact>()

        if (jsonObj == null) {
            return null
        }

        if (jsonObj.links == null) {
            return null
        }

        if (jsonObj.links?.next == null) {
            return directoryContacts
        }
        
        val nextDirectoryItems = mutableListOf<CompanyDirectoryContact>()
        
        // Each further page is fetched with blockingGet, so it runs synchronously on the thread
        // executing the flatMap.
        val result = apiService.getDirectoryItems(jsonObj.links?.next.toString(), apiKey).blockingGet().body()
        val items = result?.data?.map { it as CompanyDirectoryContact }?.filter { it.showInCompanyDirectory }
        items?.let { nextDirectoryItems.addAll(it) }
        
        // Take pages 1→2→3 holding A, B and C. Called with page 1, this fetches B, then recurses
        // for page 3 and gets C, which has no next link, so [B, C] is returned and A is added by
        // the caller. A null from a deeper call drops the whole chain.
        result?.links?.next?.let {
            val nextItems = loadNextPagesOfCompanyDirectoryItems(apiKey, result) ?: return null
            nextDirectoryItems.addAll(nextItems)
        }
        
        return nextDirectoryItems
    }

    override fun getUrl(): String {
        // %5B and %5D are encoded brackets, so the query reads page[number]=1&page[size]=100.
        return "https://" + baseUrl.get() + "api/rest/contact/directory_items?page%5Bnumber%5D=1&page%5Bsize%5D=100"
    }

    override fun getSocketUrl(): String {
        return "wss://" + baseUrl.get() + "events/directory"
    }
}
