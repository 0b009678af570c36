/*
 * Holds a single integer request-code constant, 100, in a companion object.
 */
package call.center.shared.utils

class PermissionsUtils {
    companion object {
        const val REQUEST_CODE_PERMISSION_RECORD_AUDIO = 100
    }
}
