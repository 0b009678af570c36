/*
 * Switches audio output to a route given as an integer.
 */
package center.call.corev2.media.sounds

interface IOutputDeviceSwithcer {
    fun switchToRoute(route: Int)
}
