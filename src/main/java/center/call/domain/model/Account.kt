/*
 * Mutable account record with a default for every field, so an instance can be made empty and
 * filled in later; as a data class it compares and copies by these values.
 */
package center.call.domain.model

data class Account(
    var id: Long = 0,
    var timestamp: Long? = null,
    var deviceName: String = "",
    var deviceUuid: String = "",
    var personName: String = "",
    var image: String? = null,
    var keepData: Boolean = false,
    var isContactMethodEnabled: Boolean = false,
    var isDND: Boolean = false,
    var isSmartDnd: Boolean = false,
    var recordCallEnabled: Boolean = false,
    var autoForwardingEnabled: Boolean = false,
    var autoForwardingNumber: String = "",
    var activeNotes: Int = 0,
    var missedCalls: Int = 0
)
