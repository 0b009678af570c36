/*
 * Keeps the one SIP line marked as contact method in storage through SipLineDBManager. Load and
 * remove call the manager directly. Saving first reads the current contact-method line and copies
 * its default flag onto the new line. When authorizing, it makes the new line the default. The
 * blocking reads and side saves run when the method is called, and only the final save is deferred
 * to the returned Completable.
 */
package center.call.dbv2.store.contact_method

import center.call.data.repository.contact_method.LocalContactMethod
import center.call.dbv2.manager.sip_line.SipLineDBManager
import center.call.domain.model.SipLine

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

import io.reactivex.Completable

import javax.inject.Inject

class ContactMethodLocalStore
@Inject
constructor(
    private val sipLineDBManager: SipLineDBManager
) : LocalContactMethod {

    override fun loadContactMethod(): SipLine? {
        return sipLineDBManager.getContactMethodSipLineAsBlocking()
    }

    override fun removeContactMethod() {
        sipLineDBManager.deleteContactMethod()
    }

    override fun saveContactMethod(line: SipLine, isAuthorize: Boolean): Completable {
        LogWrapper.other(LogLevel.INFO, "[ContactMethodLocalStore.saveContactMethod] -> $line")

        val oldLine = sipLineDBManager.getContactMethodSipLineAsBlocking()
        if (oldLine != null) {
            line.default = oldLine.default

            // A changed username deletes the stored line; with the same username only the default
            // flag carries over.
            if (line.username != oldLine.username) {
                removeContactMethod()
            }
        }
        if (isAuthorize) {
            line.default = true

            val sipLineList = sipLineDBManager.getAllSipLinesAsBlocking()
            // Only the first line flagged default is cleared and saved, synchronously, before the
            // new line is saved.
            val defaultSipLine = sipLineList.firstOrNull { it.default }

            defaultSipLine?.let {
                it.default = false
                sipLineDBManager.saveSipLine(it)
            }
        }
        line.isContactMethod = true
        return sipLineDBManager.saveSipLineCompletable(line)
    }
}
