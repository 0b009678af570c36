/*
 * Base of company directory socket commands; timeStamp is read from key t and has a private
 * setter.
 */
package center.call.domain.entity

import com.google.gson.annotations.SerializedName
import com.gustavofao.jsonapi.Annotations.SerialName

open class CompanyDirectorySocketCommand {

    @SerializedName("t")
    @SerialName("t")
    var timeStamp: Long = 0
        private set

    val action: String = ""
}
