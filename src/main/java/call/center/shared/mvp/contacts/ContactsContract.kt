/*
 * Declares what the contacts screen presenter handles: tab clicks, scroll position reports and
 * drops of dragged views.
 */
package call.center.shared.mvp.contacts

import androidx.fragment.app.FragmentActivity

import com.bradavan.fragmentdraganddrop.DropTarget

class ContactsContract {
    interface Presenter {
        fun clickAllContacts()

        fun clickCompanyDirectory()

        fun clickFavourites()
        fun clickRecent()

        fun scrolledToPosition(position: Int)

        fun droppedView(action: Int, target: DropTarget, dragView: Any?, activity: FragmentActivity): Boolean
    }
}
