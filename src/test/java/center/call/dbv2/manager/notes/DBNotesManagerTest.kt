/*
 * Checks DBNotesManager's contact notes and account notes. The per-contact stream emits after each
 * save or update, and the contact's activeNotes count follows the notes that are not completed.
 */
package center.call.dbv2.manager.notes

import center.call.dbv2.RealmDBCore
import center.call.dbv2.manager.contact.DBContactManager
import center.call.dbv2.manager.phone.DBPhoneNumberManager
import center.call.domain.model.Contact
import center.call.domain.model.Note
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DBNotesManagerTest {

    private val notes = DBNotesManager()
    private val contacts = DBContactManager(DBPhoneNumberManager(), IntArray(10) { it })

    @Before
    fun openDatabase() {
        RealmDBCore().init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun notesAreAddedAndEditedForAContact() {
        val contactId = contacts.saveContact(Contact(name = "Ann"))
        // Subscribed before saving, so values().last() holds the list after the latest write.
        val forContact = notes.getNotesForContact(contactId).test()

        notes.saveContactNote(Note(text = "call back", contactId = contactId))
        notes.saveContactNote(Note(text = "send offer", contactId = contactId))
        val saved = forContact.values().last()
        assertEquals(listOf("call back", "send offer"), saved.map { it.text })
        // Each saved note adds one to activeNotes: two notes give 2.
        assertEquals(2, contacts.getContactByIdAsBlocking(contactId)!!.activeNotes)

        // Marking the first note completed keeps its place in the list and drops activeNotes from
        // 2 to 1.
        notes.updateNote(saved[0].copy(text = "called", isCompleted = true))

        assertEquals(listOf("called", "send offer"), forContact.values().last().map { it.text })
        assertEquals(1, contacts.getContactByIdAsBlocking(contactId)!!.activeNotes)
    }

    @Test
    fun notesAreAddedAndEditedForTheAccount() {
        notes.saveAccountNote(Note(text = "renew licence", accountId = 1))
        // A contact note for an id no contact was saved under; it must not show in the account
        // list.
        notes.saveContactNote(Note(text = "not mine", contactId = 7))
        val forAccount = notes.getNotesForAccount().blockingFirst()
        assertEquals(listOf("renew licence"), forAccount.map { it.text })

        // Editing keeps the note's id, so getNoteById still finds it afterwards.
        notes.updateNote(forAccount[0].copy(text = "licence renewed"))

        assertEquals(listOf("licence renewed"), notes.getNotesForAccount().blockingFirst().map { it.text })
        assertEquals(forAccount[0].id, notes.getNoteById(forAccount[0].id).blockingFirst().id)
    }
}
