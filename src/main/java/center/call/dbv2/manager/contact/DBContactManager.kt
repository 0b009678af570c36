/*
 * Maps contacts between the Realm store and the domain Contact model, reading them by id, outer
 * id, number, category or contacts account, either as blocking lists or as Flowables that keep a
 * Realm instance open until disposal. Writes run inside transactions: fields are copied with
 * fillRealmContactWithContactData, and the contact's phone numbers are then handed to
 * DBPhoneNumberManager for syncing. New ids are the current maximum id plus one, and colors come
 * from contactColors indexed by a number modulo 10. Deleting a contact moves its calls to contacts
 * found or created by number. Saving account contacts folds number-matching contacts that lack an
 * account into the saved one, moving their calls first.
 */
package center.call.dbv2.manager.contact

import center.call.dbv2.manager.phone.DBPhoneNumberManager
import center.call.domain.model.Call
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import center.call.realmmodels.RealmAction
import center.call.realmmodels.RealmCall
import center.call.realmmodels.RealmContact
import center.call.realmmodels.RealmContactsAccount
import center.call.realmmodels.RealmNote
import center.call.realmmodels.RealmPhoneNumber

import com.syranix.logger.rx.RxErrorHandler

import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.realm.Realm

import java.util.ArrayList
import java.util.Random

import kotlin.math.abs

/**
 * contactColors must hold at least ten entries, since getContactColorForId indexes it with values
 * from 0 to 9.
 */
class DBContactManager(
   private val phoneNumberManager : DBPhoneNumberManager,
   private val contactColors : IntArray
)
{
   private fun createContactForPhoneNumberOrGetExisting(
      number : String, name : String, realm : Realm, excludeId : Int = -1
   ): Contact {
      // Finds another contact that already holds exactly this number, skipping the row whose id is
      // excludeId. When none matches, an unsaved Contact carrying the number and name is built
      // instead.
      return realm.where(RealmContact::class.java)
                  .notEqualTo("id", excludeId).and()
                  .equalTo("phoneNumbers.number", number)
                  .findFirst()
                  ?.let { createContactFromRealm(it) } ?: createContactForPhoneNumber(number, name)
   }

   /**
    * Copies scalar fields only; phone numbers, note and missed-call counts are added by
    * realmContactToContact. A contact without an account gets contactAccountId -1, which
    * findContactsByNumber relies on to drop it.
    */
   private fun createContactFromRealm(realmContact : RealmContact): Contact {
      //@formatter:off
      return Contact(id = realmContact.id,
         contactCategoryId = realmContact.contactCategoryId,
         contactAccountId = realmContact.contactsAccount?.id ?: -1,
         outerId = realmContact.outerId,
         name = realmContact.name,
         companyName = realmContact.companyName,
         currentCallId = realmContact.currentCallId,
         photoUri = realmContact.photoUri,
         note = realmContact.note,
         color = realmContact.color,
         defaultSipLineId = realmContact.defaultSipLineId,
         lastUpdatedTimestamp = realmContact.lastUpdatedTimeStamp,
         department = realmContact.department,
         position = realmContact.position,
         isBlocked = realmContact.isBlocked)
      //@formatter:on
   }

   private fun createRealmContact(contact : Contact, id : Int): RealmContact {
      // The object is created on the thread's default Realm instance, so a write transaction must
      // already be open on that thread when this runs.
      return Realm.getDefaultInstance().use {
         val realmContact = it.createObject(RealmContact::class.java, id)
         fillRealmContactWithContactData(realmContact, contact)
         realmContact
      }
   }

   private fun fillRealmContactWithContactData(realmContact : RealmContact, contact : Contact) {
      realmContact.contactCategoryId = contact.contactCategoryId
      realmContact.outerId = contact.outerId
      realmContact.name = contact.name
      realmContact.companyName = contact.companyName
      realmContact.position = contact.position
      realmContact.department = contact.department
      realmContact.currentCallId = contact.currentCallId
      realmContact.photoUri = contact.photoUri
      realmContact.note = contact.note
      // A contact without a color gets one derived from the row's id: id 23 picks
      // contactColors[3].
      realmContact.color = contact.color ?: (getContactColorForId(realmContact.id))
      realmContact.defaultSipLineId = contact.defaultSipLineId
      realmContact.lastUpdatedTimeStamp = contact.lastUpdatedTimestamp
      realmContact.isBlocked = contact.isBlocked
   }

   private fun getContactColorForId(id: Int): Int {
      // abs keeps negative inputs, such as hash codes, from producing a negative index: -17 gives
      // index 7.
      return contactColors[abs(id) % 10]
   }

   /**
    * Returned as an RxJava Function so it can serve both as a Flowable map step and, through
    * apply, in blocking code.
    */
   private fun realmContactsToContacts(): Function<List<RealmContact>, List<Contact>> {
      //@formatter:off
      return Function {
         it.map { realmContact -> realmContactToContact(realmContact) }
      }
      //@formatter:on
   }

   /**
    * Used while deleting a contact, to give its calls another contact to point to. Returns the id
    * of an existing row, or the id of a newly created row when the contact carries id -1.
    */
   private fun saveContact(contact: Contact, realm: Realm): Int {
      // The color index comes from the outer id's hash code when there is one, otherwise from a
      // random number below ten.
      contact.color = getContactColorForId(contact.outerId?.hashCode() ?: Random().nextInt(10))
      val realmContact: RealmContact?
      if (contact.id != -1) {
         realmContact = realm.where(RealmContact::class.java)
            .equalTo("id", contact.id).findFirst()
         // An existing contact is returned as it is; its fields and phone numbers are not
         // rewritten.
         if (realmContact != null) return realmContact.id
      } else {
         val maxId = realm.where(RealmContact::class.java).max("id")
         // An empty table gives a null max, so the first id is 1; with a max of 41 the new id is
         // 42.
         val newId = (maxId?.toInt() ?: 0) + 1
         realmContact = createRealmContact(contact, newId)
      }
      // realmContact is null here only when a given id matched no row, and the method then returns
      // 0.
      var id = 0
      if (realmContact != null) {
         realm.copyToRealmOrUpdate(realmContact)
         id = realmContact.id
         phoneNumberManager.syncPhoneNumbersForRealmContact(realm, realmContact, contact.phoneNumbers)
      }
      return id
   }

   //@formatter:off
   //public API
   //@formatter:on

   fun createContactForPhoneNumber(number : String, name : String): Contact {
      //@formatter:off
      return Contact(
         name = name,
         phoneNumbers = mutableListOf<PhoneNumber>().apply {
            // An empty number yields a contact with no phone numbers rather than a blank entry; a
            // real number becomes the single MAIN, favorite entry.
            if (number.isNotEmpty()) {
               add(PhoneNumber(
                  phoneNumberType = PhoneNumber.MAIN,
                  number = number,
                  isFavorite = true))
            }
         })
      //@formatter:on
   }

   /**
    * Removes contacts of the given account type whose outer id is not in outerIds; contacts with a
    * null outer id are kept. The Flowable is built from an in-memory result with no scheduler, so
    * each deletion runs synchronously, in its own transaction on the same Realm.
    */
   fun deleteAllContactThatIsNotInIDs(outerIds : List<String>, accountType : String) {
      Realm.getDefaultInstance().use {
         Flowable.fromIterable(it.where(RealmContact::class.java).equalTo("contactsAccount.type", accountType).findAll())
                 .filter { contact -> contact.outerId != null && !outerIds.contains(contact.outerId) }.subscribe({ contact ->
                                                                                                                     it.executeTransaction { realm -> deleteContactSync(contact, realm) }
                                                                                                                  }, { e -> RxErrorHandler.handleOnError(e) }, { })
      }
   }

   fun deleteContact(contactId : Int?) {
      // A null id is ignored, and so is an id that matches no contact.
      contactId?.let { contactId ->
         Realm.getDefaultInstance().use {
            val contact = it.where(RealmContact::class.java).equalTo("id", contactId).findFirst() ?: return@use
            it.executeTransaction { realm -> deleteContactSync(contact, realm) }
         }
      }
   }

   fun deleteContactByOuterId(outerId : String?) {
      outerId?.let {
         // The lookup Realm is closed before deleteContact opens its own instance; an unknown
         // outer id passes null on, which deleteContact ignores.
         val contactId = Realm.getDefaultInstance().use {
            val contact = it.where(RealmContact::class.java).equalTo("outerId", outerId).findFirst()
            contact?.id
         }
         deleteContact(contactId)
      }
   }

   /**
    * Must run inside a write transaction on realm. The contact's favorite phone numbers are kept,
    * while its other numbers, notes and actions are deleted.
    */
   fun deleteContactSync(contactToDelete : RealmContact, realm : Realm) {
      //@formatter:off
      realm.where(RealmPhoneNumber::class.java).equalTo("contactId", contactToDelete.id).notEqualTo("isFavorite", true).findAll().deleteAllFromRealm()
      realm.where(RealmNote::class.java).equalTo("contactId", contactToDelete.id).findAll().deleteAllFromRealm()
      realm.where(RealmAction::class.java).equalTo("contactId", contactToDelete.id).findAll().deleteAllFromRealm()
      // Calls are grouped by number, and each group is pointed at another contact holding that
      // number, or at a new contact saved for it. For example, three calls from one number and one
      // from another yield two target ids, and each call takes the id of its group.
      realm.where(RealmCall::class.java).equalTo("contactID", contactToDelete.id).findAll().groupBy { it.number }.map { (number, calls) -> saveContact(createContactForPhoneNumberOrGetExisting(number, "", realm, contactToDelete.id), realm) to calls }.apply {
         forEach { (key, value) -> value.forEach { it.contactID = key } }
      }
      // Deleted only after its calls were moved, so none of them still carries this contact's id.
      contactToDelete.deleteFromRealm()
      //@formatter:on
   }

   /**
    * contains is a substring match, so "123" also finds "01234"; distinct drops repeats when one
    * contact has several matching numbers.
    */
   fun findAllContactsByNumber(number : String): List<Contact> {
      return Realm.getDefaultInstance().use {
         val contactIds = it.where(RealmPhoneNumber::class.java)
            .contains("number", number)
            .findAll()
            .map { phoneNumber -> phoneNumber.contactId }
            .distinct()
            .toTypedArray()
         // With no matching number the result is an empty list and the contact query is skipped.
         if (contactIds.isEmpty()) return@use emptyList()
         it.where(RealmContact::class.java).`in`("id", contactIds)
                 .findAll()
                 .let(realmContactsToContacts()::apply)
      }
   }

   fun findContactsByNumber(number : String): List<Contact> {
      return Realm.getDefaultInstance().use {
         val contactIds = it.where(RealmPhoneNumber::class.java).contains("number", number).findAll().map { phoneNumber -> phoneNumber.contactId }.toTypedArray()
         if (contactIds.isEmpty()) return@use emptyList()
         // Keeps only contacts whose account is enabled; a contact without an account has
         // contactAccountId -1 and contactAccEnabled null, so both filters drop it.
         it.where(RealmContact::class.java).`in`("id", contactIds).findAll().let(realmContactsToContacts()::apply).filter { x -> x.contactAccountId != -1L }.filter { x -> x.contactAccEnabled == true }
      }
   }

   fun findContactsWithEnabledContactSourceByNumber(number : String): List<Contact> {
      return Realm.getDefaultInstance().use {
         val contactIds = it.where(RealmPhoneNumber::class.java).contains("number", number).findAll().map { phoneNumber -> phoneNumber.contactId }.toTypedArray()
         if (contactIds.isEmpty()) return@use emptyList()
         // Unlike findContactsByNumber, contacts with no account at all are kept, as well as those
         // whose account is enabled.
         it.where(RealmContact::class.java).`in`("id", contactIds).beginGroup().equalTo("contactsAccount.enabled", true).or().isNull("contactsAccount").endGroup().findAll().let(realmContactsToContacts()::apply)
      }
   }

   fun getAllContactsAsBlocking(): List<Contact> {
      return Realm.getDefaultInstance().use {
         // Rows not yet loaded are skipped; the account filter keeps contacts without an account
         // and those whose account has a non-negative id and is enabled.
         it.where(RealmContact::class.java).findAll().filter { contact -> contact.isLoaded }
                 .filter { contact ->
                    val acc = contact.contactsAccount
                    acc == null || (acc.id >= 0 && acc.isEnabled)
                 }
                 .let(realmContactsToContacts()::apply)
      }
   }

   fun getAllContactsAsync(): Flowable<List<Contact>> {
      return Flowable.using<List<Contact>, Realm>({ Realm.getDefaultInstance() }, {
         // Flowable.using opens the Realm on subscription and closes it when the stream ends or is
         // disposed. Until then the live result emits again on every change.
         it.where(RealmContact::class.java)
           .findAll()
           .asFlowable()
           .filter { it.isLoaded }
           .map {
              it.filter { contact ->
                 val acc = contact.contactsAccount
                 acc == null || (acc.id >= 0 && acc.isEnabled)
              }
           }
           .map(realmContactsToContacts())
      }, { it.close() })
   }

   fun getAllContactsForAccount(accId : Long): List<Contact> {
      //@formatter:off
      return Realm.getDefaultInstance().use {
         // Includes contacts of disabled accounts, since no enabled check is applied.
         it.where(RealmContact::class.java)
           .equalTo("contactsAccount.id", accId)
           .findAll()
           .map { realmContact -> realmContactToContact(realmContact) }
      }
      //@formatter:on
   }

   fun getAllDeviceContactsAsync(): Flowable<List<Contact>> {
      return Flowable.using<List<Contact>, Realm>({ Realm.getDefaultInstance() }, {
         // Only contacts whose account has a non-negative id and is enabled are emitted; contacts
         // without an account are left out.
         it.where(RealmContact::class.java)
           .isNotNull("contactsAccount").and()
           .greaterThanOrEqualTo("contactsAccount.id", 0).and()
           .equalTo("contactsAccount.enabled", true)
           .findAll()
           .asFlowable()
           .filter { x -> x.isLoaded }
           .map(realmContactsToContacts())
      }, { it.close() })
   }

   /**
    * Filters by account id alone; the account's enabled flag is not checked.
    */
   fun getAllEnabledContactsForAccount(id : Long): Flowable<List<Contact>> {
      return Flowable.using<List<Contact>, Realm>({ Realm.getDefaultInstance() }, {
         it.where(RealmContact::class.java)
           .equalTo("contactsAccount.id", id)
           .findAll()
           .asFlowable()
           .filter { x -> x.isLoaded }
           .map(realmContactsToContacts())
      }, { it.close() })
   }

   fun getContactByIdAsBlocking(id : Int): Contact? {
      return Realm.getDefaultInstance().use {
         it.where(RealmContact::class.java).equalTo("id", id).findFirst()?.let { contact ->
            realmContactToContact(contact)
         }
      }
   }

   fun getContactByIdAsync(id : Int): Flowable<Contact> {
      return Flowable.using<Contact, Realm>({ Realm.getDefaultInstance() }, {
         val obj = it.where(RealmContact::class.java).equalTo("id", id).findFirst()
         // A missing contact yields an empty Flowable that completes at once. Otherwise each
         // change to the row emits a new Contact, and the isValid check drops emissions after the
         // row is deleted.
         val contact = obj?.let { contact ->
            contact.asFlowable<RealmContact>()
                    .filter { contact -> contact.isLoaded && contact.isValid }
                    .map { contact -> realmContactToContact(contact) }
         } ?: Flowable.empty()
         contact
      }, { it.close() })
   }

   fun getContactByOuterId(outerId: String): Contact? {
      return Realm.getDefaultInstance().use {
         it.where(RealmContact::class.java).equalTo("outerId", outerId).findFirst()?.let { contact ->
            realmContactToContact(contact)
         }
      }
   }

   fun getCountOfContactsInCategory(categoryId : Int): Int {
      //@formatter:off
      return Realm.getDefaultInstance().use { it.where(RealmContact::class.java).equalTo("contactCategoryId", categoryId).findAll().size }
      //@formatter:on
   }

   /**
    * Adds data read from linked rows. activeNotes counts notes not completed, so two open notes
    * and one completed give 2. missedCalls counts missed calls that are neither viewed nor
    * blocked, and contactAccEnabled stays null without an account.
    */
   fun realmContactToContact(realmContact : RealmContact): Contact {
      return createContactFromRealm(realmContact).also {
         it.phoneNumbers = phoneNumberManager.buildPhoneNumbersFromRealmPhoneNumbers(realmContact.phoneNumbers)
         it.activeNotes = realmContact.notes?.count { x -> !x.isCompleted } ?: 0
         //@formatter:off
         it.missedCalls = realmContact.calls?.count { x -> x.callType == Call.TYPE_MISSED && !x.isViewed && !x.isBlocked } ?: 0
         //@formatter:on
         it.contactAccEnabled = realmContact.contactsAccount?.isEnabled
      }
   }

   fun removeAvatar(contactId : Int) {
      Realm.getDefaultInstance().use {
         it.executeTransaction { realm ->
            val contact = realm.where(RealmContact::class.java)
               .equalTo("id", contactId)
               .findFirst() ?: return@executeTransaction
            // Clears the avatar by storing an empty string rather than null.
            contact.photoUri = ""
         }
      }
   }

   fun resetActiveCallsForAllContacts() {
      Realm.getDefaultInstance().use {
         // The transaction runs on Realm's background thread, so this call returns before the
         // reset is written.
         it.executeTransactionAsync { realm ->
            val contactsWithCallId =
               realm.where(RealmContact::class.java).notEqualTo("currentCallId", -1).findAll()
            // The query selects only contacts whose currentCallId differs from -1, and each of
            // them is set back to -1.
            contactsWithCallId.forEach { contact -> contact.currentCallId = -1 }
            realm.insertOrUpdate(contactsWithCallId)
         }
      }
   }

   fun resetDefaultSipLinesForAllContacts() {
      Realm.getDefaultInstance().use {
         it.executeTransactionAsync { realm ->
            val contacts = realm.where(RealmContact::class.java).findAll()
            // Managed objects changed inside the transaction are written directly, so no
            // insertOrUpdate step follows.
            contacts.forEach { contact -> contact.defaultSipLineId = -1 }
         }
      }
   }

   /**
    * Returns the saved id, or 0 when the contact carries an id that matches no row, in which case
    * nothing is written. Unlike the private overload, an existing row is overwritten and its phone
    * numbers are synced.
    */
   fun saveContact(contact: Contact): Int {
      var contactId = 0
      Realm.getDefaultInstance().use {
         it.executeTransaction { realm ->
            val realmContact: RealmContact?
            if (contact.id != -1) {

               realmContact = realm.where(RealmContact::class.java)
                  .equalTo("id", contact.id)
                  .findFirst()
               if (realmContact != null) {
                  fillRealmContactWithContactData(realmContact, contact)
               }
            } else {
               val maxId = realm.where(RealmContact::class.java).max("id")
               val newId = (maxId?.toInt() ?: 0) + 1
               realmContact = createRealmContact(contact, newId)
            }

            if (realmContact != null) {
               realm.copyToRealmOrUpdate(realmContact)
               contactId = realmContact.id
               phoneNumberManager.syncPhoneNumbersForRealmContact(realm, realmContact, contact.phoneNumbers)
            }
         }
      }
      return contactId
   }

   //@formatter:off
   fun saveContactList(contacts : List<Contact>, accId : Long) = Realm.getDefaultInstance().use {
      // The whole list is saved in one transaction; an account id that matches no account saves
      // nothing.
      it.executeTransaction { realm ->
         val contactsAccount = realm.where(RealmContactsAccount::class.java).equalTo("id", accId).findFirst() ?: return@executeTransaction
         contacts.forEach { contact -> saveContact(contact, contactsAccount, realm) }
      }
   }

   /**
    * Same as saveContactList, but the transaction runs on Realm's background thread and this call
    * returns before it finishes.
    */
   fun saveContactListAsync(contacts : List<Contact>, accId : Long): Unit = Realm.getDefaultInstance().use {it.executeTransactionAsync { realm ->
      val contactsAccount = realm.where(RealmContactsAccount::class.java).equalTo("id", accId).findFirst() ?: return@executeTransactionAsync
      contacts.forEach { contact -> saveContact(contact, contactsAccount, realm) }
   }}
   //@formatter:on

   fun setupContactAvatar(avatarUri : String, contactId : Int) {
      Realm.getDefaultInstance().use {
         it.executeTransaction { realm ->
            val contact = realm.where(RealmContact::class.java)
               .equalTo("id", contactId)
               .findFirst() ?: return@executeTransaction
            contact.photoUri = avatarUri
         }
      }
   }

   /**
    * Runs asynchronously and updates only an existing contact; an unknown id is ignored, and phone
    * numbers are left untouched.
    */
   fun updateContact(contact: Contact) {
      Realm.getDefaultInstance().use {
         it.executeTransactionAsync { realm ->
            val contactToUpdate = realm.where(RealmContact::class.java)
               .equalTo("id", contact.id)
               .findFirst() ?: return@executeTransactionAsync
            fillRealmContactWithContactData(contactToUpdate, contact)
            realm.copyToRealmOrUpdate(contactToUpdate)
         }
      }
   }

   /**
    * Returns the contact's resulting id. A contact that carries an id is updated in place, and the
    * method leaves the transaction at once, skipping the merge below; contactId is then the given
    * id even when no row matched.
    */
   fun saveContact(contact: Contact, accId: Long): Int {
      var contactId = 0
      Realm.getDefaultInstance().use {
         it.executeTransaction { realm ->
            val contactsAccount = realm.where(RealmContactsAccount::class.java)
               .equalTo("id", accId).findFirst()

            val realmContact = if (contact.id != -1) {
               contactId = contact.id
               realm.where(RealmContact::class.java)
                  .equalTo("id", contact.id)
                  .findFirst()?.apply {
                     fillRealmContactWithContactData(this, contact)
                     if (this.contactsAccount == null) {
                        this.contactsAccount = contactsAccount
                     }
                     realm.copyToRealmOrUpdate(this)
                     phoneNumberManager.syncPhoneNumbersForRealmContact(realm, this, contact.phoneNumbers)
                  }
               return@executeTransaction
            } else {
               // A contact without an id is matched by outer id across all accounts. Checking
               // outerId on the found row stops a null outer id from matching a stored contact
               // whose outer id is also null.
               val existingContact = realm.where(RealmContact::class.java)
                  .equalTo("outerId", contact.outerId).findFirst()
               if (existingContact?.outerId != null) {
                  contactId = existingContact.id
                  existingContact.apply {
                     fillRealmContactWithContactData(this, contact)
                     // An account that is already linked is kept; the account is set only when the
                     // row has none.
                     if (this.contactsAccount == null) this.contactsAccount = contactsAccount
                  }
               } else {
                  val maxId = realm.where(RealmContact::class.java).max("id")
                  val newId = (maxId?.toInt() ?: 0) + 1
                  contactId = newId
                  // The color is fixed from the new id before creation, so the fill step keeps it:
                  // new id 42 uses contactColors[2].
                  contact.color = getContactColorForId(newId)
                  val newContact = createRealmContact(contact, newId)
                  newContact.contactsAccount = contactsAccount
                  newContact
               }
            }

            realm.copyToRealmOrUpdate(realmContact)
            phoneNumberManager.syncPhoneNumbersForRealmContact(realm, realmContact, contact.phoneNumbers)

            if (contact.phoneNumbers.isEmpty()) return@executeTransaction
            // Contacts with account id -1 that share any saved number are merged: their calls move
            // to contactId, then those rows are deleted, so the calls still point to an existing
            // contact.
            val phonesToUnify = realm.where(RealmContact::class.java).equalTo("contactsAccount.id", -1L).and().`in`("phoneNumbers.number", contact.phoneNumbers.map { it.number }.toTypedArray()).findAll()
            phonesToUnify.forEach { unsavedContact ->
               val calls = realm.where(RealmCall::class.java).equalTo("contactID", unsavedContact.id).findAll()
               calls.forEach { it.contactID = contactId }
            }
            phonesToUnify.deleteAllFromRealm()

         }
      }
      return contactId
   }

   /**
    * Saves one contact of an account inside the caller's transaction. The update by id does not
    * return, so the outer-id lookup below still runs for the same contact.
    */
   fun saveContact(contact : Contact, account : RealmContactsAccount, realm : Realm) {
      if (contact.id != -1) {
         val existing = realm.where(RealmContact::class.java).equalTo("id", contact.id)
            .findFirst()
         if (existing != null) {
            fillRealmContactWithContactData(existing, contact)
            if (existing.contactsAccount == null) existing.contactsAccount = account
            realm.copyToRealmOrUpdate(existing)
            phoneNumberManager.syncPhoneNumbersForRealmContact(realm, existing, contact.phoneNumbers)
         }
      }
      // The outer-id match is limited to this account, so the same outer id under another account
      // creates a separate row, and a null outer id always creates a new one.
      val existingAccount = contact.outerId?.let { outerId -> realm.where(RealmContact::class.java).equalTo("outerId", outerId).and().equalTo("contactsAccount.id", account.id).findFirst() }
      val realmContact = if (existingAccount == null) {
         val maxId = realm.where(RealmContact::class.java).max("id")
         val newId = (maxId?.toInt() ?: 0) + 1
         contact.color = getContactColorForId(newId)
         val newContact = createRealmContact(contact, newId)
         newContact.contactsAccount = account
         newContact
      } else {
         existingAccount.apply {
            fillRealmContactWithContactData(this, contact)
            if (this.contactsAccount == null) this.contactsAccount = account
         }
      }
      realm.copyToRealmOrUpdate(realmContact)
      phoneNumberManager.syncPhoneNumbersForRealmContact(realm, realmContact, contact.phoneNumbers)
      if (contact.phoneNumbers.isEmpty()) return
      // Here the merge selects contacts with no account at all, while the accId overload selects
      // contacts whose account id is -1.
      val phonesToUnify = realm.where(RealmContact::class.java).isNull("contactsAccount").and().`in`("phoneNumbers.number", contact.phoneNumbers.map { it.number }.toTypedArray()).findAll()
      phonesToUnify.forEach { unsavedContact ->
         val calls = realm.where(RealmCall::class.java).equalTo("contactID", unsavedContact.id).findAll()
         calls.forEach { it.contactID = realmContact.id }
      }
      phonesToUnify.deleteAllFromRealm()
   }

}
