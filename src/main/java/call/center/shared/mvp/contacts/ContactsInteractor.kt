/*
 * Starts the contacts import service, then starts it again whenever the device contacts provider
 * reports a change.
 */
package call.center.shared.mvp.contacts

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper

import call.center.shared.service.ContactsImportService

import center.call.domain.repository.IContactsInteractor

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

class ContactsInteractor(val context: Context) : IContactsInteractor {

    /**
     * Any exception from starting the service is logged at INFO and swallowed, so a failed start
     * does not keep synchronizeContacts from registering its observer.
     */
    private fun startContactsImportService(context: Context) {
        try {
            ContactsImportService.start(context)
        } catch (e: Exception) {
            LogWrapper.other(LogLevel.INFO, "[startContactsImportService] exception: ${e.message}")
        }
    }

    override fun synchronizeContacts() {
        startContactsImportService(context)
        // With notifyForDescendants true, changes to any URI under the contacts URI also trigger
        // it, and callbacks arrive on the main looper. Each call to synchronizeContacts registers
        // one more observer.
        context.contentResolver.registerContentObserver(android.provider.ContactsContract.Contacts.CONTENT_URI, true, object: ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                startContactsImportService(context)
            }
        })
    }
}
