/*
 * Drag-source tags that DragConditions uses to pick a handler for targets other than buttons.
 */
package call.center.shared.dragndrop

class DragTags {
    companion object{
        const val CONTACT = "CONTACT"
        const val ACCOUNT = "ACCOUNT"
        const val ACTIVE_CALL = "ACTIVE_CALL"
    }
}
