package center.call.domain.entity

/**
 * Do-not-disturb and automatic call forwarding settings.
 */
data class Settings(
    val dndEnabled: Boolean = false,
    val autoForwardingEnabled: Boolean = false,
    val autoForwardingNumber: String = ""
)
