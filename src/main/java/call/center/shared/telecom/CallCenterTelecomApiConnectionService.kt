/*
 * Creates the telecom connections that Android requests for incoming and outgoing calls. The
 * number is taken from the request, from the incoming-address extra or the outgoing address, and
 * is resolved to a contact name. buildConnection then configures an audio-only VoIP connection and
 * sets it ringing or dialing. It also remembers the connection as the latest one and registers it
 * with the shared holder. A failed creation hangs up every SIP call.
 */
package call.center.shared.telecom

import android.net.Uri
import android.os.Build
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telecom.VideoProfile

import androidx.annotation.RequiresApi

import call.center.shared.CallMediator
import call.center.shared.di.Injector

import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.sip.CallManager

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

import javax.inject.Inject

@RequiresApi(23)
class CallCenterTelecomApiConnectionService : ConnectionService() {

    @Inject
    lateinit var callManager: CallManager

    @Inject
    lateinit var callCenterAudioManager: CallCenterAudioManager

    @Inject
    lateinit var callMediator: CallMediator

    @Inject
    lateinit var connectionHolderTelecomApi: TelecomApiConnectionsHolder

    @Inject
    lateinit var contactsManager: ContactsManager

    init {
        // Injection runs during construction, so the lateinit fields are set before telecom
        // invokes any callback.
        Injector.component.inject(this)
    }

    /**
     * Holds only the most recently built connection, since each buildConnection overwrites it.
     * Earlier connections are reachable only through the holder.
     */
    private var connection: CallCenterTelecomApiConnection? = null

    private fun buildConnection(
        phonenumber: String,
        name: String,
        isIncoming: Boolean
    ): CallCenterTelecomApiConnection {

        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnectionService:buildConnection]-> name = $name, phoneNumber = $phonenumber, isIncoming = $isIncoming")
        val connection = CallCenterTelecomApiConnection(
            callManager,
            applicationContext,
            callCenterAudioManager
        )

        with(connection) {
            videoState = VideoProfile.STATE_AUDIO_ONLY
            setAddress(Uri.parse("tel:$phonenumber"), TelecomManager.PRESENTATION_ALLOWED)
            setCallerDisplayName(name, TelecomManager.PRESENTATION_ALLOWED)
            // audioModeIsVoip marks the connection as a VoIP call for the telecom audio mode.
            audioModeIsVoip = true
            // These are the only capabilities set: hold, the ability to be held, and mute.
            connectionCapabilities = Connection.CAPABILITY_SUPPORT_HOLD or
                    Connection.CAPABILITY_HOLD or
                    Connection.CAPABILITY_MUTE
            // PROPERTY_SELF_MANAGED exists from API 26; on older releases no connection property
            // is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                connectionProperties = Connection.PROPERTY_SELF_MANAGED
            }
        }

        this.connection = connection

        with(connection) {
            when (isIncoming) {
                // Incoming connections start ringing and outgoing ones start dialing; later state
                // comes from the bus subscription inside the connection.
                true -> setRinging()
                else -> setDialing()
            }
        }

        // The holder keeps only a weak reference.
        connectionHolderTelecomApi.addConnection(connection)

        return connection
    }

    /**
     * A null number yields an empty name. An empty or unknown number is used as its own name, and
     * otherwise the first matching contact's display name is returned. For example, "12345" with
     * no matching contact gives "12345".
     */
    private fun getContactNameByPhone(phone: String?): String {
        return when {
            phone == null -> ""
            phone.isEmpty() -> phone
            else -> {
                val contacts = contactsManager.getContactsByPhoneNumber(phone)
                when {
                    contacts.isEmpty() -> phone
                    else -> contacts.first().displayName
                }
            }
        }
    }

    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection {
        // substringAfter(":") drops the URI scheme, so "tel:12345" becomes "12345". A value
        // without a colon is returned whole.
        val phone = request?.extras?.getParcelable<Uri?>(TelecomManager.EXTRA_INCOMING_CALL_ADDRESS)?.toString()
            ?.substringAfter(":")

        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnectionService:onCreateIncomingConnection]")

        // A missing number becomes an empty address and an empty caller name.
        return buildConnection(phone.orEmpty(), getContactNameByPhone(phone), true)
    }

    override fun onCreateIncomingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ) {
        super.onCreateIncomingConnectionFailed(connectionManagerPhoneAccount, request)

        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnectionService:onCreateIncomingConnectionFailed]")
        // Any creation failure tears down every SIP call, not only the one this request was for.
        callManager.hangupAllCalls()
    }

    override fun onCreateOutgoingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection {
        val phone = request?.address?.toString()?.substringAfter(":")

        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnectionService:onCreateOutgoingConnection]")

        return buildConnection(phone.orEmpty(), getContactNameByPhone(phone), false)
    }

    override fun onCreateOutgoingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ) {
        super.onCreateOutgoingConnectionFailed(connectionManagerPhoneAccount, request)
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnectionService:onCreateOutgoingConnectionFailed]")
        callManager.hangupAllCalls()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnectionService:onDestroy]")
        // Destroys only the latest connection; others are destroyed through the holder or their
        // own callbacks.
        connection?.destroy()
    }

}
