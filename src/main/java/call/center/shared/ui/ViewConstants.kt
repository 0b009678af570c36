/*
 * Alpha values for drawing a view as disabled (quarter opacity) or enabled (full opacity).
 */
package call.center.shared.ui

class ViewConstants {
    companion object {
        const val  DISABLED_VIEW_ALPHA = 0.25f
        const val  ENABLED_VIEW_ALPHA = 1f
    }
}
