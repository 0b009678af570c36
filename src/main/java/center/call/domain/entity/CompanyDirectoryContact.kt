/*
 * JSON:API resource of type directory_items describing one directory contact. Each field has both
 * a Gson and a jsonapi name, so the same snake_case key is read by either library. Defaults apply
 * when a key is absent, but an explicit JSON null can still leave these fields null.
 */
package center.call.domain.entity

import com.google.gson.annotations.SerializedName
import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("directory_items")
class CompanyDirectoryContact : Resource() {
    @SerializedName("first_name")
    @SerialName("first_name")
    var firstName: String? = ""

    @SerializedName("last_name")
    @SerialName("last_name")
    var lastName: String? = ""

    @SerializedName("image_url")
    @SerialName("image_url")
    var imageUrl: String? = ""

    @SerializedName("company")
    @SerialName("company")
    var company: String? = ""

    /**
     * The JSON key job_title fills a property named title.
     */
    @SerializedName("job_title")
    @SerialName("job_title")
    var title: String? = ""

    /**
     * Stays true unless the payload says otherwise.
     */
    @SerializedName("show_in_company_directory")
    @SerialName("show_in_company_directory")
    var showInCompanyDirectory: Boolean = true

    @SerializedName("phone_numbers")
    @SerialName("phone_numbers")
    var phoneNumbers: List<String>? = emptyList()
}
