/*
 * Drives a notes screen for one owner, either an account or a contact. Construction injects the
 * managers, subscribes to that owner's note stream, sorts each list newest first and passes it to
 * the view state on the main thread until onDestroy disposes the subscription. Click handlers
 * forward navigation to the router when one is set. Delete and archive write through notesManager,
 * and deletions are also reported to statistics, labelled by owner.
 */
package call.center.shared.mvp.notes

import call.center.shared.di.Injector
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.notes.NotesManager
import center.call.domain.model.Note
import center.call.statistics.EventCategory
import center.call.statistics.EventName
import center.call.statistics.StatisticsManager
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@InjectViewState
class NotesPresenter(val ownerId: Int, val ownerType: OwnerType) : MvpPresenter<NotesView>() {

    @Inject
    lateinit var accountsFactory: ContactsAccountsFactory

    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var notesManager: NotesManager

    /**
     * Stays null until a host assigns it; while it is null, every navigation click is ignored.
     */
    var router: NotesRouter? = null

    private val notesSubscription: Disposable

    init {
        // Must run first, because the lateinit managers are read later in this block and would
        // throw if still unset.
        Injector.component.inject(this)

        // The account source takes no id, while the contact source is looked up by ownerId.
        val notesSource = when (ownerType) {
            OwnerType.Account -> notesManager.getNotesForAccount()
            OwnerType.Contact -> notesManager.getNotesForContact(ownerId)
        }

        // Newest notes first
        notesSubscription = notesSource
                .map { it.sortedByDescending { it.createDate } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.showNotes(it)
                }, {
                    RxErrorHandler.handleOnError(it)
                })
    }

    private fun trackEvent(eventName: EventName) {
        if (ownerType == OwnerType.Account) {
            StatisticsManager.getInstance().trackEvent(EventCategory.Note, eventName, "Account")
        }
        if (ownerType == OwnerType.Contact) {
            // If the contact lookup returns null, no event is tracked.
            val contact = contactsManager.getContactByIdAsBlocking(ownerId) ?: return
            val account = accountsFactory.loadAccountById(contact.contactAccountId)
            // The label is the type of the contact's account, or "Unsaved contact" when no account
            // loads for its contactAccountId.
            val labelName = account?.type ?: "Unsaved contact"
            StatisticsManager.getInstance().trackEvent(EventCategory.Note, eventName, labelName)
        }
    }

    fun clickNotes() {
        router?.navigateToNotes(ownerId, ownerType)
    }

    fun clickBack() {
        router?.navigateBack()
    }

    fun clickAddNote() {
        router?.navigateToAddNote(ownerId, ownerType)
    }

    fun clickNote(note: Note?) {
        // A null note still navigates, with noteId -1.
        val noteId = note?.id ?: -1
        router?.navigateToEditNote(ownerId, ownerType, noteId)
    }

    fun clickDeleteNote(note: Note?) {
        note?.let {
            notesManager.deleteNote(it.id)
        }
        trackEvent(EventName.Delete)
    }

    fun clickArchiveNote(note: Note?) {
        note?.let {
            // Flips completion in place (for example, false becomes true), then persists the
            // changed note.
            it.isCompleted = it.isCompleted.not()
            notesManager.updateNote(it)
        }
    }

    override fun onDestroy() {
        notesSubscription.dispose()
    }

    data class NoteClickEvent(val note: Note?, val viewId: Int)
}
