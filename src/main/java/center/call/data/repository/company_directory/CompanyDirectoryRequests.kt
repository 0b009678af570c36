/*
 * Contract for fetching company directory data with an API key, and for reporting the URL and
 * socket URL it uses.
 */
package center.call.data.repository.company_directory

import center.call.domain.entity.CompanyDirectoryData
import com.fenbeza.retrooptional.Optional
import io.reactivex.Single

interface CompanyDirectoryRequests {

    fun directoryItems(apiKey: String): Single<Optional<CompanyDirectoryData>>

    fun getUrl(): String

	fun getSocketUrl(): String
}
