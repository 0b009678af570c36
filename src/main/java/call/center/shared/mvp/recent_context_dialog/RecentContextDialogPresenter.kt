/*
 * Loads one call from the database on construction, attaching its contact when the call links to
 * one. It then handles the choices in a recent-call context menu: call back, copy the number,
 * play, delete or share the recording, or delete the call entry. Every click handler ends by
 * telling the view to close. Sharing copies the recording into a tmp folder under the cache
 * directory, under a name built from the call's start time, SIP line, number and direction.
 */
package call.center.shared.mvp.recent_context_dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.format.DateFormat

import androidx.fragment.app.FragmentActivity

import call.center.shared.CallMediator
import call.center.shared.di.Injector
import call.center.shared.event.CallInitiatedEvent

import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.media.CallRecordManager
import center.call.dbv2.manager.call.DBCallManager
import center.call.domain.model.Call
import center.call.statistics.EventCategory
import center.call.statistics.EventName
import center.call.statistics.StatisticsManager

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

@InjectViewState
class RecentContextDialogPresenter(callId: Int) : MvpPresenter<RecentContextDialogView>() {

    @Inject
    lateinit var callMediator: CallMediator

    @Inject
    lateinit var callRecordManager: CallRecordManager

    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var dbCallManager: DBCallManager

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    private var call: Call

    /**
     * Injection has to run first because the lookups below use the injected managers. Both lookups
     * are blocking calls on whatever thread creates the presenter.
     */
    init {
        Injector.component.inject(this)
        call = dbCallManager.getCallByIdAsBlocking(callId)
        // The contact is loaded only when contactID is set, so call.contact stays as the database
        // returned it otherwise.
        call.contactID?.toInt()?.let {
            call.contact = contactsManager.getContactByIdAsBlocking(it)
        }
    }

    /**
     * Returns an absolute path ending in .wav. It also empties the tmp folder as a side effect, so
     * only the newest shared copy remains.
     */
    private fun createFileName(call: Call, context: Context): String {
        val tmpDir = File("${context.cacheDir.absolutePath}/tmp")
        if (!tmpDir.exists()) {
            tmpDir.mkdir()
        } else {
            // Drop copies left over from earlier shares
            val tmpFiles = tmpDir.listFiles()
            tmpFiles.forEach { it.delete() }
        }

        val localeDate = Date(call.startTime)
        val date = SimpleDateFormat("yyyy_MM_dd_", Locale.getDefault()).format(localeDate)
        // In 12-hour mode the AM/PM marker is added so that morning and evening times with the
        // same digits give different names.
        val callTime = if (DateFormat.is24HourFormat(context)) {
            SimpleDateFormat("HH_mm_ss", Locale.getDefault()).format(localeDate)
        } else {
            SimpleDateFormat("hh_mm_ss_a", Locale.getDefault()).format(localeDate)
        } + "__"

        // The replace binds to the builder's string only, so the directory path keeps its slashes.
        // For example, an incoming call from "+1 555" with no line gives "__+1 555__Incoming",
        // which becomes "___1_555__Incoming".
        val fileName = "${context.cacheDir.absolutePath}/tmp/$date$callTime" +
                StringBuilder().apply {
            // The line name is added only when the call has a line id and the manager finds that
            // line.
            call.sipLineId?.let {
                sipLinesManager.getSipLineById(it)?.let { sipLine ->
                    this.append("__${sipLine.name}")
                }
            }
            // Any call type other than TYPE_INCOMING is labelled Outgoing.
            append("__${call.number}__${if (call.callType == Call.TYPE_INCOMING) "Incoming" else "Outgoing"}")
        }.toString().replace("[^a-zA-Z0-9\\.\\-]".toRegex(), "_") + ".wav"

        return fileName
    }

    /**
     * Dials the contact when init loaded one, and the raw number otherwise. CallInitiatedEvent is
     * posted after makeCall returns.
     */
    fun clickCall(activity: FragmentActivity) {
        StatisticsManager.getInstance()
            .trackEvent(EventCategory.CallUIAction, EventName.UIActionContextMenuCall)
        if (call.contact != null) {
            callMediator.makeCall(call.contact!!, activity)
        } else {
            callMediator.makeCall(call.number, activity)
        }
        eventBus.post(CallInitiatedEvent())
        viewState.close()
    }

    fun clickCopyNumber(clipboardManager: ClipboardManager) {
        val clipData: ClipData = ClipData.newPlainText("phoneNumber", call.number)
        clipboardManager.setPrimaryClip(clipData)
        clipboardManager.setPrimaryClip(clipData)
        viewState.close();
    }

    /**
     * With no record file, the view is only closed.
     */
    fun clickPlayRecord() {
        call.recordFile?.let {
            viewState.playRecord(it)
        }
        viewState.close()
    }

    /**
     * The recording is removed only when the call has both a record file and an id. The call row
     * is removed in every case.
     */
    fun clickRemoveRecent() {
        call.recordFile?.let { call.id?.let { callRecordManager.removeRecord(it.toInt()) } }
        dbCallManager.removeCall(call)
        viewState.close()
    }

    /**
     * Passes the call id to the record manager without checking recordFile, and leaves the call
     * row in the database.
     */
    fun clickRemoveRecord() {
        call.id?.let { callRecordManager.removeRecord(it.toInt()) }
        viewState.close()
    }

    /**
     * Copies the recording instead of moving it, overwriting any file at the temp path, so the
     * original stays in place. The view gets the copy's path. Nothing is shared when recordFile is
     * null.
     */
    fun clickShareRecord(context: Context) {
        call.recordFile?.let {
            val tmp = File(createFileName(call, context))
            tmp.createNewFile()
            val originalFile = File(it)
            originalFile.copyTo(tmp, true)
            viewState.shareRecord(tmp.absolutePath)
        }
        viewState.close()
    }

    fun isAudioRecordPresent(): Boolean {
        return call.recordFile != null
    }
}
