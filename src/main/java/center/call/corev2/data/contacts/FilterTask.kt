/*
 * Filters the held contact list by a case-insensitive substring match against the name or any
 * phone number, using the default locale. The Flowable reads the list held at the time of the
 * call, and an empty query matches every contact.
 */
package center.call.corev2.data.contacts

import center.call.domain.model.Contact
import io.reactivex.Flowable
import java.util.Locale

class FilterTask(var contacts: List<Contact>) {

    fun getFilterObservable(queryText: String): Flowable<Contact> {
        return Flowable.fromIterable(contacts)
            .filter { contact ->
                val name = contact.name.lowercase(Locale.getDefault())
                val query = queryText.lowercase(Locale.getDefault())
                name.contains(query) ||
                    contact.phoneNumbers.any {
                        it.number.lowercase(Locale.getDefault()).contains(query)
                    }
            }

    }
}
