/*
 * Drives the contact-info screen for one contact id. Construction injects dependencies and
 * subscribes to the contact stream at once, so loading starts before any view attaches. Each
 * emission is delivered on the main thread and pushed through viewState, together with an editable
 * flag taken from the contact's account. Click handlers change contacts through the managers, and
 * clickNewFavoriteNumber does nothing until a contact has arrived. onFirstViewAttach registers
 * with the event bus, and onDestroy unregisters and disposes the subscription.
 */
package call.center.shared.mvp.contact_info

import androidx.fragment.app.FragmentActivity

import call.center.shared.CallMediator
import call.center.shared.di.Injector
import call.center.shared.event.CallInitiatedEvent
import call.center.shared.event.DialpadNumberChangedEvent
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory

import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.contacts.PhoneNumberManager
import center.call.corev2.media.CallRecordManager
import center.call.domain.model.Call
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import center.call.statistics.EventCategory
import center.call.statistics.EventName
import center.call.statistics.PageName
import center.call.statistics.StatisticsManager

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@InjectViewState
class ContactInfoPresenter(val contactId: Int) : MvpPresenter<ContactInfoView>() {
    @Inject lateinit var callHistoryManager: CallHistoryManager
    @Inject lateinit var callMediator: CallMediator
    @Inject lateinit var contactsAccountsFactory: ContactsAccountsFactory
    @Inject lateinit var contactsManager: ContactsManager
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var phoneNumberManager: PhoneNumberManager
    @Inject lateinit var recordManager: CallRecordManager

    /**
     * Holds the latest emitted contact. It is null before the first emission and after a null
     * emission.
     */
    private var loadedContact: Contact? = null

    // Contacts without a known account are treated as editable
    private var editableContact = true

    private val contactSubscription: Disposable

    init {
        // Injection must run first, because the next line reads the lateinit contactsManager.
        Injector.component.inject(this)
        contactSubscription = contactsManager.getContactByIdAsync(contactId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onContactLoaded(it)
                }, {
                    // Errors are only printed, and the view receives nothing for them.
                    it.printStackTrace()
                })
    }

    private fun onContactLoaded(contact: Contact?) {
        // The screen is tracked on every emission, including a null contact.
        StatisticsManager.getInstance().trackScreen(PageName.ContactInfo)
        loadedContact = contact
        if (contact != null) {
            // When the account is unknown, the flag falls back to true.
            editableContact = contactsAccountsFactory.loadAccountById(contact.contactAccountId)?.editable ?: true
            viewState.showContact(contact, editableContact)
        }
    }

    fun clickBlockContact(contact: Contact) {
        // Toggles the blocked flag: a blocked contact is unblocked, and an unblocked one is
        // blocked.
        contactsManager.blockContact(contact, !contact.isBlocked)
    }

    fun clickContactFavorite(contact: Contact) {
        // Passes false when the contact is already in CATEGORY_FAVOURITE, so a second click undoes
        // the favourite.
        contactsManager.makeContactFavorite(contact, contact.contactCategoryId != Contact.CATEGORY_FAVOURITE)
    }

    fun clickNewDefaultSipLine(contact: Contact?, newDefaultSipLineId: Long) {
        if (contact != null) {
            // Picking the current default again clears it. With default 5, choosing 5 sets -1, and
            // choosing 7 sets 7.
            if (newDefaultSipLineId == contact.defaultSipLineId) {
                contact.defaultSipLineId = -1L
            } else {
                contact.defaultSipLineId = newDefaultSipLineId
            }
            contactsManager.updateContact(contact)
        }
    }

    fun clickNewFavoriteNumber(phoneNumber: PhoneNumber?) {
        // A local copy lets the nullable var be smart-cast after the check.
        val loadedContact = this.loadedContact
        if (phoneNumber != null && loadedContact != null) {
            phoneNumberManager.makePhoneNumberFavourite(phoneNumber, loadedContact.phoneNumbers)
            // The view is refreshed from the in-memory contact before the update is persisted.
            viewState.showContact(loadedContact, editableContact)

            contactsManager.updateContact(loadedContact)
        }
    }

    fun clickPhoneNumber(phoneNumber: PhoneNumber?, activity: FragmentActivity) {
        if (phoneNumber != null && phoneNumber.number != null) {
            StatisticsManager.getInstance().trackEvent(EventCategory.CallUIAction, EventName.UIActionPhoneNumberInContactInfoCall)
            // The elvis re-reads number because the check above cannot smart-cast it. If it is
            // null here, the event is already tracked, but no call is made and no event is posted.
            callMediator.makeCall(phoneNumber.number ?: return, activity)
            eventBus.post(CallInitiatedEvent())
        }
    }

    override fun onDestroy() {
        contactSubscription.dispose()
        eventBus.unregister(this)
    }

    override fun onFirstViewAttach() {
        // Pairs with unregister in onDestroy.
        eventBus.register(this)
    }

    fun recentsLongClick(call: Call?) {
        if (call != null) {
            // Under SkipStrategy, only views attached now see the dialog.
            viewState.showRecordDialog(call)
        }
    }

    fun removeCall(call: Call?) {
        if (call != null && callHistoryManager != null) {
            callHistoryManager.removeCall(call)

            // The recording is deleted only when the call has a file.
            call.recordFile?.let {
                recordManager.removeRecord(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialpadNumberChanged(event: DialpadNumberChangedEvent) {
    }

    data class DefaultSipLineEvent(val contact: Contact?, val newDefaultSipLineId: Long)
}
