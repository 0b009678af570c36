/*
 * Drives a screen that creates or edits one contact. It loads the contact either from a given
 * contacts account or from the local database, then shows it to the view with the list of enabled,
 * visible accounts. Later it writes the edited fields back through the chosen account. Photo
 * handling is split into steps: a picked image goes to the navigator's avatar editor,
 * onAvatarProcessed records the result, and saveAvatar uploads it only after the contact is saved.
 * photoFile and oldUri live in the companion, so every presenter instance shares them; popBack and
 * onDestroy reset them.
 */
package call.center.shared.mvp.contact_settings.crm.contact_cud

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import call.center.shared.R
import call.center.shared.di.Injector
import call.center.shared.mvp.contact_settings.ContactsAccountNavigator
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory
import call.center.shared.utils.PhotoUtil
import center.call.contacts.behaviour.IContactsAccount
import center.call.corev2.utils.formatNumberForStorage
import center.call.dbv2.manager.call.DBCallManager
import center.call.dbv2.manager.contact.DBContactManager
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import center.call.statistics.EventCategory
import center.call.statistics.EventName
import center.call.statistics.StatisticsManager
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject

@InjectViewState
class CEContactPresenter() : MvpPresenter<CEContactView>() {

    /**
     * Contact being edited. It stays null until loadInfo or createAccountByPhoneNumber sets it;
     * setup pops back if it is still null.
     */
    var contact: Contact? = null
    var contactsAccount: IContactsAccount? = null
    /**
     * Avatar removal that deleteAvatar queues up. The closure clears itself, so invoking it twice
     * removes at most once.
     */
    var deleteAvatarAction: (() -> Unit)? = null
    /**
     * True when setup ran without an account id, meaning the contact came from the local database.
     * It picks the Create or Update statistics event.
     */
    private var isItCreation = false

    private val requestDisposable = CompositeDisposable()

    /**
     * Enabled, visible accounts in the order passed to the view. Account positions from the view
     * index into this list.
     */
    private var accounts = listOf<IContactsAccount>()

    /**
     * Throws IndexOutOfBoundsException when pos is outside accounts, for example while the list is
     * still empty before setup.
     */
    private fun getAccIdByPosition(pos: Int): Long {
        return accounts[pos].id
    }

    @Inject
    lateinit var contactsAccountsFactory: ContactsAccountsFactory

    @Inject
    lateinit var photoUtil: PhotoUtil

    @Inject
    lateinit var contactManager: DBContactManager

    @Inject
    lateinit var dbCallManager: DBCallManager

    /**
     * Held weakly so this presenter does not keep the navigator alive. Once it is collected, the
     * navigation calls do nothing.
     */
    private var navigator:WeakReference<ContactsAccountNavigator>? = null

    init {
        // Injection runs in init, so the lateinit fields are set before any public method is
        // called.
        Injector.component.inject(this)
    }

    /**
     * For each number of the contact, deletes local contacts with account id -1 that hold exactly
     * that number string. For example, a saved contact with "555" removes an unsaved local "555"
     * entry.
     */
    fun removeUnsavedFor(contact: Contact) {
        contact.phoneNumbers.forEach { phoneNumber ->
            contactManager.findAllContactsByNumber(phoneNumber.number)
                    .filter { it.phoneNumbers.any { it.number == phoneNumber.number } }
                    .filter { it.contactAccountId == -1L }
                    .forEach { contactManager.deleteContact(it.id) }
        }
    }

    /**
     * The default of -1 marks creation. indexOfFirst yields -1 when contactsAccount is null or not
     * among the visible accounts.
     */
    private fun setup(accId: Long = -1) {

        if (contact == null) {
            popBack()
            return
        }

            viewState.showContact(contact!!)
            viewState.updatePhoneNumbers(contact!!.phoneNumbers.toMutableList())


        isItCreation = accId == -1L
        contactsAccount = contactsAccountsFactory.loadAccountById(accId)
        accounts = contactsAccountsFactory.loadEnabledAccounts().filter { it.isVisible }
        viewState.showAllcontactsAcconts(accounts, accounts.indexOfFirst { contactsAccount?.id == it.id })
        // With no visible account this navigates back, but the remaining lines still run, so
        // unlockUI is still called.
        if(accounts.isEmpty()) popBack()

        viewState.unlockUI()
    }

    /**
     * Reports false at once when there is no contact id or no new photoFile. If contactsAccount or
     * its avatarManager is null, the callback is not invoked at all.
     */
    private fun saveAvatar(callBack: (success: Boolean) -> Unit) {
        val contactId = contact?.id ?: run {
            callBack.invoke(false)
            return
        }

        val imagePath = photoFile ?: run {
            callBack.invoke(false)
            return
        }

        contactsAccount?.avatarManager?.setupAvatar(Uri.fromFile(imagePath).toString(), contactId) {
            // After the new avatar is set up, deletes the file behind the previous photoUri that
            // onAvatarProcessed captured.
            oldUri?.let {
                val toDelete = File(Uri.parse(it).path)
                toDelete.delete()
            }
            photoFile = null
            callBack.invoke(it)
        }
    }

    /**
     * Companion members are shared across all presenter instances.
     */
    companion object {
        var photoFile: File? = null
        var oldUri: String? = null
        /**
         * Emits true after a save or delete completes. As a PublishSubject, only subscribers
         * present at that moment receive it.
         */
        val editFinishListener = PublishSubject.create<Boolean>()

        private fun showNoAccountsDialog(context: Context) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.app_name)
            builder.setMessage(R.string.no_enabled_contact_accounts)
            builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            builder.show()
        }

        private fun showBlockDialog(context: Context) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.app_name)
            builder.setMessage(R.string.block_dialog_message)
            builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            builder.show()
        }

        /**
         * Returns false and shows a dialog when no enabled account is visible.
         */
        fun checkAbilityOfEditingWithAlert(contactsAccountsFactory: ContactsAccountsFactory,
                                           context: Context): Boolean {
            val enabledAccounts = contactsAccountsFactory.loadEnabledAccounts().filter { it.isVisible }
            if (enabledAccounts.isEmpty()) {
                showNoAccountsDialog(context)
                return false
            }

            return true
        }

        /**
         * Company-directory accounts are blocked. Any other account, including a null one from an
         * unknown id, falls through to the general check.
         */
        fun checkAbilityOfEditingWithAlert(contactAccountId: Long,
                                           contactsAccountsFactory: ContactsAccountsFactory,
                                           context: Context): Boolean {
            val account = contactsAccountsFactory.loadAccountById(contactAccountId)
            if (account?.type == "COMPANY_DIRECTORY") {
                showBlockDialog(context)
                return false
            }

            return checkAbilityOfEditingWithAlert(contactsAccountsFactory, context)
        }
    }

    /**
     * A non-default accId means an existing contact fetched through that account. Otherwise
     * contactId is a row id in the local contact database.
     */
    fun loadInfo(contactId: Int, accId: Long = -1) {

        viewState.lockUI()
        if(accId != -1L) {
            // contact exists
            val acc = contactsAccountsFactory.loadAccountById(accId) ?: run {
                viewState.unlockUI()
                popBack()
                return
            }
            contactsAccount = acc
            if (acc.type == "COMPANY_DIRECTORY") {
                viewState.unlockUI()
                popBack()
                return
            }
            // Fetched on the io scheduler and delivered on the main thread. The disposable is kept
            // so onDestroy cancels a pending load; on error the screen closes.
            requestDisposable.add(acc.getContactAsyncByContactId(contactId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        contact = it
                        setup(accId)
                    }, { error ->
                        viewState.unlockUI()
                        popBack()
                    }))

        } else {
            // contact created now, contactId = id in DB contact manager
            contact = contactManager.getContactByIdAsBlocking(contactId)
            // No account id is passed, so the contact is treated as a creation.
            setup()
        }
    }

    fun startTakePhoto(fragment: Fragment) {
        photoUtil.startCaptureImage(fragment)
    }

    fun startPickPhoto(fragment: Fragment) {
        photoUtil.startPickPhotoDialog(fragment)
    }

    /**
     * Captures id and uri before clearing photoUri, so the queued closure still knows whether an
     * avatar existed. The account-side deletion only happens when the closure runs.
     */
    fun deleteAvatar() {
        val contactId = contact?.id
        val uri = contact?.photoUri
        deleteAvatarAction = {
            if (!uri.isNullOrEmpty() && contactId != null) {
                contactsAccount?.avatarManager?.deleteAvatar(contactId) { success ->

                }
            }
            deleteAvatarAction = null
        }
        contact?.photoUri = ""
        viewState.showAvatar(null)
        photoFile = null
        oldUri = null
    }

    /**
     * Creates a local contact with an empty name, then sets up in creation mode.
     */
    fun createAccountByPhoneNumber(number: String) {
        contact = contactManager.createContactForPhoneNumber(number, "")
        setup()
    }

    fun proceedPhoto(requestCode: Int, data: Intent?, fragment: Fragment) {
        // A queued avatar removal is applied before a new image replaces it.
        deleteAvatarAction?.invoke()
        // This local value shadows the companion photoFile, which is only set later in
        // onAvatarProcessed. The `!!` throws if the fragment has no activity.
        val photoFile = photoUtil.processPickedImage(requestCode, data, fragment.activity!!)
        if (photoFile != null) {
            navigator?.get()?.showAvatarEditorForImageContact(photoFile.absolutePath, fragment)
        }
    }

    fun onAvatarProcessed(file: File) {
        CEContactPresenter.photoFile = file
        val uri = Uri.fromFile(file).toString()
        viewState.showAvatar(uri)
        // Remembers the previous uri so saveAvatar can delete that file after the upload.
        oldUri = contact?.photoUri
        contact?.photoUri = uri

    }

    override fun onDestroy() {
        super.onDestroy()
        requestDisposable.dispose()
        // An edited image that was never saved is deleted here. After a successful saveAvatar,
        // photoFile is already null.
        photoFile?.delete()
        photoFile = null
        oldUri = null
    }

    fun popBack() {
        // Updates finished calls tied to this contact id before leaving the screen.
        dbCallManager.updateAllFinishedCallsWithContactId(contact?.id)
        navigator?.get()?.back()
        photoFile = null
        oldUri = null
    }

    fun setRouter(navigator: ContactsAccountNavigator) {
        this.navigator = WeakReference(navigator)
    }

    fun saveContact(accPos: Int, contactName: String, companyName: String, department: String, position: String, phoneNumbers: ArrayList<PhoneNumber>, canWriteContacts: Boolean) {
        val contact = contact ?: return
        if (contactsAccount == null) {
            // When no account was loaded, resolves it from the view's selected position.
            contactsAccount = contactsAccountsFactory.loadAccountById(getAccIdByPosition(accPos))
        }

        // Saving into a SYSTEM account requires the write-contacts permission.
        if (!canWriteContacts && contactsAccount!!.type == "SYSTEM") {
            viewState.showNoPermissionDialog()
            return
        }

        if (phoneNumbers.none { it.number.isNotEmpty() }) {
            viewState.showEmptyPhoneNumbersDialog()
            return
        }

        // Drops empty numbers, keeps the first of each duplicate, then formats for storage. For
        // example, "", "555", "555" becomes a single "555" entry. apply mutates the original
        // PhoneNumber objects.
        contact.phoneNumbers = phoneNumbers
                .asSequence()
                .filter { it.number.isNotEmpty() }
                .distinctBy { it.number }
                .map {
                    it.apply {
                        number = formatNumberForStorage(it.number)
                        phoneNumberType = phoneNumberType
                        contactId = contact.id
                    }
                }.toList()

        // first() cannot fail here, because the check above guarantees at least one non-empty
        // number.
        if (contact.phoneNumbers.find { it.isFavorite } == null) {
            contact.phoneNumbers.first().isFavorite = true
        }

        // The stored account id comes from the selected position, while the save itself goes
        // through contactsAccount.
        contact.contactAccountId = getAccIdByPosition(accPos)
        contact.name = contactName
        contact.companyName = companyName
        contact.department = department
        contact.position = position

        viewState.lockUI()
        // Order after saving: avatar upload, queued avatar removal, notification, cleanup of
        // unsaved local duplicates, then back. This runs whether the avatar succeeded or not.
        contactsAccount?.saveContact(contact) {
            saveAvatar {
                deleteAvatarAction?.invoke()
                editFinishListener.onNext(true)
                removeUnsavedFor(this.contact!!)
                popBack()
            }
        }

        // The event is tracked as soon as the save starts, without waiting for its callback.
        if (isItCreation) {
            contactsAccount?.let { trackEvent(EventName.Create, it.id) }
        } else {
            contactsAccount?.let { trackEvent(EventName.Update, it.id) }
        }
    }

    /**
     * Only tracked when the account is among the visible accounts loaded in setup.
     */
    private fun trackEvent(eventName: EventName, accountId: Long) {
        accounts.firstOrNull { it.id == accountId }?.let { account ->
            StatisticsManager.getInstance().trackEvent(
                    EventCategory.Contact,
                    eventName,
                    account.type
            )
        }
    }

    fun photoClicked() {
        val uri = contact?.photoUri
        // Tells the view whether the contact currently has a non-blank photo.
        viewState.showPick(!uri.isNullOrBlank())
    }

    fun askAboutContactDeletion() {
        viewState.showDeleteDialog()
    }

    fun deleteContact() {
        contact?.let {
            viewState.lockUI()
            // Navigation and notification happen in the account's callback. The statistics event
            // below is tracked immediately.
            contactsAccount?.removeContact(it) {
                navigator?.get()?.backFromContactDetailsAfterDelete()
                editFinishListener.onNext(true)
            }

            contactsAccount?.let { trackEvent(EventName.Delete, it.id) }
        }
    }
}
