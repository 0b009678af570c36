/*
 * Stores and reads notes in the default Realm, where each note is linked to an account or to a
 * contact. The read methods open a Realm instance, build a query and return a Flowable of domain
 * Notes converted by NoteFromRealmMapper, closing that instance in doFinally once the stream ends
 * or is disposed. The write methods open an instance inside use and start an async transaction on
 * it. createRealmNote and fillRealmNoteWithNoteData are the shared steps that copy Note data into
 * a RealmNote.
 */
package center.call.dbv2.manager.notes

import center.call.dbv2.mapper.from_realm.NoteFromRealmMapper
import center.call.domain.model.Note
import center.call.realmmodels.RealmAccount
import center.call.realmmodels.RealmContact
import center.call.realmmodels.RealmNote

import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.realm.Realm
import io.realm.RealmResults

class DBNotesManager {

    private val notesFromRealmMapper = NoteFromRealmMapper()

    /**
     * Emits a fresh ArrayList of every stored note each time the RealmResults emit; the nullable
     * return only reflects the safe calls used to build the chain.
     */
    fun getAllNotes(): Flowable<ArrayList<Note>>? {
        return Realm.getDefaultInstance().let {
            val realmResults = it.where(RealmNote::class.java).findAll()
            return realmResults?.asFlowable()?.map {
                val resultList = ArrayList<Note>()
                it.forEach {
                    resultList.add(notesFromRealmMapper.apply(it))
                }
                resultList
            }?.doFinally { it.close() }
        }
    }

    /**
     * Queries by a fixed accountId of 1 rather than by any argument.
     */
    fun getNotesForAccount(): Flowable<List<Note>> {
        return Realm.getDefaultInstance().let {
            return it.where(RealmNote::class.java)
                .equalTo("accountId", 1)
                .findAll()
                .asFlowable()
                .filter{results -> results.isLoaded}
                .map(realmNotesToNotes())
                .doFinally { it.close() }
        }
    }

    /**
     * Emits the converted notes of one contact again each time they change; an unknown contactId
     * gives an empty list, not an error.
     */
    fun getNotesForContact(contactId: Int): Flowable<List<Note>> {
        return Realm.getDefaultInstance().let {
            return it.where(RealmNote::class.java)
                .equalTo("contactId", contactId)
                .findAll()
                .asFlowable()
                .filter{results -> results.isLoaded}
                .map(realmNotesToNotes())
                .doFinally { it.close() }
        }
    }

    /**
     * Watches a single note as a Flowable; if no note has this id, the Realm is closed at once and
     * an empty Flowable is returned, which completes without emitting.
     */
    fun getNoteById(noteId: Int): Flowable<Note> {
        return Realm.getDefaultInstance().let {
            return it.where(RealmNote::class.java)
                .equalTo("id", noteId)
                .findFirst()
                ?.asFlowable<RealmNote>()
                ?.filter {note -> note.isLoaded }
                ?.map {note -> notesFromRealmMapper.apply(note) }
                ?.doFinally { it.close() }
                ?: run {
                    it.close()
                    Flowable.empty<Note>()
                }
        }
    }

    /**
     * Stores a new note and links it to whichever account findFirst returns; if there is no
     * account, the note is still stored but stays unlinked.
     */
    fun saveAccountNote(note: Note) {
        Realm.getDefaultInstance().use {
            it.executeTransactionAsync { realm->
                val account = realm.where(RealmAccount::class.java).findFirst()

                val realmNote = createRealmNote(note)

                realmNote.apply {
                    // Replaces the id taken from note: max(id) is null on an empty table, giving
                    // 1; with ids up to 7, the new id is 8.
                    val id = realm.where(RealmNote::class.java).max("id")?.toInt() ?: 0
                    setId(id + 1)
                }

                realm.copyToRealm(realmNote)

                account?.notes?.add(realmNote)
            }
        }
    }

    /**
     * Same flow as saveAccountNote, except that the note is linked to the contact whose id equals
     * note.contactId, and stays unlinked if that contact is absent.
     */
    fun saveContactNote(note: Note) {
        Realm.getDefaultInstance().use {
            it.executeTransactionAsync { realm->
                val contact = realm.where(RealmContact::class.java)
                    .equalTo("id", note.contactId)
                    .findFirst()

                val realmNote = createRealmNote(note)
                realmNote.apply {
                    val id = realm.where(RealmNote::class.java).max("id")?.toInt() ?: 0
                    setId(id + 1)
                }

                realm.copyToRealm(realmNote)

                contact?.notes?.add(realmNote)
            }
        }
    }

    fun updateNote(note: Note) {
        Realm.getDefaultInstance().use {
            it.executeTransactionAsync { realm ->
                val realmNote = realm.where(RealmNote::class.java)
                    .equalTo("id", note.id)
                    .findFirst()

                // An unknown id makes the update a no-op; only the fields copied by
                // fillRealmNoteWithNoteData change, never the id.
                realmNote?.let{
                    fillRealmNoteWithNoteData(realmNote, note)
                    realm.copyToRealmOrUpdate(realmNote)
                }
            }
        }
    }

    //SUPPORT METHODS

    private fun createRealmNote(
        note: Note
    ): RealmNote {
        // The id is copied before the other fields, and both save methods overwrite it afterwards.
        RealmNote().apply {
            id = note.id
            fillRealmNoteWithNoteData(this, note)
            return this
        }
    }

    private fun fillRealmNoteWithNoteData(
        realmNote: RealmNote,
        note: Note
    ) {
        // Copies every Note field except id, so createRealmNote and updateNote share a single
        // field mapping.
        with(realmNote) {
            this.accountId = note.accountId
            this.contactId = note.contactId
            this.createDate = note.createDate
            this.isCompleted = note.isCompleted
            this.text = note.text
        }
    }

    /**
     * Deleting an id that does not exist does nothing and raises no error.
     */
    fun deleteNote(noteId: Int) {
        Realm.getDefaultInstance().use {
            it.executeTransactionAsync { realm ->
                val realmNote = realm.where(RealmNote::class.java)
                    .equalTo("id", noteId)
                    .findFirst()

                realmNote?.deleteFromRealm()
            }
        }
    }

    /**
     * Returns an RxJava Function that builds a new list on each emission, in the order of the
     * RealmResults.
     */
    private fun realmNotesToNotes(): Function<RealmResults<RealmNote>, List<Note>> {
        return Function { result ->
            val list = ArrayList<Note>()
            for (realmNote in result) {
                list.add(notesFromRealmMapper.apply(realmNote))
            }
            return@Function list
        }
    }
}
