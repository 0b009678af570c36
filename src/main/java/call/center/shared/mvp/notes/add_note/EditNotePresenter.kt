/*
 * Drives the note editor for a note owned by either a contact or the account: noteId -1 means a
 * new note, and any other value means an existing note being edited. The constructor injects the
 * managers, starts async loads of the owner contact and the existing note, and tells the view
 * whether to hide the delete button. Later save, update and tracking steps read the loaded values
 * from fields, so an update or contact tracking before the loads finish does nothing. The
 * externally set router closes the screen after save or delete.
 */
package call.center.shared.mvp.notes.add_note

import call.center.shared.di.Injector
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory
import call.center.shared.mvp.notes.OwnerType

import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.notes.NotesManager
import center.call.domain.model.Contact
import center.call.domain.model.Note
import center.call.statistics.EventCategory
import center.call.statistics.EventName
import center.call.statistics.StatisticsManager

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@InjectViewState
class EditNotePresenter(private val ownerId : Int, private val ownerType : OwnerType, private val noteId : Int) : MvpPresenter<AddNoteView>(){

    @Inject
    lateinit var notesManager : NotesManager
    @Inject
    lateinit var contactsManager: ContactsManager
    @Inject
    lateinit var accountsFactory: ContactsAccountsFactory

    var router : AddNoteRouter? = null

    private var compositeSubscription : CompositeDisposable = CompositeDisposable()

    private var loadedNote : Note? = null
    private var loadedContact : Contact? = null

    init {
        // Injection must run first, because reading the lateinit managers below before it would
        // throw.
        Injector.component.inject(this)

        /**
         * Load contact if needed
         */
        if(ownerType == OwnerType.Contact){
            compositeSubscription.add(contactsManager.getContactByIdAsync(ownerId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { contact -> onContactLoaded(contact) },
                            { e -> RxErrorHandler.handleOnError(e) }
                    )
            )
        }

        /**
         * Load the note if needed
         */
        if(noteId != -1){
            // take(1) keeps only the first emission, so later changes to the stored note do not
            // reach the view once it is shown.
            compositeSubscription.add(notesManager.getNoteById(noteId).take(1)
                    .observeOn (AndroidSchedulers.mainThread())
                    .subscribe(
                            { note -> onNoteLoaded(note) },
                            { e -> RxErrorHandler.handleOnError(e) }
                    )
            )
        }

        viewState.hideDeleteButton(noteId == -1) // hide delete button if the note is new
    }

    private fun onContactLoaded(contact: Contact?){
        loadedContact = contact
        // The name is shown only when both the contact and its display name are non-null, while
        // loadedContact is stored even if it is null.
        contact?.displayName?.let{ viewState.showContactName(it)}
    }

    private fun onNoteLoaded(note: Note?){
        loadedNote = note
        if (note != null) {
            viewState.showLoadedNote(note)
        }
    }

    private fun saveNewNote(noteText : String){
        when(ownerType){
            OwnerType.Contact -> notesManager.saveNewContactNote(noteText, ownerId)
            OwnerType.Account -> notesManager.saveNewAccountNote(noteText)
        }
        trackEvent(EventName.Create) // track Create note event
    }

    /**
     * Tracking
     */
    private fun trackEvent(eventName : EventName){
        /*tracking account note*/
        if(ownerType == OwnerType.Account) StatisticsManager.getInstance().trackEvent(EventCategory.Note, eventName, "Account")
        /*tracking contact note*/
        if(ownerType == OwnerType.Contact && loadedContact != null){
            // The contact's account type labels the event; for example, a contact whose account
            // lookup returns null is reported as "Unsaved contact".
            val acc = accountsFactory.loadAccountById(loadedContact!!.contactAccountId) // get contact account
            StatisticsManager.getInstance().trackEvent(EventCategory.Note, eventName, acc?.type ?: "Unsaved contact")
        }
    }

    private fun updateNote(newNoteText: String){
        loadedNote?.let{
            // The loaded note is changed in place before it is passed to the manager, so
            // loadedNote also holds the new text.
            it.text = newNoteText
            notesManager.updateNote(it)
            trackEvent(EventName.Update) // track Update note event
        }
    }

    /**
     * Click methods
     */

    fun clickBack(){
        router?.goBack()
    }

    fun clickDelete(){
        // Deletes by noteId; the delete button is hidden in new-note mode, where noteId is -1.
        notesManager.deleteNote(noteId)
        router?.goBack()
    }

    fun clickSave(noteText : String){

        // Empty text leaves the screen open without saving, but whitespace-only text is not empty
        // and is saved.
        if(noteText.isNotEmpty()){ // no empty notes
            if(noteId == -1)
                saveNewNote(noteText)
            else
                updateNote(noteText)
            router?.goBack()
        }

    }

    /**
     * Destroy
     */

    override fun onDestroy() {
        // Disposing cancels pending loads so their callbacks stop updating the view state after
        // destruction.
        compositeSubscription.dispose()
    }
}
