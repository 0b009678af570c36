/*
 * Mutable note record whose defaults build an empty note with id -1 and no links.
 */
package center.call.domain.model

data class Note(
    var id: Int = -1,
    var text: String = "",
    var contactId: Int? = null,
    var accountId: Int? = null,
    var isCompleted: Boolean = false,
    var createDate: Long? = null
)
