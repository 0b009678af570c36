/*
 * Starts, pauses and stops call recording through the SIP call manager, and links each finished
 * file to its call row. startCallRecord passes this object to the call manager as the recording
 * listener, so recordingStarted and recordingFinished come back here. When recording finishes, the
 * file is renamed from call details and the new path is saved on the row. Each state change is
 * published on the recording bus.
 */
package center.call.corev2.media

import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.events.recording.RecordingBus
import center.call.corev2.events.recording.RecordingEvent
import center.call.data.repository.file_utils.IFileUtils
import center.call.dbv2.manager.call.DBCallManager
import center.call.domain.model.Account
import center.call.domain.model.Call
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.syranix.sip.behavior.ICallManager
import com.syranix.sip.behavior.IRecordingEvents
import com.syranix.sip.model.SipCall
import com.fenbeza.retrooptional.Optional
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CallRecordManager (
    private val fileUtils: IFileUtils,
    private val dbCallManager: DBCallManager,
    private val accountManager: AccountManager,
    private val callManager: ICallManager,
    private val sipLinesManager: SipLinesManager,
    private val recordingBus: RecordingBus
): IRecordingEvents {

    /**
     * Builds the path base/timestamp__lineAndNumber__direction.wav, with a 12-hour timestamp and
     * an AM/PM marker in the default locale.
     */
    private fun createPermanentFileName(call: Call, baseDirectory: File): String {
        val dtFormat = SimpleDateFormat("yyyy_MM_dd_hh_mm_ss_a", Locale.getDefault())
        val date = Date(call.startTime)
        val name = StringBuilder()
        name.append(baseDirectory.absolutePath).append("/")
        name.append(dtFormat.format(date)).append("__")
        // Only this part is sanitised, so a number such as "+1 555" becomes "_1_555", while the
        // directory and timestamp are kept as they are.
        val nameBuilder = StringBuilder()
        call.sipLineId?.let { sipLineId ->
            sipLinesManager.getSipLineById(sipLineId)?.let { sipLine ->
                nameBuilder.append("__")
                nameBuilder.append(sipLine.name)
            }
        }
        nameBuilder.append(call.number).append("__")
        // Every call type other than TYPE_INCOMING is labelled Outgoing.
        nameBuilder.append(if (call.callType == Call.TYPE_INCOMING) "Incoming" else "Outgoing")

        // Characters outside letters, digits, dots and dashes are replaced to keep a safe file name
        return name.append(nameBuilder.toString().replace("[^a-zA-Z0-9\\.\\-]".toRegex(), "_")).append(".wav").toString()
    }

    private fun generateRecordingFile(): String? {
        return fileUtils.createRecordFilePath()
    }

    /**
     * The bus learns of the stop later, in recordingFinished.
     */
    fun finishCallRecord(callId: Int) {
        callManager.stopRecordingCall(callId)
    }

    /**
     * Unlike finishing, pausing publishes the not-recording state at once.
     */
    fun pauseCallRecord(callId: Int) {
        callManager.pauseRecordCall(callId)
        recordingBus.onRecordingStateChanged(RecordingEvent(false))
    }

    override fun recordingFinished(filepath: String?, callId: Int) {
        LogWrapper.other(LogLevel.DEBUG, "[CallRecordManager:recordingFinished] -> filepath: $filepath, callID: $callId")
        // If no call has a state other than 5, the file stays at its temporary path and no row
        // changes.
        val call = dbCallManager.getCallByCallIdWithStateNotEqualAsBlocking(callId, 5) ?: return
        // The permanent file stays in the temporary file's directory, so only the name changes.
        val baseDir = File(filepath).parentFile
        val permanentPath = createPermanentFileName(call, baseDir)
        val permanentFile = File(permanentPath)
        File(filepath).renameTo(permanentFile)
        dbCallManager.setRecordToCallById(call.id, permanentFile.absolutePath)
        dbCallManager.updateCallWithRecording(isRecordingNow = false, call.id)
        recordingBus.onRecordingStateChanged(RecordingEvent(false))
    }

    override fun recordingStarted() {
        LogWrapper.other(LogLevel.INFO, "[CallRecordManager:recordingStarted] ")
        recordingBus.onRecordingStateChanged(RecordingEvent(true))
        // No call id is given, so the flag is set through the state value 1.
        dbCallManager.updateCallsWithRecording(isRecordingNow = true, 1)
    }

    fun removeRecord(callId: Int) {
        val call = dbCallManager.getCallByIdAsBlocking(callId)
        // The stored path is cleared only when the delete succeeds, so a failed delete keeps the
        // link to the file.
        val filePath = call.recordFile ?: return
        val file = File(filePath)
        val result = file.delete()
        if (result) {
            dbCallManager.setRecordToCallById(callId, null)
        }
    }

    fun startCallRecord(call: SipCall?) {
        LogWrapper.other(LogLevel.INFO, "[CallRecordManager:startCallRecord] -> call = $call")
        call ?: return
        // Only the first account emission is used, and an empty Optional is filtered out, so
        // nothing is recorded.
        accountManager.currentAccount
            .firstOrError()
            .filter { acc -> acc.isPresent && acc.get() != null }
            .map { acc: Optional<Account> ->
                acc.get()
            }
            .subscribe { acc: Account ->
                LogWrapper.other(LogLevel.INFO, "[CallRecordManager:startCallRecord] -> account = $acc" )
                if (!acc.recordCallEnabled) {
                    return@subscribe
                }
                val findCall = dbCallManager.getCallBySipCallIdAndStateAsBlocking(call.id, 1)
                LogWrapper.other(LogLevel.INFO, "[CallRecordManager:startCallRecord] -> call in databse  = $findCall"  )

                // Reuses a path already stored on the state-1 row, or else gets a new one; if both
                // are missing, the start is dropped.
                val filePath: String = findCall?.recordFile ?: generateRecordingFile() ?: return@subscribe
                LogWrapper.other(LogLevel.INFO, "[CallRecordManager:startCallRecord] -> filepath = $filePath"  )
                callManager.startRecordingCall(call.id, filePath, this)
            }
    }

    /**
     * Deletes only the file and ignores the result; no call row changes.
     */
    fun removeRecord(filePath: String) {
        val file = File(filePath)
        file.delete()
    }

}
