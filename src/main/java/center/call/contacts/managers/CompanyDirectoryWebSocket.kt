/*
 * Listens on the company directory WebSocket and applies each pushed change to the local contact
 * store. Binary frames are MessagePack-decoded, converted to JSON and read by Gson, first as a
 * generic command for its action and timestamp, then as the action's specific type.
 * lastCommandDate, set on open, filters out commands that are not newer than the last one handled.
 * Create, update and delete write through DBContactManager, reload asks the restarter for a new
 * socket, and the callback hears of connection changes and each accepted timestamp. The companion
 * parser is shared with the REST loader.
 */
package center.call.contacts.managers

import android.net.Uri

import center.call.data.repository.file_utils.IFileUtils
import center.call.dbv2.manager.contact.DBContactManager
import center.call.domain.entity.CompanyDirectoryCommandCreate
import center.call.domain.entity.CompanyDirectoryCommandDelete
import center.call.domain.entity.CompanyDirectoryCommandUpdate
import center.call.domain.entity.CompanyDirectoryContact
import center.call.domain.entity.CompanyDirectorySocketCommand
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import center.call.domain.repository.ICacheInteractor

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.google.gson.Gson

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import org.msgpack.core.MessagePack
import org.msgpack.value.Value

class CompanyDirectoryWebSocket(
    private val restarter: IRestarter?,
    private val socketCallback: ISocketCallBack,
    private val cacheInteractor: ICacheInteractor,
    private val contactsManager: DBContactManager,
    private val fileUtils: IFileUtils,
    private val accId: Long,
    private val timestamp: Long,
) : WebSocketListener() {

    /**
     * Highest timestamp handled so far. Example: opened with timestamp 500, a command at 500 is
     * skipped, while one at 501 runs and becomes the new floor.
     */
    private var lastCommandDate = 0L

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        // Both a normal close and onFailure report a disconnect; onClosing only logs.
        socketCallback.onSocketDisconnect()
        LogWrapper.other(LogLevel.INFO, "[CompanyDirectoryWebSocket:onClosed] -> socket connection closed")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        LogWrapper.other(LogLevel.INFO, "[CompanyDirectoryWebSocket:onClosing] -> socket try to close")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        socketCallback.onSocketDisconnect()
        LogWrapper.other(
            LogLevel.INFO,
            "[CompanyDirectoryWebSocket:onFailure] -> socket failure with response: $response",
            t,
        )
    }

    /**
     * Only binary frames are handled; text frames fall to the listener's default, which does
     * nothing.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        LogWrapper.other(LogLevel.INFO, "[CompanyDirectoryWebSocket:onMessage] -> message received")
        super.onMessage(webSocket, bytes)
        // The payload is read as one MessagePack value, and its JSON form is parsed again for the
        // specific command type below.
        val unpacker = MessagePack.newDefaultUnpacker(bytes.toByteArray())
        val mc: Value = unpacker.unpackValue()
        val gson = Gson()
        val command = gson.fromJson(mc.toJson(), CompanyDirectorySocketCommand::class.java)

        // The floor moves before dispatch, so a command whose handler fails still counts as
        // handled.
        if (command.timeStamp <= lastCommandDate) {
            LogWrapper.other(
                LogLevel.INFO,
                "[CompanyDirectoryWebSocket:onMessage] -> message skipped due to old timestamp: ${command.timeStamp}",
            )
            return
        } else {
            lastCommandDate = command.timeStamp
        }

        // An action matching none of the constants does nothing, but it still advances the
        // timestamp and reaches the callback.
        when (command.action) {
            ACTION_RELOAD -> {
                onReload()
            }
            ACTION_CREATE -> {
                onCreateEvent(gson.fromJson(mc.toJson(), CompanyDirectoryCommandCreate::class.java))
            }
            ACTION_UPDATE -> {
                onUpdateEvent(gson.fromJson(mc.toJson(), CompanyDirectoryCommandUpdate::class.java))
            }
            ACTION_DELETE -> {
                onDeleteEvent(gson.fromJson(mc.toJson(), CompanyDirectoryCommandDelete::class.java))
            }
        }

        socketCallback.onDirectoryTimeStampChanged(command.timeStamp)
        LogWrapper.other(
            LogLevel.INFO,
            "[CompanyDirectoryWebSocket:onMessage] -> message with timestamp ${command.timeStamp} processed",
        )
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        // Reset on each open, so commands at or before the constructor timestamp are dropped after
        // a reconnect too.
        lastCommandDate = timestamp
        socketCallback.onSocketConnect()
        LogWrapper.other(LogLevel.INFO, "[CompanyDirectoryWebSocket:onOpen] -> socket connection established")
    }

    private fun onReload() {
        // With no restarter, a reload command has no effect beyond the timestamp update.
        restarter?.restartSocket()
    }

    private fun onCreateEvent(data: CompanyDirectoryCommandCreate) {
        try {
            // Entries hidden from the directory are not stored on create.
            if (data.data.showInCompanyDirectory.not()) {
                return
            }

            // Saved as parsed, without merging, so no stored id or favorite is carried over.
            contactsManager.saveContact(
                data.data.toContact(),
                accId,
            )
        } catch (throwable: Exception) {
            // Errors are logged and swallowed here, so they never leave onMessage; the timestamp
            // stays advanced.
            LogWrapper.other(
                LogLevel.INFO,
                "[CompanyDirectoryWebSocket:onCreateEvent] -> ${throwable.message}",
                throwable,
            )
        }
    }

    private fun onUpdateEvent(data: CompanyDirectoryCommandUpdate) {
        try {
            if (!data.data.showInCompanyDirectory) {
                // An update that hides the entry removes the stored contact instead.
                contactsManager.deleteContactByOuterId(data.data.id.toString())
                return
            }

            // When no stored contact has this outerId, the contact is created from the update.
            val existing = contactsManager.getContactByOuterId(data.data.id)
            // Merging keeps the stored id, the favorite number and the number ids.
            val contact = if (existing == null) data.data.toContact() else CommonContacts.mergeNewContactWithExisting(
                data.data.toContact(),
                existing,
            )
            contactsManager.saveContact(contact, accId)
        } catch (throwable: Exception) {
            LogWrapper.other(
                LogLevel.INFO,
                "[CompanyDirectoryWebSocket:onUpdateEvent] -> ${throwable.message}",
                throwable,
            )
        }
    }

    private fun onDeleteEvent(data: CompanyDirectoryCommandDelete) {
        try {
            // Deletes by the string form of the id, whatever the entry's visibility.
            contactsManager.deleteContactByOuterId("${data.data.id}")
        } catch (throwable: Exception) {
            LogWrapper.other(
                LogLevel.INFO,
                "[CompanyDirectoryWebSocket:onDeleteEvent] -> ${throwable.message}",
                throwable,
            )
        }
    }

    /**
     * Binds the shared parser to this listener's file utilities and cache.
     */
    private fun CompanyDirectoryContact.toContact(): Contact =
        parseCompanyDirectoryContactToContact(this, fileUtils, cacheInteractor)

    /**
     * onSocketConnect is called on open, onSocketDisconnect on close or failure, and
     * onDirectoryTimeStampChanged after every command that passes the timestamp check.
     */
    interface ISocketCallBack {
        fun onSocketConnect()
        fun onSocketDisconnect()
        fun onDirectoryTimeStampChanged(timestamp: Long)
    }

    interface IRestarter {
        fun restartSocket()
    }

    companion object {
        /**
         * Compared exactly against the command's action string in onMessage.
         */
        const val ACTION_CREATE = "create"
        const val ACTION_UPDATE = "update"
        const val ACTION_RELOAD = "reload"
        const val ACTION_DELETE = "delete"

        /**
         * Builds a fresh Contact whose outerId is the entry id, downloading the avatar first when
         * the entry has an image URL.
         */
        fun parseCompanyDirectoryContactToContact(
            cdContact: CompanyDirectoryContact,
            fileUtils: IFileUtils,
            cacheInteractor: ICacheInteractor,
        ): Contact {
            val contact = Contact()
            contact.outerId = cdContact.id

            val imageUrl = when {
                // Null and empty URLs both mean no download and no photoUri.
                cdContact.imageUrl.isNullOrEmpty() -> null
                else -> cdContact.imageUrl
            }

            imageUrl?.let {
                val path = fileUtils.downloadAndSaveAvatar(
                    it,
                    cdContact.id,
                    true,
                )
                val uri = path?.let {
                    Uri.fromFile(it).toString()
                }
                // A failed download (null path) leaves photoUri unset. Otherwise the cached image
                // for that URI is invalidated before the contact points at it.
                if (uri != null) {
                    cacheInteractor.invalidateCache(uri)
                    contact.photoUri = uri
                }
            }

            // Example: first "A" and last "B" gives "A B"; only last "B" gives " B"; neither gives
            // an empty name.
            contact.name = (cdContact.firstName ?: "") +
                    (cdContact.lastName?.let { " $it" } ?: "")

            // A missing company or title becomes an empty string.
            contact.companyName = cdContact.company ?: ""

            contact.position = cdContact.title ?: ""

            // The first distinct number becomes the favorite one
            contact.phoneNumbers = cdContact.phoneNumbers
                ?.distinct()
                ?.mapIndexed { index, localNumber ->
                    PhoneNumber(
                        0,
                        4,
                        number = localNumber,
                        isFavorite = index == 0
                    )
                } ?: listOf()

            // Duplicates are removed before indexing, so ["100","100","200"] yields two numbers
            // with "100" as favorite, and a null list yields none.
            return contact
        }
    }
}
