/*
 * Picks the network transport, either UDP or TCP.
 */
package center.call.domain.model

enum class NetworkProtocol {
    UDP, TCP
}
