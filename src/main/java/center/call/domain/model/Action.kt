/*
 * Mutable action record linking a number to optional contact and call data.
 */
package center.call.domain.model

/**
 * Every property has a default, so Action() builds an empty record.
 */
data class Action(
    var id: Int? = null,
    var lastUpdateTime: Long? = null,
    var number: String? = null,
    var contactId: Int? = null,
    var contact: Contact? = null,
    var callId: Int? = null,
    var call: Call? = null,
    var circlePosition: Int? = null,
    var visible: Boolean = false,
    var forcePin: Boolean = false
)
