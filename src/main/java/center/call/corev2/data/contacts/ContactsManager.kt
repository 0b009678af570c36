/*
 * Wraps the contact database layer: lookups by id, outer id and phone number, creation of contacts
 * with an assigned color, and blocked or favourite changes written back through updateContact. A
 * single sorted list of all contacts is shared through a ReplaySubject fed by one database
 * subscription. That subscription is opened when the first consumer subscribes and disposed when
 * the last one cancels, with an atomic counter tracking consumers. Constructing the manager resets
 * the active-call state of every contact in the database.
 */
package center.call.corev2.data.contacts

import center.call.corev2.utils.findContactByNumber
import center.call.corev2.utils.formatNumberForComparing
import center.call.dbv2.manager.contact.DBContactManager
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import com.syranix.logger.rx.RxErrorHandler
import com.fenbeza.retrooptional.Optional
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.observers.SerializedObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger

class ContactsManager(
    private val dbContactManager: DBContactManager,
    private val contactColors : IntArray
){
    /**
     * Size 1, so each new subscriber at once receives the most recent sorted list, and only that
     * one.
     */
    private val allContactsCache : ReplaySubject<List<Contact>>
    /**
     * Pushes into the cache through a serializing wrapper, so onNext calls coming from the
     * computation scheduler are not delivered concurrently.
     */
    private val serAllContactsCache: SerializedObserver<List<Contact>>
    private var allContactsSubscription: Disposable? = null
    /**
     * Number of live consumers of getAllContactAsyncSortedForContactList; only the 0 to 1 and 1 to
     * 0 transitions open or dispose the database subscription.
     */
    private val allContactsSubscribers = AtomicInteger()

    init {
        //reset contacts state in DB
        dbContactManager.resetActiveCallsForAllContacts()

        allContactsCache = ReplaySubject.createWithSize(1)
        serAllContactsCache = SerializedObserver(allContactsCache)
    }

    private fun createContactForPhoneNumber(number: String, name: String): Contact =
        Contact().apply {
            this.name = name
            phoneNumbers = arrayListOf(
                PhoneNumber().apply {
                    this.number = number
                    phoneNumberType = PhoneNumber.MAIN
                    isFavorite = true
                }
            )
        }

    // hash codes may be negative, so keep the index within 0..9
    private fun getContactColorForId(id: Int): Int =
        contactColors[Math.floorMod(id, 10)]

    /**
     * contactColors needs at least 10 entries. With an outer id of "7", the hash is 55, floorMod
     * gives 5, and contactColors[5] is used. Without an outer id, the index is random.
     */
    private fun saveContact(contact: Contact): Int {
        contact.color = getContactColorForId(contact.outerId?.hashCode() ?: Random().nextInt(10))
        return dbContactManager.saveContact(contact)
    }

    /**
     * Contacts with active notes come first. When neither contact has notes, contacts with missed
     * calls come first. Ties in either rule are ordered by displayName. Example: A has 2 notes and
     * B has none, so comparing A to B gives -1 and A is placed first.
     */
    @Suppress("ReplaceCallWithBinaryOperator")
    private fun sortByNameNotesAndRecent(): Function<List<Contact>, List<Contact>> =
        Function {
            it.sortedWith(Comparator<Contact> { contact1, contact2 ->
                // sort by notes and activity
                if (contact1.activeNotes > 0 || contact2.activeNotes > 0) {
                    if (contact1.activeNotes <= 0) return@Comparator 1
                    if (contact2.activeNotes <= 0) return@Comparator -1
                } else {
                    if (contact1.missedCalls <= 0 && contact2.missedCalls > 0) return@Comparator 1
                    if (contact1.missedCalls > 0 && contact2.missedCalls <= 0) return@Comparator -1
                }
                return@Comparator contact1.displayName.compareTo(contact2.displayName)
            })
        }

    private fun subscribeToContactsChanges() {
        // Starts when the first consumer subscribes, through doOnSubscribe. Sorting runs on the
        // computation scheduler, not the database thread.
        allContactsSubscription = dbContactManager.getAllContactsAsync()
            .observeOn(Schedulers.computation())
            ?.map(sortByNameNotesAndRecent())
            ?.subscribe({
                // Each database emission replaces the cached list, and the list is never merged
                // with earlier ones.
                serAllContactsCache.onNext(it)
            }, {
                RxErrorHandler.handleOnError(it)
            })
    }

    private fun unsubscribeFromContactsChanges() {
        // The reference is not cleared. A later first subscriber replaces it with a new
        // subscription.
        allContactsSubscription?.dispose()
    }

    fun blockContact(contact: Contact, isBlocked: Boolean) {
        contact.isBlocked = isBlocked
        updateContact(contact)
    }

    fun createContact(phoneNumber: String, name: String? = null, contactdeviceId: Int): Contact =
        createContactForPhoneNumber(phoneNumber, name?.trim() ?: "")
            .also {
                // Set before saveContact, so the color comes from the hash of this id string
                // rather than from a random index.
                it.outerId = contactdeviceId.toString()
                it.id = saveContact(it)
            }

    fun deleteAllContactThatIsNotInIDs(deviceContactIds: ArrayList<String>) {
        dbContactManager.deleteAllContactThatIsNotInIDs(deviceContactIds, "SYSTEM")
    }

    /**
     * LATEST drops intermediate lists for slow consumers, keeping only the newest. The last cancel
     * disposes the database subscription.
     */
    fun getAllContactAsyncSortedForContactList(): Flowable<List<Contact>> =
        allContactsCache.toFlowable(BackpressureStrategy.LATEST)
            .doOnSubscribe { if (allContactsSubscribers.getAndIncrement() == 0) subscribeToContactsChanges() }
            .doOnCancel { if (allContactsSubscribers.decrementAndGet() == 0) unsubscribeFromContactsChanges() }

    fun getAllContactsForAccount(accId: Long): List<Contact> =
        dbContactManager.getAllContactsForAccount(accId)

    fun getContactByIdAsBlocking(id: Int): Contact? = dbContactManager.getContactByIdAsBlocking(id)

    fun getContactByIdAsync(id: Int): Flowable<Contact> =
        dbContactManager.getContactByIdAsync(id)

    fun getContactByPhoneNumber(rawNumber: String, includeNumberWithTheSameCore: Boolean = false):
            Optional<Contact> {
        // strip the number to minimum format
        val number = rawNumber.formatNumberForComparing()
        // A number that formats to nothing matches no contact.
        if (number.isEmpty()) return Optional.empty()
        // search only in enabled contact sources contacts
        val contacts = dbContactManager
            .findContactsWithEnabledContactSourceByNumber(PhoneNumber.getCore(number))
        val matchedByCoreContacts = mutableListOf<Contact>()
        contacts.forEach { contact ->
            // do exact match
            val contactNumbers = contact.phoneNumbers.map { it.number.formatNumberForComparing() }
            // An exact match returns at once, even if core-only matches were collected before it.
            // A contact can be added to the core list more than once.
            contactNumbers.forEach { n ->
                if (n == number) return Optional.of(contact)
                // if not match, try core, in case can't find desired one
                else if (includeNumberWithTheSameCore && PhoneNumber.hasSameCore(number, n))
                    // Core matches are used only when no exact match is found, and the first one
                    // collected wins.
                    matchedByCoreContacts.add(contact)
            }
        }
        // return matched by core if contact is still null
        return if (matchedByCoreContacts.isEmpty()) Optional.empty()
        else Optional.of(matchedByCoreContacts.first())
    }

    fun getContactFromEnabledContactsSourceByPhoneNumberAsBlocking(
        phoneNumber: String,
        name: String? = null,
        includeNumberWithTheSameCore: Boolean = false
    ): Contact {
        // search only in enabled contact sources contacts
        val number = phoneNumber.formatNumberForComparing()
        dbContactManager
            .findContactsWithEnabledContactSourceByNumber(number)
            .findContactByNumber(phoneNumber, includeNumberWithTheSameCore)
            ?.let {
            // An existing contact is returned without its name being changed.
            return it
        } ?: let {
            // create contact and save it to DB
            val contact = createContactForPhoneNumber(phoneNumber, name?.trim() ?: "")
            contact.id = saveContact(contact)
            return contact
        }
    }

    fun getContactWithDeviceContactId(deviceContactId: String): Contact? =
        dbContactManager.getContactByOuterId(deviceContactId)

    fun getContactsByPhoneNumber(number: String): List<Contact> =
        dbContactManager.findContactsWithEnabledContactSourceByNumber(number.formatNumberForComparing())
            .filter { it.displayName.isNotEmpty() }
            .sortedBy { it.displayName }

    fun getFavoritesCount(): Int =
        dbContactManager.getCountOfContactsInCategory(Contact.CATEGORY_FAVOURITE)

    /**
     * Returns false for a null contact or a null outer id. Otherwise an outer id of "-1" or any
     * other negative number means the contact is not on the device.
     */
    fun isContactExistOnDevice(contact: Contact?): Boolean =
        contact?.outerId?.toInt()?.let { it >= 0 } ?: false

    fun makeContactFavorite(contact: Contact, isFavorite: Boolean) {
        // Favourites are tracked through the category id, and getFavoritesCount counts that
        // category.
        contact.contactCategoryId =
            if (isFavorite) Contact.CATEGORY_FAVOURITE
            else Contact.CATEGORY_DEFAULT
        updateContact(contact)
    }

    fun resetDefaultSipLinesForAllContacts() {
        dbContactManager.resetDefaultSipLinesForAllContacts()
    }

    fun updateContact(contact: Contact) {
        dbContactManager.updateContact(contact)
    }
}
