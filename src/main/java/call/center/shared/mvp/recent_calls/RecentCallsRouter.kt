package call.center.shared.mvp.recent_calls

import call.center.shared.mvp.notes.OwnerType

/**
 * Navigation callbacks that the presenter invokes through its optional router field.
 */
interface RecentCallsRouter {
    fun navigateToContactInfo(contactId: Int)
    fun navigateToRecentsList(ownerId: Int, ownerType: OwnerType)
}
