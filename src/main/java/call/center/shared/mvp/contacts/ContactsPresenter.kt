/*
 * Drives the contacts screen: it keeps the selected tab and the search query, builds the list for
 * that tab and pushes it to the view, and handles drag-and-drop call actions. The current tab
 * lives in currentStateSubject and the current query inside the ContactFilter held by
 * currentContactsFilterPredicate. Clicks, dialpad events, search events and screen switches only
 * replace these two relays. onFirstViewAttach combines them with notes, finished calls, all
 * contacts and the company directory account id, so any change recomputes the list, and the view
 * is scrolled to the position last reported for that tab. The presenter registers with the event
 * bus and the sync manager on creation and unregisters in onDestroy.
 */
package call.center.shared.mvp.contacts

import androidx.fragment.app.FragmentActivity

import call.center.shared.CallMediator
import call.center.shared.di.Injector
import call.center.shared.dragndrop.DragConditions
import call.center.shared.event.ContactSearchEvent
import call.center.shared.event.DialpadNumberChangedEvent
import call.center.shared.event.ScreenStateEvent
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory
import call.center.shared.ui.ScreenState

import center.call.contacts.behaviour.ISyncListener
import center.call.contacts.managers.SynchronizationManager
import center.call.corev2.data.CallCenterPreferences
import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.notes.NotesManager
import center.call.corev2.sip.CallManager
import center.call.domain.model.Call
import center.call.domain.model.Contact
import center.call.domain.model.Note
import center.call.domain.model.PhoneNumber

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler
import com.bradavan.fragmentdraganddrop.DropTarget
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function6

import java.util.concurrent.atomic.AtomicLong

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@InjectViewState
class ContactsPresenter : MvpPresenter<ContactsView>(), ContactsContract.Presenter, ISyncListener {
    @Inject
    lateinit var preferences: CallCenterPreferences

    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var callHistoryManager: CallHistoryManager

    @Inject
    lateinit var contactsAccountsFactory: ContactsAccountsFactory

    @Inject
    lateinit var callManager: CallManager

    @Inject
    lateinit var callMediator: CallMediator

    @Inject
    lateinit var notesManager: NotesManager

    private var dialpadSearched = false      // поиск был активирован с дайл пэда
    private var screenState: ScreenState? = null  // ScreenState, для того, чтобы понять переключился с Contacts на Dialpad или наоборот
    private var searchTextRequested = false   // у представления запрошен текст поиска
    private val subscriptions = CompositeDisposable()
    /**
     * Id of the company directory contacts account, or -1 while none is known. It is atomic
     * because it is written inside a Flowable map and read by the filter lambdas.
     */
    private val companyDirectoryAccountId = AtomicLong(-1)

    fun transferCall(callId: Int, number: String): Boolean = callManager.transferCallToNumber(callId, number)

    /**
     * The filters read companyDirectoryAccountId each time they match, not when they are built, so
     * a new account id applies on the next recompute. All keeps contacts with a non-negative
     * account id that are not from the company directory. A query of "" matches every such
     * contact, because any string contains the empty string, while null matches none.
     */
    private val allContactsFilterPredicate = ContactFilter("") { contact, query -> contact.contactAccountId >= 0 && contact.contactAccountId != companyDirectoryAccountId.get() && nameOrNumberContains(contact, query) }
    private val dialpadContactsFilterPredicate = ContactFilter("") { contact, query -> numberContains(contact, query) }
    private val favouriteContactsFilterPredicate = ContactFilter("") { contact, query -> contact.contactAccountId >= 0 && contact.contactCategoryId == Contact.CATEGORY_FAVOURITE && nameOrNumberContains(contact, query) }
    /**
     * Recent has no account check, since its contacts come from mapCallToContact and may carry any
     * account id.
     */
    private val recentFilterPredicate = ContactFilter("") { contact, query -> nameOrNumberContains(contact, query) }
    private val companyDirFilterPredicate = ContactFilter("") { contact, query -> contact.contactAccountId == companyDirectoryAccountId.get() && nameOrNumberContains(contact, query) }

    /**
     * Starts as the All filter with an empty query, so before any search every eligible contact
     * matches. A tab switch or query change always replaces the whole ContactFilter.
     */
    private val currentContactsFilterPredicate = BehaviorRelay.createDefault(allContactsFilterPredicate)
    /**
     * Has no initial value, so the combined list in onFirstViewAttach emits nothing until setState
     * supplies a tab.
     */
    private val currentStateSubject = BehaviorRelay.create<State>()

    // позиция для состояния
    private var currentScrollPosition: HashMap<State, Int> = hashMapOf(
        State.Recent to 0,
        State.Favourite to 0,
        State.All to 0
    )

    init {
        // Injection must come first: eventBus is a lateinit filled here, and using it before
        // injection would throw.
        Injector.component.inject(this)

        eventBus.register(this)

        SynchronizationManager.addUniversalListener(this)
    }


    /**
     * The names are stored under KEY_CONTACTS_TAB and read back with valueOf, so renaming an entry
     * stops a saved tab from being restored.
     */
    enum class State {
        Recent,
        Favourite,
        All,
        Dialpad,
        CompanyDirectory
    }


    /**
     * Falls back to Recent only when nothing is stored. A stored value that is not a State name
     * makes valueOf throw.
     */
    private fun restoreState() {
        val state = preferences.loadString("KEY_CONTACTS_TAB") ?: State.Recent.name
        setState(State.valueOf(state))
    }

    /**
     * Does nothing when the tab is unchanged, so repeated clicks neither save nor re-emit.
     * saveState is false only for the Dialpad switch, which keeps the last real tab in preferences
     * for restoreState. The new tab's filter takes the current query, so switching from All with
     * "ann" to Favourite keeps "ann".
     */
    private fun setState(state: State, saveState: Boolean = true) {
        if (currentStateSubject.value == state)
            return

        if (saveState)
            preferences.saveString("KEY_CONTACTS_TAB", state.name)

        // The state is emitted before the filter, so the combined stream first sees the new tab
        // with the old filter. It recomputes again when the new filter arrives.
        currentStateSubject.accept(state)

        when (state) {
            State.All -> {
                currentContactsFilterPredicate.accept(allContactsFilterPredicate.query(currentContactsFilterPredicate.value?.query))
            }
            State.Favourite -> {
                currentContactsFilterPredicate.accept(favouriteContactsFilterPredicate.query(currentContactsFilterPredicate.value?.query))
            }
            State.Recent -> {
                currentContactsFilterPredicate.accept(recentFilterPredicate.query(currentContactsFilterPredicate.value?.query))
            }
            State.Dialpad -> {
                currentContactsFilterPredicate.accept(dialpadContactsFilterPredicate.query(currentContactsFilterPredicate.value?.query))
            }
            State.CompanyDirectory -> {
                currentContactsFilterPredicate.accept(companyDirFilterPredicate.query(currentContactsFilterPredicate.value?.query))
            }
            else -> {
            }
        }
    }

    override fun clickAllContacts() = setState(State.All)

    override fun clickCompanyDirectory() = setState(State.CompanyDirectory)

    override fun clickFavourites() = setState(State.Favourite)

    override fun clickRecent() = setState(State.Recent)

    /**
     * Requires a tab to be set, since value!! throws otherwise. Dialpad and CompanyDirectory get
     * an entry on their first scroll; until then their lists scroll to 0.
     */
    override fun scrolledToPosition(position: Int) {
        currentScrollPosition[currentStateSubject.value!!] = position
    }

    // метод добавления контакта в избранное
    private fun addToFavourites(contact: Contact) {
        if (contact.contactCategoryId != Contact.CATEGORY_FAVOURITE)
            contactsManager.makeContactFavorite(contact, true)
    }

    /**
     * data is the dragged item and target.data is the contact it was dropped on; the casts throw
     * ClassCastException if either is not a Contact. Every handled action returns true except
     * TRANSFER, which returns the call manager's result. Unknown actions return false.
     */
    override fun droppedView(action: Int, target: DropTarget, data: Any?, activity: FragmentActivity): Boolean {
        return when (action) {
            // ответить на входящий звонок
            DragConditions.ANSWER -> {
                callManager.acceptIncomingCall((target.data as Contact).currentCallId)
                true
            }
            // снять звонок с удержания
            DragConditions.UNHOLD -> {
                callManager.unholdCall((target.data as Contact).currentCallId)
                true
            }
            // добавить в избранное
            DragConditions.ADD_TO_FAVOURITES -> {
                addToFavourites(data as Contact)
                true
            }
            // позвонить
            DragConditions.CALL -> {
                callMediator.makeCall(target.data as Contact, activity, null)
                true
            }
            // перевести звонок
            DragConditions.TRANSFER -> {
                // Transfers the dragged contact's current call to the drop target's favourite
                // number.
                callManager.transferCallToNumber(
                    (data as Contact).currentCallId,
                    (target.data as Contact).getFavoriteNumber()
                )
            }
            else -> false
        }
    }

    override fun onDestroy() {
        // Clearing the saved tab makes the next attachView choose Favourite or Recent again.
        preferences.saveString("KEY_CONTACTS_TAB", null)

        subscriptions.dispose()
        eventBus.unregister(this)
        SynchronizationManager.removeUniversalListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialpadNumberChanged(event: DialpadNumberChangedEvent) {
        // A non-empty number typed while the dialpad screen is shown marks the search as
        // dialpad-driven, so the number is also echoed into the search field below.
        if (event.number.isNotEmpty() && screenState is ScreenState.Dialpad) {
            dialpadSearched = true
        }

        // After the dialpad is left, the next number event (the closed dialpad's empty number) is
        // dropped once, unless the dialpad search is active.
        if (searchTextRequested && !dialpadSearched) {
            searchTextRequested = false
            return
        }

        if (dialpadSearched) {
            viewState.setSearchText(event.number)
        }

        if (event.number.isEmpty()) {
            // An empty dialpad number clears the query to null on the dialpad only; once the
            // dialpad is left, the tabs keep their query.
            if (screenState is ScreenState.Dialpad)
                currentContactsFilterPredicate.accept(currentContactsFilterPredicate.value!!.query(null))
            return
        }

        // Skips re-emitting an identical query, which would only rebuild the same list.
        if (currentContactsFilterPredicate.value!!.query == event.number) return

        currentContactsFilterPredicate.accept(currentContactsFilterPredicate.value!!.query(event.number))
    }

    override fun onFirstViewAttach() {
        // combineLatest waits until all six sources have emitted once, then recomputes on every
        // change. Note counts are written into the contact objects in place: each contact gets the
        // number of its notes that are not completed. The company directory id argument is
        // ignored; its emission only forces a recompute after companyDirectoryAccountId has been
        // updated for the filters.
        val notesFlowable = notesManager.getAllNotes()
        val distinctCallsFlowable = distinctCalls

        subscriptions.add(
            Flowable.combineLatest(
                notesFlowable,
                distinctCallsFlowable,
                contactsManager.getAllContactAsyncSortedForContactList(),
                currentContactsFilterPredicate.toFlowable(BackpressureStrategy.LATEST),
                currentStateSubject.toFlowable(BackpressureStrategy.LATEST),
                companyDirectoryId,
                Function6 { notes: List<Note>, recentList: List<Call>, contactList: List<Contact>, contactsFilter: ContactFilter, tabsState: State, _: Long ->
                    contactList.forEach { contact ->
                        contact.activeNotes = notes.count { !it.isCompleted && it.contactId == contact.id }
                    }
                    // Each recent call becomes its own Contact through mapCallToContact, which
                    // makes blocking lookups on the thread this combiner runs on.
                    val recentContacts = recentList.map { call ->
                        mapCallToContact(call, contactList)
                    }
                    recentContacts.forEach { contact ->
                        contact.activeNotes = notes.count { !it.isCompleted && it.contactId == contact.id }
                    }

                    val result = when (tabsState) {
                        State.All -> ContactsPresenter.ListState.All(contactList.filter(contactsFilter::invoke))
                        State.Favourite -> ContactsPresenter.ListState.Favourite(contactList.filter(contactsFilter::invoke))
                        State.Recent -> ContactsPresenter.ListState.Recent(recentContacts.filter(contactsFilter::invoke))
                        // Dialpad lists all contacts plus recent callers with account id -1.
                        // distinctBy keeps the first entry per id, so a stored contact wins over a
                        // recent one with the same id. For example, contacts with ids 1 and 2 and
                        // recent contacts with ids 2 and 5 give ids 1, 2 and 5, where id 2 comes
                        // from contactList.
                        State.Dialpad -> ContactsPresenter.ListState.Dialpad((contactList + recentContacts.filter { it.contactAccountId == -1L }).distinctBy{it.id}.filter(contactsFilter::invoke))
                        State.CompanyDirectory -> ContactsPresenter.ListState.CompanyDirectory(contactList.filter(contactsFilter::invoke))
                    } as ListState
                    result
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state ->
                        viewState.setListState(state)
                        // Scrolls to the position stored for the current tab, or 0 if none is
                        // stored.
                        viewState.scrollToPosition(currentScrollPosition[currentStateSubject.value] ?: 0)
                       },
                    { e -> RxErrorHandler.handleOnError(e) }
                )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenStateEvent(event: ScreenStateEvent) {
        // A repeated screen state is ignored, so the switch logic below runs once per change of
        // screen.
        if (screenState == event.screenState) return
        screenState = event.screenState

        if (event.screenState is ScreenState.Dialpad) {
            // The tab is not saved, so the tab chosen before the dialpad stays in preferences and
            // restoreState returns to it. The query is cleared to null, which matches no contacts
            // until a number is typed.
            setState(State.Dialpad, false)
            currentContactsFilterPredicate.accept(currentContactsFilterPredicate.value!!.query(null))
        } else {
            // When the dialpad is left, searchTextRequested makes onDialpadNumberChanged drop the
            // next number event. A dialpad-driven search is cleared from the search field;
            // otherwise the view is asked for its current search text.
            searchTextRequested = true
            if (dialpadSearched) {
                viewState.setSearchText("")
            } else {
                viewState.requestSearchText()
            }
            restoreState()
            // Reset after restoreState so the next dialpad visit starts a fresh search.
            dialpadSearched = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearch(event: ContactSearchEvent) {
        // The same de-duplication as for dialpad numbers, so an unchanged query causes no rebuild.
        if (currentContactsFilterPredicate.value!!.query == event.query) return

        currentContactsFilterPredicate.accept(currentContactsFilterPredicate.value!!.query(event.query))
    }

    override fun onSyncEnd() {
        // Called through the listener registered in init; these callbacks only toggle the view's
        // sync indicator.
        viewState.hideSynchronizingContacts()
    }

    override fun onSyncStart() {
        viewState.showSynchronizingContacts()
    }


    // метод ддля создания контакта из звонка
    private fun mapCallToContact(call: Call, contactList: List<Contact>): Contact {
        // A stored contact is used only when the call has a contact id, that id is in contactList
        // and its source is enabled; it is then reloaded by id. Otherwise a contact is looked up
        // from an enabled source by the call's number and name.
        val contactTemp: Contact? = if (call.contactID != null) {
            val contactByID = contactList.firstOrNull { it.id == call.contactID }

            // Bind the stored contact only while its contacts source is enabled.
            if (contactByID?.contactAccEnabled == true) {
                contactsManager.getContactByIdAsBlocking(call.contactID!!)
            } else {
                null // contacts source is no longer enabled.
            }
        } else {
            null
        }

        val contactTemplate = contactTemp ?: contactsManager.getContactFromEnabledContactsSourceByPhoneNumberAsBlocking(call.number, call.name)
        // The result copies the template, but takes the call's sipLineId (-1 when absent) and a
        // single MAIN phone number equal to the call's number, marked favourite with id 1.
        return Contact(contactTemplate.id, contactTemplate.contactCategoryId, contactTemplate.outerId, contactTemplate.contactAccountId, null, contactTemplate.name, contactTemplate.isBlocked, contactTemplate.companyName, contactTemplate.department, contactTemplate.position, contactTemplate.currentCallId, contactTemplate.photoUri, contactTemplate.note, contactTemplate.missedCalls, contactTemplate.activeNotes, contactTemplate.color, call.sipLineId ?: -1L, contactTemplate.lastUpdatedTimestamp, arrayListOf<PhoneNumber>(PhoneNumber(id = 1, phoneNumberType = PhoneNumber.MAIN, number = call.number, isFavorite = true, contactId = contactTemplate.id)))
    }


    private val companyDirectoryId: Flowable<Long>
        get() = contactsAccountsFactory.loadAccountByTypeAsync("COMPANY_DIRECTORY")
            .map {
                // Each emission stores the account id into companyDirectoryAccountId before
                // passing it on, or stores -1 when no COMPANY_DIRECTORY account is present. The
                // filters therefore see the new id when combineLatest recomputes.
                when {
                    it.isPresent -> companyDirectoryAccountId.set(it.get().id)
                    else -> companyDirectoryAccountId.set(-1)
                }
                return@map companyDirectoryAccountId.get()
            }

    // метод сделать дистинкт звонков
    private val distinctCalls: Flowable<List<Call>>
        get() = callHistoryManager.getAllFinishedCalls().map { it.groupBy { it.contactID } }
            .map {
                // Finished calls are grouped by contactID. In each group the first call's
                // isBlocked flag is read, blocked calls are dropped, and every kept call is set to
                // that flag. A group whose first call is blocked thus keeps its unblocked calls
                // but marks them blocked. The Call objects are changed in place.
                val blockedCalls = mutableListOf<Call>()
                it.forEach {
                    val isBlocked = it.value[0].isBlocked
                    it.value
                        .filter { !it.isBlocked }
                        .map {
                            it.isBlocked = isBlocked
                            it
                        }
                        .let { blockedCalls.addAll(it) }
                }

                return@map blockedCalls
            }
            .map {
                // Keeps only the first call for each contactID, since Set.add returns false on a
                // repeat. All calls with a null contactID share one key, so at most one of them
                // survives. This runs before the sort, so the kept call is the first in source
                // order. The list is then sorted newest first by startTime, and calls without a
                // contact are removed.
                val touchedContacts = mutableSetOf<Int?>()
                return@map it.filter { call -> touchedContacts.add(call.contactID) }
            }
            .map { it.sortedByDescending { call -> call.startTime } }
            .map { it.filterNot { call -> call.contact == null } }

    /**
     * A contact predicate bound to one query. It is immutable: query returns a new filter with the
     * same predicate, which lets the relay emit a new value on every query change.
     */
    class ContactFilter(
        val query: String?,
        private val predicate: (Contact, String?) -> Boolean
    ) : (Contact) -> Boolean {
        override fun invoke(contact: Contact): Boolean = predicate(contact, query)
        fun query(newQuery: String?) = ContactFilter(newQuery, predicate)
    }


    /**
     * A null query matches nothing. Otherwise the name matches case-insensitively, or any phone
     * number contains PhoneNumber.getCore of the query.
     */
    private fun nameOrNumberContains(
        contact: Contact,
        query: String?): Boolean {
        // если запроса нет
        if (query == null)
            return false

        // лсибо есть совпадение в числовом значении, либо с именем
        return contact.displayName.contains(query, true) ||
            contact.phoneNumbers.any { it.number.contains(PhoneNumber.getCore(query)) }
    }

    /**
     * Applies the same number rule as nameOrNumberContains, without the name check; only the
     * Dialpad filter uses it.
     */
    private fun numberContains(
        contact: Contact,
        query: String?): Boolean {

        if (query == null)
            return false

        return contact.phoneNumbers.any { it.number.contains(PhoneNumber.getCore(query)) }
    }

    private data class ViewState(val state: State, val position: Int)

    // обработка состояние представлений списков всех контактов/избранные контакты и тд
    sealed class ListState {
        /**
         * Each subclass tags the list with the tab it was built for, so the view can tell which
         * tab it is rendering.
         */
        abstract val contactList: List<Contact>

        data class Recent(override val contactList: List<Contact>) : ListState()
        data class Favourite(override val contactList: List<Contact>) : ListState()
        data class All(override val contactList: List<Contact>) : ListState()
        data class Dialpad(override val contactList: List<Contact>) : ListState()
        data class CompanyDirectory(override val contactList: List<Contact>) : ListState()
    }

    override fun attachView(view: ContactsView?) {
        // On every attach the tab is restored: a non-empty saved name first, else Favourite when
        // any favourites exist, else Recent. If the chosen tab is already current, setState
        // changes nothing.
        super.attachView(view)
            val restoredState = preferences.loadString("KEY_CONTACTS_TAB")
            setState(
                when {
                    restoredState?.isNotEmpty() == true -> State.valueOf(restoredState)
                    contactsManager.getFavoritesCount() > 0 -> State.Favourite
                    else -> State.Recent
                })
    }
}
