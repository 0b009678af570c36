/*
 * Shows contacts in a horizontal grid with filter tabs, a search box and a backlog of calls, and
 * passes user actions to two presenters whose view callbacks redraw the screen. The adapter lives
 * from onCreate onward, while the view binding only exists between onCreateView and onDestroyView.
 * Drag hooks are registered in onStart and removed in onStop. DragConditions judges each drag over
 * a contact, a backlog item or the favourites button: it picks the hover message and, on drop,
 * either starts a call transfer or hands the drop to the contacts presenter. The backlog keeps its
 * collapsed or expanded choice in isCollapsed across list updates.
 */
package center.call.app.vp.contacts

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.adapter.ContactsAdapter
import call.center.shared.dragndrop.DragConditions
import call.center.shared.event.ContactSearchEvent
import call.center.shared.ext.addTextChangedListeners
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.mvp.backlog_calls.BacklogCallsPresenter
import call.center.shared.mvp.backlog_calls.BacklogCallsView
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.contacts.ContactsPresenter
import call.center.shared.mvp.contacts.ContactsView
import call.center.shared.ui.ScreenState
import call.center.shared.ui.SipLineColorUIFacade
import call.center.shared.utils.KeyboardVisibilityManager
import call.center.shared.view.RecyclerViewItemDivider
import center.call.app.injection.PhoneInjector
import center.call.app.phone.R
import center.call.app.phone.databinding.FragmentContactsBinding
import center.call.app.vp.main.MainActivity
import center.call.domain.model.Call
import center.call.domain.model.Contact
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.bradavan.fragmentdraganddrop.DragItem
import com.bradavan.fragmentdraganddrop.DropTarget
import com.bradavan.fragmentdraganddrop.IDragActivity
import com.bradavan.fragmentdraganddrop.OnDragListener
import com.bradavan.fragmentdraganddrop.OnDropListener
import javax.inject.Inject

class ContactsFragment : BaseFragment(), ContactsView, BacklogCallsView {

    companion object {
        val TAG: String = ContactsFragment::class.java.simpleName
        val PLACE_TAG: String = TAG + "_PLACE_TAG"

        fun newInstance(): ContactsFragment {
            return ContactsFragment()
        }
    }

    @InjectPresenter
    lateinit var backlogCallsPresenter: BacklogCallsPresenter

    private lateinit var contactsAdapter: ContactsAdapter

    @InjectPresenter(type = PresenterType.LOCAL)
    lateinit var contactsPresenter: ContactsPresenter

    private lateinit var dragActivity: IDragActivity

    @Inject
    lateinit var dragConditions: DragConditions

    private var isCollapsed = false

    @Inject
    lateinit var sipLineColorUIFacade: SipLineColorUIFacade

    private var vv: FragmentContactsBinding? = null

    /**
     * Non-null view of the binding; it throws if read before onCreateView or after onDestroyView,
     * so view code must only run inside that window.
     */
    private val v get() = vv!!

    /**
     * The listener object is built at construction, but it only reads the injected dragConditions
     * when its callbacks fire, which happens after injection in onCreate.
     */
    private val dragListener: OnDragListener = createDragListener()

    override fun onAttachToContext(context: Context) {
        // The host activity must implement IDragActivity, or this cast throws. Attach comes before
        // onCreate, so dragActivity is set by the time the adapter needs it.
        dragActivity = context as IDragActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PhoneInjector.component.inject(this)
        // The adapter is built once per fragment with an empty list, so it outlives view
        // recreation. Reading contactsDropListener here is what first creates that lazy listener.
        contactsAdapter = ContactsAdapter(ArrayList(), dragActivity, PLACE_TAG, contactsDropListener)
        contactsAdapter.setOnClickListener {
            // Item clicks read the Contact from the clicked view's tag; a view without a Contact
            // tag does nothing.
            val contactId = (it.tag as? Contact)?.id
            if (contactId != null) (activity as MainActivity).pushState(ScreenState.ContactInfo(contactId))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vv = FragmentContactsBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears drag items registered under PLACE_TAG by the adapter and backlog, then drops the
        // binding so `v` can no longer be used.
        dragActivity.removeAllItemsForTag(PLACE_TAG)
        vv = null
    }

    override fun onStart() {
        super.onStart()
        // Registration here is undone in onStop, which keeps touch, drop-target and drag-over
        // hooks tied to the started state.
        v.rvContacts.addOnItemTouchListener(dragActivity.viewTouchListenerForRecyclerView)
        with(dragActivity) {
            addDropTarget(v.rbFavorites, TAG)
            addOnDragOverListener(dragListener)
        }
        backlogCallsPresenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        v.rvContacts.removeOnItemTouchListener(dragActivity.viewTouchListenerForRecyclerView)
        with(dragActivity) {
            removeAllItemsForTag(TAG)
            removeAllItemsForTag(TAG)
            removeOnDragOverListener(dragListener)
        }
    }

    @JvmField
    var contactLines = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The contact_lines resource sets the number of rows in the horizontal grid. For example,
        // 2 gives a grid two rows tall that scrolls sideways, and the divider gets the same span
        // count.
        contactLines = resources.getInteger(R.integer.contact_lines)
        val spanCount = contactLines

        v.rvContacts.setEmptyView(v.tvNoContacts)

        v.rvContacts.adapter = contactsAdapter

        v.rvContacts.addItemDecoration(
            RecyclerViewItemDivider(
                resources.getDimensionPixelOffset(R.dimen.margin_contacts), spanCount
            )
        )

        v.rvContacts.layoutManager = GridLayoutManager(activity, contactLines, GridLayoutManager.HORIZONTAL, false)

        // The listener is created lazily on this first access.
        v.rvContacts.addOnScrollListener(onScrollListener)

        // Backlog Calls
        v.backlogExpanded.placeTag = PLACE_TAG
        v.backlogExpanded.dragActivity = dragActivity
        // Drops on backlog items go through the same listener as drops on contacts, so transfers
        // and presenter drops behave alike in both places.
        v.backlogExpanded.dropListener = contactsDropListener
        v.backlogExpanded.setShowBacklogClickListener(this::clickShowBacklog)

        // Favorites
        v.rbFavorites.setOnDropListener(favouritesDropListener)
        // This fixed tag names the favourites button as a drop target, separate from TAG, which is
        // used when registering it with the drag activity.
        v.rbFavorites.setDropTargetTag("FAVOURITES_BUTTON")

        v.backlogCollapsed.setOnClickListener(this::clickBacklogCollapsed)

        // Recents
        v.btnRecents.setOnClickListener(this::onClickRecent)

        // Favorites
        v.btnFavorites.setOnClickListener(this::onClickFavourites)

        //All
        v.btnAll.setOnClickListener(this::onClickAll)

        //Company dir
        v.btnComapyDir.setOnClickListener(this::onClickCompanyDir)

        v.btClear.setOnClickListener(this::onBtClearClick)

        // Every text change, including the one made by the clear button, triggers a search.
        v.etSearchContacts.addTextChangedListeners(afterTextChanged = this::afterSearchContactsTextChanged)

        v.etSearchContacts.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                KeyboardVisibilityManager.hideSoftKeyboard()
            }
        }
    }

    // fragment
    private fun createDragListener() = object : OnDragListener {
        // Drags with no target are ignored. NOTHING clears the top message, TRANSFER and
        // ADD_TO_FAVOURITES show their label, and any other action leaves the message unchanged.
        override fun onDragOverStart(target: DropTarget?, dragItem: DragItem?, tag: String, data: Any?) {
            if (target == null) {
                return
            }
            val action = dragConditions.getActionForDropTargetAndDragElement(target, tag, data)
            when(action) {
                DragConditions.NOTHING -> dragItem?.setDragMessageTop("")
                DragConditions.TRANSFER -> {
                    dragItem?.setDragMessageTop(getString(R.string.transfer))
                }
                DragConditions.ADD_TO_FAVOURITES -> {
                    dragItem?.setDragMessageTop(getString(R.string.add_to_favourites))
                }
            }
        }
        override fun onDragOverEnd(dragItem: DragItem?) {}
        override fun onDragStart(dragItem: DragItem, tag: String?, data: Any?) {
            // Only an "ACTIVE_CALL" drag that carries a Contact and started from this fragment's
            // place gets a bottom message, which shows the number for that contact's current call.
            when (tag) {
                "ACTIVE_CALL" -> {
                    if (dragItem.placeTag == PLACE_TAG
                        && data is Contact
                    ) {
                        dragItem.setDragMessageBottom(backlogCallsPresenter.getNumberForCallId(data.currentCallId))

                    }
                }
            }
        }
        override fun onDragEnd() {}
    }

    /**
     * Created on first access, which is the adapter construction in onCreate.
     */
    private val contactsDropListener: OnDropListener by lazy { createContactsDropListener() }

    // fragment
    private fun createContactsDropListener() = OnDropListener { target, view, tag, _, item ->
        val action = dragConditions.getActionForDropTargetAndDragElement(target, tag, item)

        // For TRANSFER, both the dragged item and the target's data must be Contacts, or the casts
        // throw. The dragged contact's current call goes to the target's favourite number. Every
        // other action goes to the presenter, and the dragged view is shown again when droppedView
        // returns false.
        when (action) {
            DragConditions.TRANSFER -> {
                val transferredId = (item as Contact).currentCallId
                val transfereeId = (target.data as Contact).getFavoriteNumber()
                contactsPresenter.transferCall(transferredId, transfereeId)
            }
            else -> if (!contactsPresenter.droppedView(action, target, item, requireActivity())) view.visible()
        }
    }

    private val favouritesDropListener: OnDropListener by lazy {createFavouritesDropListener()}

    private fun createFavouritesDropListener() =
        OnDropListener { target, view, tag, _, item ->
            val action = dragConditions.getActionForDropTargetAndDragElement(target, tag, item)
            // Unlike the contacts listener, this one ignores droppedView's result and always makes
            // the view visible again.
            contactsPresenter.droppedView(action, target, item, requireActivity())
            view.visibility = View.VISIBLE
        }

    // fragment
    private fun showContacts(listState: ContactsPresenter.ListState, @StringRes emptyString: Int) {
        // The adapter gets its own copy of the list, so it does not share the presenter's list.
        contactsAdapter.updateContactList(ArrayList(listState.contactList))
        // The empty text and its click action change only when the list is empty. In the All
        // state, tapping the text opens the CRM section; in every other state the click handler is
        // removed.
        if (listState.contactList.isEmpty()) {
            v.tvNoContacts.setText(emptyString)
            if (listState is ContactsPresenter.ListState.All) {
                v.tvNoContacts.setOnClickListener {
                    (activity as? MainActivity)?.pushState(ScreenState.CrmSection)
                }
            } else v.tvNoContacts.setOnClickListener(null)
        }
    }

    // ContactsView implementation
    override fun setListState(listState: ContactsPresenter.ListState) {
        // Fallback text; of the five states handled, only All uses it, through the else branch.
        val emptyString = R.string.no_contacts_to_show
        (when (listState) {
            is ContactsPresenter.ListState.All -> {
                v.rbAll
            }
            is ContactsPresenter.ListState.Favourite -> {
                v.rbFavorites
            }
            is ContactsPresenter.ListState.Recent -> {
                v.rbRecents
            }
            is ContactsPresenter.ListState.Dialpad -> {
                // The Dialpad state has no tab of its own, so it checks the All tab.
                v.rbAll
            }
            is ContactsPresenter.ListState.CompanyDirectory -> {
                v.rbCompanyDir
            }
        }).isChecked = true
        showContacts(listState, when (listState) {
            is ContactsPresenter.ListState.Favourite -> {
                R.string.no_contacts_favorites
            }
            is ContactsPresenter.ListState.Recent -> {
                R.string.no_contacts_recents
            }
            is ContactsPresenter.ListState.Dialpad -> {
                R.string.no_results_filter
            }
            is ContactsPresenter.ListState.CompanyDirectory -> {
                R.string.no_contacts_to_display_company_directory
            }
            else -> emptyString
        })
    }

    // ContactsView implementation
    override fun setSearchText(searchText: String) {
        v.etSearchContacts.setText(searchText)
    }

    // ContactsView implementation //
    override fun showControls() {
        v.rbRecents.visible()
        v.rbFavorites.visible()
        v.rbAll.visible()
        v.rbCompanyDir.visible()
        v.loSearch.visible()
    }

    override fun hideControls() {
        v.rbRecents.gone()
        v.rbFavorites.gone()
        v.rbAll.gone()
        v.rbCompanyDir.gone()
        v.loSearch.gone()
    }


    // ContactsView implementation
    override fun scrollToPosition(position: Int) {
        // The layout manager set in onViewCreated is a GridLayoutManager, a subclass of
        // LinearLayoutManager, so this cast holds. An offset of 0 puts the item at the start edge.
        val linearLayoutManager = v.rvContacts.layoutManager as LinearLayoutManager
        linearLayoutManager.scrollToPositionWithOffset(position, 0)
    }

    override fun requestSearchText() {
        // Sends the current box text again without changing it, so the presenter can search again.
        contactsPresenter.onSearch(ContactSearchEvent(v.etSearchContacts.text.toString()))
    }

    // fragment listeners
    private fun onBtClearClick(view: View) {
        // This goes through the text watcher: the text becomes "", the clear button is hidden, and
        // onSearch gets an empty query.
        v.etSearchContacts.setText("")
    }

    // fragment listeners
    private fun onClickRecent(view: View) {
        contactsPresenter.clickRecent()
    }

    // fragment listeners
    private fun onClickFavourites(view: View) {
        contactsPresenter.clickFavourites()
    }

    // fragment listeners
    private fun onClickAll(view: View) {
        contactsPresenter.clickAllContacts()
    }

    // fragment listeners
    private fun onClickCompanyDir(view: View) {
        contactsPresenter.clickCompanyDirectory()
    }

    // fragment listeners
    internal fun afterSearchContactsTextChanged(text: CharSequence) {
        // The clear button is shown only while there is text. For example, "a" shows it and ""
        // hides it.
        v.btClear.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        contactsPresenter.onSearch(ContactSearchEvent(text.toString()))
    }

    override fun showSynchronizingContacts() {
        // Posting puts the visibility change on the view's message queue, so it happens after this
        // call returns.
        v.progressView.run { post { visible() } }
    }

    override fun hideSynchronizingContacts() {
        v.progressView.run { post { gone() } }
    }

    // BacklogCallsView implementation //



    private fun clickBacklogCollapsed(view: View) {
        backlogCallsPresenter.clickExpandBacklog()
    }

    internal fun clickShowBacklog(view: View) {
        // Toggles based on what is on screen: if the expanded list is visible the backlog
        // collapses, otherwise it expands.
        if (v.backlogExpanded.visibility == View.VISIBLE) {
            backlogCallsPresenter.clickCollapseBacklog()
        } else {
            backlogCallsPresenter.clickExpandBacklog()
        }
    }

    override fun hideBacklogCalls() {
        v.backlogExpanded.gone()
        v.backlogCollapsed.gone()
        v.backlogSeparator.gone()
        // isCollapsed is left alone, so the next non-empty list returns to the last chosen state.
        v.backlogExpanded.hideItems()
    }

    @SuppressLint("CheckResult")
    override fun showBacklogCalls(callList: List<Call>) {
        // An empty list hides the whole backlog, both collapsed and expanded views and the
        // separator.
        if (callList.isEmpty()) {
            hideBacklogCalls()
            return
        }

        v.backlogExpanded.setCalls(callList)
        v.backlogCollapsed.setCalls(callList)
        // A single call always ends up expanded. expandBacklog sets isCollapsed to false, so the
        // check below expands again. With two or more calls, the saved state decides.
        if (callList.size == 1) {
            expandBacklog()
        }
        if (isCollapsed) {
            collapseBacklog()
        } else {
            expandBacklog()
        }
    }

    override fun collapseBacklog() {
        // Saving the state lets showBacklogCalls keep the user's choice when the list changes.
        isCollapsed = true

        v.backlogExpanded.gone()
        v.backlogCollapsed.visible()
        v.backlogSeparator.visible()
    }

    override fun expandBacklog() {
        isCollapsed = false

        v.backlogExpanded.visible()
        v.backlogCollapsed.gone()
        v.backlogSeparator.visible()
    }

    private val onScrollListener: RecyclerView.OnScrollListener by lazy {
        onScrollListener()
    }

    private fun onScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Reports the first visible position on every scroll. The cast holds because the grid
            // manager is a LinearLayoutManager.
            contactsPresenter.scrolledToPosition((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        }
    }
}
