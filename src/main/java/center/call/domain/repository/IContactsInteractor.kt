/*
 * Declares a single contact synchronization trigger.
 */
package center.call.domain.repository

interface IContactsInteractor {
    fun synchronizeContacts()
}
