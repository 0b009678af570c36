/*
 * Copies a stored Realm note into a domain Note, taking its id, text, contact and account ids,
 * completion flag and creation date unchanged.
 */
package center.call.dbv2.mapper.from_realm

import center.call.data.mapper.ModelMapper
import center.call.domain.model.Note
import center.call.realmmodels.RealmNote
import javax.inject.Inject

class NoteFromRealmMapper @Inject constructor() : ModelMapper<RealmNote, Note> {
    override fun apply(realmNote: RealmNote) = with(realmNote) {
        Note(
            id = id,
            text = text,
            contactId = contactId,
            accountId = accountId,
            isCompleted = isCompleted,
            createDate = createDate
        )
    }
}
