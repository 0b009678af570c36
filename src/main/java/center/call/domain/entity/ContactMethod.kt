/*
 * JSON:API resource of type contact_methods holding login credentials, caller ID names and realm.
 * It has only jsonapi SerialName annotations, so Gson would match the Kotlin property names, and
 * fields default to empty values.
 */
package center.call.domain.entity

import com.gustavofao.jsonapi.Annotations.SerialName
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource

@Type("contact_methods")
class ContactMethod : Resource() {
    @SerialName("username")
    var username: String? = ""

    @SerialName("password")
    var password: String? = ""

    @SerialName("caller_id_name")
    var callerIdName: String? = ""

    @SerialName("internal_caller")
    var internalCaller: String? = ""

    @SerialName("realm")
    var realm: String? = ""

    @SerialName("external_caller_ids")
    var externalCallerIds: List<String>? = emptyList()
}
