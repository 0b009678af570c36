/*
 * Drop-target tags that DragConditions matches exactly against getDropTargetTag().
 */
package call.center.shared.dragndrop

class DropTargetTags {
    companion object{
        /**
         * The value ends in two spaces, so targets must be tagged with this constant rather than a
         * retyped string.
         */
        const val CONTACT_VIEW = "CONTACT_VIEW  "
        const val MAIN_CALL_AREA = "MAIN_CALL_AREA"
        const val CALL_BUTTON = "CALL_BUTTON"
        const val HOLD_BUTTON = "HOLD_BUTTON"
        const val MUTE_BUTTON = "MUTE_BUTTON"
        const val FAVOURITES_BUTTON = "FAVOURITES_BUTTON"
        const val ROOT_AREA = "ROOT_AREA"
        const val DECLINE_BUTTON = "DECLINE_BUTTON"
        const val DROP_TARGET_IN_CIRCLE = "DROP_TARGET_IN_CIRCLE"
    }
}
