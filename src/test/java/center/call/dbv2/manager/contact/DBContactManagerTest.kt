/*
 * Exercises the contact side of the database: contacts accounts, contacts saved per account,
 * search by number restricted to enabled accounts, and merging an unsaved caller's contact into an
 * imported one. accounts wraps its own DBContactManager, yet changes made through it show up in
 * searches through contacts, so both instances work on the same Realm data.
 */
package center.call.dbv2.manager.contact

import center.call.dbv2.RealmDBCore
import center.call.dbv2.manager.call.DBCallManager
import center.call.dbv2.manager.phone.DBPhoneNumberManager
import center.call.domain.model.Call
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import center.call.realmmodels.RealmContactsAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DBContactManagerTest {

    // wired as Corev2Module wires them
    private val contacts = DBContactManager(DBPhoneNumberManager(), IntArray(10) { it })
    private val accounts = DBContactsAccountsManager(DBContactManager(DBPhoneNumberManager(), IntArray(10) { it }))

    @Before
    fun openDatabase() {
        RealmDBCore().init(RuntimeEnvironment.getApplication())
    }

    private fun contact(name: String, outerId: String, number: String) =
        Contact(name = name, outerId = outerId, phoneNumbers = listOf(PhoneNumber(number = number)))

    @Test
    fun theBaseContactsAccountsAreCreatedOnce() {
        // Calling it twice still yields one LOCAL account with id 0 and one SYSTEM account with id
        // 1.
        accounts.createBaseContactsAccounts()
        accounts.createBaseContactsAccounts()

        assertEquals(listOf("LOCAL" to 0L, "SYSTEM" to 1L), accounts.getContactsAccounts().map { it.type to it.id })
    }

    @Test
    fun contactsAreFoundByPhoneNumberThroughTheirAccount() {
        accounts.createBaseContactsAccounts()
        val local = accounts.getLocalRealmContactsAccount()!!.id
        val google = accounts.createContactsAccount(RealmContactsAccount().apply {
            type = "GOOGLE"; accountName = "Google"; isEnabled = true; visible = true
        }) + 1
        contacts.saveContactList(listOf(contact("Ann", "a1", "+15550001")), local)
        // The same number is saved under a second account, which is then disabled, so only the
        // first account's contact can match.
        contacts.saveContactList(listOf(contact("Bob", "g1", "+15550001")), google)
        accounts.setEnableContactsAccount(google, false)

        // Searching by 5550001 finds the number stored as +15550001, which comes back exactly as
        // stored.
        val found = contacts.findContactsWithEnabledContactSourceByNumber("5550001")

        assertEquals(listOf("Ann"), found.map { it.name })
        assertEquals(listOf("+15550001"), found.single().phoneNumbers.map { it.number })
    }

    @Test
    fun anImportedContactTakesOverTheCallsOfAnUnsavedCaller() {
        val calls = DBCallManager()
        accounts.createBaseContactsAccounts()
        // A contact made only for the number, which the call below links to.
        val unsaved = contacts.saveContact(contacts.createContactForPhoneNumber("+15550002", ""))
        calls.saveCallAsBlocking(Call(number = "+15550002", startTime = 1, state = 2, contactID = unsaved))

        // Importing a contact with the same number deletes the number-only contact and moves its
        // calls to the imported one; call id 1 holds because it is the first call saved.
        contacts.saveContactList(listOf(contact("Cy", "s1", "+15550002")), accounts.getSystemRealmContactsAccount()!!.id)

        assertNull(contacts.getContactByIdAsBlocking(unsaved))
        val cy = contacts.getContactByOuterId("s1")!!
        assertEquals(cy.id, calls.getCallByIdAsBlocking(1).contactID)
    }
}
