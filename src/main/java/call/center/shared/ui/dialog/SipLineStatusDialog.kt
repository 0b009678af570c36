/*
 * Shows a dialog with up to five SIP lines and their status icons. Tapping a line's row makes it
 * the default line, and tapping its status area turns the line on or off. onViewCreated subscribes
 * to the SIP lines observable, and each emission arrives on the main thread and redraws fixed row
 * slots through initSipLine and initSipLineView. Rows left without a line are hidden. A status tap
 * goes to enableSipLine or disableSipLine. These update and save the line, keep the account's
 * contact method flag in step, and register or unregister the line, sometimes after a call to
 * callCenterApiManager. The subscription and the view binding are both released in onDestroyView.
 */
package call.center.shared.ui.dialog

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import call.center.shared.CallCenterApiManager
import call.center.shared.R
import call.center.shared.databinding.DialogSipLineStatusBinding
import call.center.shared.di.Injector
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.ui.SipLineColorUIFacade
import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.utils.NetworkUtil
import center.call.domain.entity.SipAccountStatus
import center.call.domain.model.SipLine
import com.syranix.logger.rx.RxErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class SipLineStatusDialog : DialogFragment() {

    @Inject
    lateinit var sipLinesManager: SipLinesManager
    @Inject
    lateinit var networkUtils: NetworkUtil
    @Inject
    lateinit var sipLineColorFacade: SipLineColorUIFacade
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var callCenterApiManager: CallCenterApiManager
    /**
     * Set in onCreateView and cleared in onDestroyView, so v throws if it is read outside that
     * window.
     */
    private var vv: DialogSipLineStatusBinding? = null
    private val v: DialogSipLineStatusBinding get() = vv!!
    /**
     * Replaced wholesale on each emission, so it holds only the most recent list.
     */
    private val lastSipLines = mutableListOf<SipLine>()
    /**
     * Starts as an empty disposable so onDestroyView can dispose it even if loadSipLines never
     * ran.
     */
    private var subscription: Disposable = Disposables.empty()
    
    companion object {
        const val TAG = "SipLineStatusDialog"
    }

    /**
     * onComplete is passed as both the success and the failure callback, so the local disable
     * happens whatever the server answers. Non-contact lines skip the server call entirely.
     */
    private fun disableSipLine(sipLine: SipLine) {
        val onComplete = {
            sipLine.disabledByUser = true
            sipLine.enabled = false
            sipLinesManager.saveSipLine(sipLine)
            if (sipLine.isContactMethod) {
                // The flag is set and the account saved only when a current account exists,
                // because the safe calls skip both on null.
                accountManager.currentAccountBlocking?.apply { isContactMethodEnabled = false }
                    ?.run { accountManager.saveAccount(this) }
            }
            sipLinesManager.unregisterSipLine(sipLine)
        }
        
        if (sipLine.isContactMethod) {
            callCenterApiManager.patchCallCenterContactMethod(false, onComplete, onComplete)
        } else {
            onComplete()
        }
    }

    /**
     * Marks the line InProgress before registering it, and in both branches the same callback runs
     * for success and failure of the patch.
     */
    private fun enableSipLine(sipLine: SipLine) {
        val onComplete = {
            sipLine.disabledByUser = false
            sipLine.enabled = true
            sipLine.status = SipAccountStatus.InProgress
            sipLinesManager.saveSipLine(sipLine)
            if (sipLine.isContactMethod) {
                accountManager.currentAccountBlocking?.apply { isContactMethodEnabled = true }
                    ?.run { accountManager.saveAccount(this) }
            }
            sipLinesManager.registerSipLine(sipLine)
        }
        
        if (sipLine.isContactMethod) {
            callCenterApiManager.patchCallCenterContactMethod(true, onComplete, onComplete)
        } else {
            callCenterApiManager.patchSipLineIsEnabledStatus(sipLine.id, true, onComplete, onComplete)
        }
    }

    /**
     * A tap on the line that is already default only closes the dialog, and any other line is made
     * default first.
     */
    private fun handleSipLineClick(sipLine: SipLine) {
        if (sipLine.default) {
            dismiss()
            return
        }
        sipLinesManager.makeSipLineDefault(sipLine)
        dismiss()
    }

    private fun handleSipLineStatusClick(sipLine: SipLine) {
        // Enables on Unregistered, on an error status or when the user disabled the line, and
        // disables only when Registered. A user-disabled line that still reads Registered takes
        // the enable branch, because that check comes first. Other statuses such as InProgress do
        // nothing.
        if (sipLine.status == SipAccountStatus.Unregistered || sipLine.status.isError() || sipLine.disabledByUser) {
            // Enabling a line needs microphone access
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                enableSipLine(sipLine)
            } else {
                // enableSipLine is not called on this path, so the user has to tap again after
                // granting access.
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO), 100)
            }
        } else if (sipLine.status == SipAccountStatus.Registered) {
            disableSipLine(sipLine)
        }
    }

    private fun initSipLine(
            sipLine: SipLine,
            statusContainer: View,
            statusImageView: ImageView,
            statusLayout: ViewGroup,
            nameTextView: TextView,
            statusTextView: TextView
    ) {
        // Made visible again because an earlier, shorter emission may have hidden this row.
        statusLayout.visibility = View.VISIBLE
        initSipLineView(statusImageView, nameTextView, statusTextView, sipLine)
        statusLayout.setOnClickListener { handleSipLineClick(sipLine) }
        statusContainer.setOnClickListener { handleSipLineStatusClick(sipLine) }
    }

    private fun initSipLineView(statusView: ImageView, name: TextView, statusText: TextView, sipLine: SipLine) {
        name.text = sipLine.name
        // Needs Registered, a connected network and an enabled line, and if any one fails the
        // offline drawables are used. The status text comes separately from the facade, using
        // whether the line is in the reconnect set.
        val isConnected = sipLine.status == SipAccountStatus.Registered && networkUtils.isNetworkConnected && sipLine.enabled
        statusText.text = getString(sipLineColorFacade.getSipLineStatusStringResId(sipLine, sipLinesManager.reconnectLines.contains(sipLine.id), networkUtils.isNetworkConnected))
        if (isConnected) {
            if (sipLine.default) {
                statusView.setImageResource(sipLineColorFacade.getSelectedResourceDrawableForSipAccount(sipLine))
            } else {
                statusView.setImageResource(sipLineColorFacade.getResourceDrawableForSipAccount(sipLine))
            }
        } else {
            if (sipLine.default) {
                statusView.setImageResource(R.drawable.sip_line_offline_selected)
            } else {
                statusView.setImageResource(R.drawable.sip_line_offline)
            }
        }
    }

    private fun loadSipLines() {
        // observeOn moves delivery to the main thread because the handler touches views.
        subscription = sipLinesManager.sipLinesObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { sipLines -> onSipLinesLoaded(sipLines) },
                { error -> RxErrorHandler.handleOnError(error) }
            )
    }

    private fun onSipLinesLoaded(sipLines: List<SipLine>) {
        lastSipLines.clear()
        lastSipLines.addAll(sipLines)

        // Slot 0 also shows the app icon when the first line is the contact method, and the
        // separator appears only if more lines follow it.
        if (sipLines.isNotEmpty()) {
            initSipLine(sipLines[0], v.containerLine0Status, v.ivLine0Status, v.loLine0Status, v.tvLine0Name, v.tvLine0Status)
            if (sipLines[0].isContactMethod) {
                v.appIcon.visible()
                if (sipLines.size > 1) {
                    v.contactMethodSeparator.visible()
                } else {
                    v.contactMethodSeparator.gone()
                }
            }
        }

        // Each slot from 1 to 4 is filled only if the list reaches its index, and lines past the
        // fifth are not shown.
        if (sipLines.size > 1) {
            initSipLine(sipLines[1], v.containerLine1Status, v.ivLine1Status, v.loLine1Status, v.tvLine1Name, v.tvLine1Status)
        }

        if (sipLines.size > 2) {
            initSipLine(sipLines[2], v.containerLine2Status, v.ivLine2Status, v.loLine2Status, v.tvLine2Name, v.tvLine2Status)
        }

        if (sipLines.size > 3) {
            initSipLine(sipLines[3], v.containerLine3Status, v.ivLine3Status, v.loLine3Status, v.tvLine3Name, v.tvLine3Status)
        }

        if (sipLines.size > 4) {
            initSipLine(sipLines[4], v.containerLine4Status, v.ivLine4Status, v.loLine4Status, v.tvLine4Name, v.tvLine4Status)
        }

        // Rows are hidden from the highest slot down. For a list of 2, slots 4, 3 and 2 are
        // hidden, while slots 0 and 1 were drawn above.
        if (sipLines.size < 5) {
            v.loLine4Status.visibility = View.GONE
        }
        if (sipLines.size < 4) {
            v.loLine3Status.visibility = View.GONE
        }
        if (sipLines.size < 3) {
            v.loLine2Status.visibility = View.GONE
        }
        if (sipLines.size < 2) {
            v.loLine1Status.visibility = View.GONE
        }

        // An empty list hides the first row as well, and the dialog then closes.
        if (sipLines.isEmpty()) {
            v.loLine0Status.visibility = View.GONE
        }

        if (sipLines.isEmpty()) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated reads any of the injected fields.
        Injector.component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Places the dialog below the status bar fragment, and right of the action buttons in landscape
        dialog.window?.apply {
            val layoutParams = attributes
            layoutParams.gravity = Gravity.TOP or Gravity.LEFT
            // In landscape the dialog shifts right by the width of the action buttons, and in
            // portrait it starts at the left edge.
            layoutParams.x = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                resources.getDimensionPixelSize(R.dimen.action_buttons_fragment_width)
            } else {
                0
            }
            layoutParams.y = resources.getDimensionPixelSize(R.dimen.status_fragment_height)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vv = DialogSipLineStatusBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before the binding is cleared stops a late emission from reaching v after it
        // is set to null.
        subscription.dispose()
        vv = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadSipLines()
    }
}
