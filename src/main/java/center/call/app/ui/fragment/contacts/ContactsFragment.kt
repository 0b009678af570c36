/*
 * Shows a tablet contacts list with a search field, filter radio buttons and a strip of active
 * calls, and connects them to a drag-and-drop host activity. ContactsPresenter drives the list
 * through setListState, which checks the matching radio button and gives ContactsAdapter a copy of
 * the contacts. ActiveCallsPresenter sends calls through showActiveCalls into
 * ActiveContactsCoordinator. Drop targets and drag-over listeners are registered with the
 * IDragActivity in onStart and removed in onStop, and items tagged PLACE_TAG are cleared in
 * onDestroyView. The binding exists only between onCreateView and onDestroyView, so v must not be
 * read outside that window.
 */
package center.call.app.ui.fragment.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import call.center.shared.BaseCallCenterApp
import call.center.shared.adapter.ContactsAdapter
import call.center.shared.callback.OnContactClickedListener
import call.center.shared.dragndrop.DragConditions
import call.center.shared.event.ContactSearchEvent
import call.center.shared.ext.addTextChangedListeners
import call.center.shared.ext.gone
import call.center.shared.ext.isVisible
import call.center.shared.ext.visible
import call.center.shared.mvp.active_calls.ActiveCallsPresenter
import call.center.shared.mvp.active_calls.ActiveCallsView
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.contacts.ContactsPresenter
import call.center.shared.mvp.contacts.ContactsPresenter.ListState
import call.center.shared.mvp.contacts.ContactsView
import call.center.shared.ui.SipLineColorUIFacade
import call.center.shared.ui.ViewUtils
import call.center.shared.ui.coordinator.ActiveContactsCoordinator
import call.center.shared.utils.KeyboardVisibilityManager
import call.center.shared.utils.OnDragAdapter
import call.center.shared.view.RecyclerViewItemDivider

import center.call.app.injection.TabletInjector
import center.call.app.tablet.R
import center.call.app.tablet.databinding.FragmentContactsListBinding
import center.call.app.ui.activity.MainActivity
import center.call.app.ui.fragment.settings.SettingsMenuTablet
import center.call.domain.model.Call
import center.call.domain.model.Contact

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.bradavan.fragmentdraganddrop.DragItem
import com.bradavan.fragmentdraganddrop.DropTarget
import com.bradavan.fragmentdraganddrop.IDragActivity
import com.bradavan.fragmentdraganddrop.OnDragListener
import com.bradavan.fragmentdraganddrop.OnDropListener

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ContactsFragment : BaseFragment(), ContactsView, ActiveCallsView,
	KeyboardVisibilityManager.OnKeyboardStateChangedListener, View.OnClickListener {

	/**
	 * Uses the WEAK presenter type, while activeCallsPresenter below uses the library's default
	 * type.
	 */
	@InjectPresenter(type = PresenterType.WEAK)
	lateinit var contactsPresenter: ContactsPresenter

	@InjectPresenter
	lateinit var activeCallsPresenter: ActiveCallsPresenter

	private lateinit var contactsAdapter: ContactsAdapter

	@JvmField
	var contactLines: Int = 0

	/**
	 * Set in onAttachToContext only when the host implements IDragActivity. If the host does not,
	 * the first read in onCreate throws UninitializedPropertyAccessException.
	 */
	private lateinit var dragActivity: IDragActivity

	private lateinit var contactClickListener: OnContactClickedListener

	/**
	 * Holds the view binding. It is null before onCreateView and after onDestroyView.
	 */
	private var vv: FragmentContactsListBinding? = null

	@Inject
	lateinit var dragConditions: DragConditions

	private lateinit var activeContactsCoordinator: ActiveContactsCoordinator
	/**
	 * Throws NullPointerException whenever vv is null, so callbacks arriving after onDestroyView
	 * must not touch it.
	 */
	private val v get() = vv!!

	@Inject
	lateinit var sipLineColorUIFacade: SipLineColorUIFacade

	/**
	 * Lazy creation keeps one instance, so the adapter and the coordinator share the same drop
	 * listener.
	 */
	private val contactsDropListener: OnDropListener by lazy { createContactsDropListener() }
	private val favouritesDropListener: OnDropListener by lazy { createFavouritesDropListener() }
	/**
	 * Lazy creation keeps one instance, so removeOnDragOverListener in onStop gets the same object
	 * that onStart registered.
	 */
	private val favouritesDragListener: OnDragListener by lazy { createFavouritesDragListener() }
	private val activeCallDragListener: OnDragListener by lazy { createActiveCallDragListener() }

	private fun createActiveCallDragListener(): OnDragListener {
		return object : OnDragAdapter() {
			override fun onDragStart(dragItem: DragItem, tag: String, data: Any?) {
				// Adds the call's number below the drag item. This happens only for ACTIVE_CALL
				// drags that started in this fragment (matching PLACE_TAG) and carry a Contact.
				if (tag == "ACTIVE_CALL" && dragItem.placeTag == PLACE_TAG
						&& data is Contact) {
					val callNumberNumber = activeCallsPresenter.getNumberForCallId(data.currentCallId)
					dragItem.dragMessageBottom = callNumberNumber
				}
			}
		}
	}

	private fun createContactsDropListener() = OnDropListener { target, view, s, _, o ->
		val action = dragConditions.getActionForDropTargetAndDragElement(target, s, o)
		// The dragged view is shown again only when droppedView reports false. On true its
		// visibility is left unchanged.
		if (!contactsPresenter.droppedView(action, target, o, requireActivity())) {
			view.visible()
		}
	}

	private fun createFavouritesDropListener() = OnDropListener { target, view, s, _, o ->
		val action = dragConditions.getActionForDropTargetAndDragElement(target, s, o)
		// Unlike the contacts listener, this ignores the result of droppedView and always shows
		// the view again.
		contactsPresenter.droppedView(action, target, o, requireActivity())
		view.visible()
	}

	private fun createFavouritesDragListener() = object : OnDragAdapter() {
		override fun onDragOverStart(target: DropTarget, dragItem: DragItem, tag: String, data: Any?) {
			val action = dragConditions.getActionForDropTargetAndDragElement(target, tag, data)
			// 14 is the drag action for adding a contact to favourites
			if (14 == action) {
				dragItem.dragMessageTop = getString(R.string.add_to_favourites)
			}
		}

		override fun onDragOverEnd(dragItem: DragItem) {
			// Clears the text on every drag-over end, whichever action set it.
			dragItem.dragMessageTop = ""
		}
	}

	private fun invalidateSeparator() {
		// Both conditions are needed: the separator is shown only when there are active contacts
		// and their layout is visible.
		if (activeContactsCoordinator.isNotEmpty() && v.activeCallsLayout.isVisible()) {
			v.activeCallsSeparator.visible()
		} else {
			v.activeCallsSeparator.gone()
		}
	}

	override fun onAttachToContext(context: Context) {
		super.onAttachToContext(context)
		if (context is IDragActivity) {
			dragActivity = context
		}
		if (context is OnContactClickedListener) {
			contactClickListener = context
		}
	}

	/**
	 * The parameter v shadows the binding property v. Views without a Contact tag still hide the
	 * keyboard.
	 */
	override fun onClick(v: View) {
		val contact: Contact? = v.tag as? Contact
		if (contact != null) {
			contactClickListener.onContactClicked(contact.id)
		}
		KeyboardVisibilityManager.hideSoftKeyboard()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection must come first because the drop listener built for the adapter reads
		// dragConditions. dragActivity is already set, since onAttachToContext runs before
		// onCreate.
		TabletInjector.component.inject(this)
		contactsAdapter = ContactsAdapter(ArrayList(), dragActivity,
			PLACE_TAG, contactsDropListener)
		contactsAdapter.setOnClickListener(this)
		contactLines = resources.getInteger(R.integer.contact_lines)
	}

	override fun onCreateView(inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?): View {
		// attachToParent is false because the fragment framework adds the returned root itself.
		vv = FragmentContactsListBinding.inflate(inflater, container, false)
		return v.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the drag items that the adapter and the coordinator registered under PLACE_TAG,
		// before the binding is released.
		dragActivity.removeAllItemsForTag(PLACE_TAG)
		vv = null
	}

	override fun hideControls() {
	}

	override fun hideSynchronizingContacts() {
		v.progressBar.gone()
	}

	override fun onKeyboardHidden() {
		v.etSearchContacts.clearFocus()
	}

	override fun onKeyboardShown() {
	}

	override fun onStart() {
		super.onStart()
		KeyboardVisibilityManager.addOnKeyboardChangeListener(this)
		// Registers the three radio buttons as drop targets under TAG. onStop removes them all by
		// that same tag.
		dragActivity.addDropTarget(v.rbRecent, TAG)
		dragActivity.addDropTarget(v.rbCompanyDir, TAG)
		dragActivity.addDropTarget(v.rbFavourites, TAG)
		dragActivity.addOnDragOverListener(favouritesDragListener)
		dragActivity.addOnDragOverListener(activeCallDragListener)
		v.rvContacts.addOnItemTouchListener((activity as MainActivity).viewTouchListenerForRecyclerView)
		// Needs activeContactsCoordinator, which onViewCreated creates before onStart runs.
		setHomeFragmentNotShown((activity as MainActivity).isHomeFragmentNotShown())
	}

	override fun onStop() {
		super.onStop()
		dragActivity.removeAllItemsForTag(TAG)
		dragActivity.removeOnDragOverListener(favouritesDragListener)
		dragActivity.removeOnDragOverListener(activeCallDragListener)
		// Undoes every registration made in onStart, so no listener outlives the started state.
		KeyboardVisibilityManager.removeOnKeyboardChangeListener(this)
		v.rvContacts.removeOnItemTouchListener(
			(activity as MainActivity).viewTouchListenerForRecyclerView)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// In portrait the search width is fixed first. The 3x4 override must come before the
		// layout manager and the coordinator read contactLines.
		if (!ViewUtils.isDeviceInLandscape) {
			setValidWidthToSearchView()
			if (BaseCallCenterApp.instance.isDeviceScreen3x4) {
				contactLines = 1
			}
		}
		v.rbFavourites.setOnDropListener(favouritesDropListener)
		// Gives the favourites button its own drop listener and a target tag, which dragConditions
		// receives when it picks an action.
		v.rbFavourites.setDropTargetTag("FAVOURITES_BUTTON")
		v.rvContacts.setEmptyView(v.tvContactsPlaceholder)
		v.rvContacts.adapter = contactsAdapter
		if (ViewUtils.isDeviceInLandscape) {
			// In landscape the grid is always two vertical columns and contactLines is not used
			// for it. The coordinator still receives contactLines.
			v.rvContacts.layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
		} else {
			v.rvContacts.addItemDecoration(RecyclerViewItemDivider(resources
				.getDimensionPixelOffset(R.dimen.margin_contacts)))
			v.rvContacts.layoutManager = GridLayoutManager(activity, contactLines,
				RecyclerView.HORIZONTAL, false)
		}
		// The coordinator reuses the list's drop listener and click handler, so active contacts
		// behave like list items.
		activeContactsCoordinator = ActiveContactsCoordinator(v.activeCallsLayout,
			dragActivity, PLACE_TAG, contactLines)
		activeContactsCoordinator.setOnDropListener(contactsDropListener)
		activeContactsCoordinator.setOnClickListener(this)
		v.etSearchContacts.addTextChangedListeners(afterTextChanged = this::onSearchTextChanged)
		v.etSearchContacts.onFocusChangeListener = View.OnFocusChangeListener {
			v, hasFocus, ->
			onSearchFieldFocusChanged(v, hasFocus)
		}
		v.btnRecent.setOnClickListener { onClickRecent(it) }
		v.btnFavourites.setOnClickListener { onClickFavourites(it) }
		v.btnAll.setOnClickListener { onClickAll(it) }
		v.btClear.setOnClickListener { onClearClick(it) }
		v.btCompanyDir.setOnClickListener { onClickCompanyDir(it) }
	}

	private fun onClearClick(view: View) {
		// Setting the text fires onSearchTextChanged, which hides the clear button and searches
		// with an empty query.
		v.etSearchContacts.setText("")
	}

	private fun onClickAll(v: View) {
		contactsPresenter.clickAllContacts()
	}

	private fun onClickCompanyDir(v: View) {
		contactsPresenter.clickCompanyDirectory()
	}

	private fun onClickFavourites(v: View) {
		contactsPresenter.clickFavourites()
	}

	private fun onClickRecent(v: View) {
		contactsPresenter.clickRecent()
	}

	private fun onSearchFieldFocusChanged(v: View, hasFocus: Boolean) {
		if (!hasFocus) KeyboardVisibilityManager.hideSoftKeyboard()
	}

	private fun onSearchTextChanged(s: CharSequence) {
		// Every change triggers a search, including text set by code through setSearchText or
		// onClearClick.
		v.btClear.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
		contactsPresenter.onSearch(ContactSearchEvent(s.toString()))
	}

	private fun setValidWidthToSearchView() {
		val params = v.etSearchContacts.layoutParams as RelativeLayout.LayoutParams
		val width = ViewUtils.getScreenWidth(requireActivity())
		// Leaves the side margin on both sides. For example, a screen width of 1200 px and a
		// margin of 40 px give a width of 1120 px.
		params.width = width - 2 * resources.getDimensionPixelSize(R.dimen.portrait_search_bar_side_margin)
		v.etSearchContacts.layoutParams = params
	}

	private fun showContacts(listState: ListState, textId: Int) {
		// Passes a new ArrayList, so the adapter does not hold the presenter's list.
		contactsAdapter.updateContactList(ArrayList(listState.contactList))
		// The placeholder text and its click handler change only for an empty list. In the All
		// state, tapping it opens the CRM settings section. In any other state, its click handler
		// is removed.
		if (listState.contactList.isEmpty()) {
			showNoContacts(textId)
			if (listState is ListState.All) {
				v.tvContactsPlaceholder.setOnClickListener {
					SettingsMenuTablet.instance(R.id.settings_section_crm).show(fragmentManager!!, null)
				}
			} else {
				v.tvContactsPlaceholder.setOnClickListener(null)
			}
		}
	}

	private fun showNoContacts(textId: Int) {
		v.tvContactsPlaceholder.setText(textId)
	}

	override fun requestSearchText() {
		// Sends the text currently in the field again, so the presenter can rebuild its results
		// from it.
		contactsPresenter.onSearch(ContactSearchEvent(v.etSearchContacts.text.toString()))
	}

	override fun scrollToPosition(position: Int) {
	}

	fun setHomeFragmentNotShown(homeFragmentNotShown: Boolean) {
		// Public so the activity can call it too. Here it is called from onStart, and it refreshes
		// the separator after the coordinator's visibility changes.
		activeContactsCoordinator.setShowActiveContacts(homeFragmentNotShown)
		invalidateSeparator()
	}

	override fun setListState(listState: ListState) {
		val textId: Int
		val button: RadioButton
		// Each branch sets both values, which lets the vals be used after the when. Dialpad reuses
		// the All button but shows a filter-specific empty message.
		when (listState) {
			is ListState.All -> {
				textId = R.string.no_contacts_to_show
				button = v.rbAll
			}
			is ListState.Favourite -> {
				textId = R.string.no_contacts_favorites
				button = v.rbFavourites
			}
			is ListState.Recent -> {
				textId = R.string.no_contacts_recents
				button = v.rbRecent
			}
			is ListState.Dialpad -> {
				textId = R.string.no_results_filter
				button = v.rbAll
			}
			is ListState.CompanyDirectory -> {
				textId = R.string.no_contacts_to_display_company_directory
				button = v.rbCompanyDir
			}
		}
		button.setChecked(true)
		showContacts(listState, textId)
	}

	override fun setSearchText(searchText: String) {
		v.etSearchContacts.setText(searchText)
	}

	override fun showActiveCalls(callList: List<Call>) {
		// Hops through the computation scheduler and delivers the unchanged list on the main
		// thread. There it updates the coordinator and the separator. Errors are only printed.
		Flowable.just(callList).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
			.subscribe({ list: List<Call> ->
				activeContactsCoordinator.updateActiveCalls(list)
				invalidateSeparator()
			}) { e: Throwable -> e.printStackTrace() }
	}

	override fun showControls() {
	}

	override fun showSynchronizingContacts() {
		v.progressBar.visible()
	}

	companion object {
		/**
		 * PLACE_TAG marks drag items owned by the list and coordinator, and the drag origin checked
		 * in onDragStart. TAG marks the radio-button drop targets.
		 */
		val PLACE_TAG = ContactsFragment::class.java.simpleName + "_PLACE_TAG"

		const val FAVOURITES_TAG = "Favourites"
		const val TAG = "ContactsFragment"
	}
}
