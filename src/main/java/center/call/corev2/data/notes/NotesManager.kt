/*
 * Wraps DBNotesManager: reads, updates and deletes pass straight through, and the reads come back
 * as the DB layer's Flowable streams. The two save methods build a fresh Note before handing it
 * on. They set the text, mark it not completed and stamp the creation time from the system clock.
 * The note is then tied to either the given contact or account 1.
 */
package center.call.corev2.data.notes

import center.call.dbv2.manager.notes.DBNotesManager
import center.call.domain.model.Note
import io.reactivex.Flowable

class NotesManager(private val dbNotesManager: DBNotesManager) {

    fun getNotesForContact(contactId: Int): Flowable<List<Note>> = dbNotesManager.getNotesForContact(contactId)

    fun getNotesForAccount(): Flowable<List<Note>> = dbNotesManager.getNotesForAccount()

    fun saveNewContactNote(noteText: String, contactId: Int) {
        val note = Note()
        note.text = noteText
        note.isCompleted = false
        note.createDate = System.currentTimeMillis()
        note.contactId = contactId

        dbNotesManager.saveContactNote(note)
    }

    fun saveNewAccountNote(noteText: String) {
        val note = Note()
        note.text = noteText
        note.isCompleted = false
        note.createDate = System.currentTimeMillis()
        // Every account note is saved under account id 1; no caller can pick another account.
        note.accountId = 1

        dbNotesManager.saveAccountNote(note)
    }

    fun updateNote(note: Note) = dbNotesManager.updateNote(note)

    fun deleteNote(noteId: Int) = dbNotesManager.deleteNote(noteId)

    fun getNoteById(noteId: Int) : Flowable<Note> = dbNotesManager.getNoteById(noteId)

    fun getAllNotes() = dbNotesManager.getAllNotes()
}
