/*
 * Shows alert dialogs on a given activity for lost internet and for SIP line errors, from one
 * lazily created shared instance. subscribeToUpdates injects the dependencies, then starts two
 * listeners: a coroutine collecting the network state flow and an Rx subscription to line events.
 * Both run on the main thread and both work on the shared map of line dialogs. Going offline
 * dismisses every line dialog and shows a no-internet dialog, and coming online dismisses it
 * again. dispose cancels both listeners and forgets the line dialogs without dismissing them.
 */
package call.center.shared.utils

import android.annotation.SuppressLint
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import call.center.shared.R
import call.center.shared.di.Injector
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.events.network.INetworkListener
import center.call.corev2.events.sip_line.SipLineBus
import center.call.corev2.utils.NetworkUtil
import center.call.domain.entity.SipAccountStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class ConnectionDialogUtil {

    companion object {
        lateinit var me: ConnectionDialogUtil

        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun getInstance(): ConnectionDialogUtil {
            if (!Companion::me.isInitialized) me = ConnectionDialogUtil()
            return me
        }
    }

    private var disposable: Disposable? = null
    private var job: Job? = null

    @Inject
    lateinit var networkListener: INetworkListener

    @Inject
    lateinit var sipLineBus: SipLineBus

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    @Inject
    lateinit var networkUtils: NetworkUtil

    /**
     * Holds the open error dialog for each SIP line id. There is at most one per line, because
     * each event for a line dismisses and removes the earlier one first.
     */
    internal val lines: MutableMap<Long, AlertDialog> = mutableMapOf()
    internal var noInternetDialog: AlertDialog? = null

    fun dispose() {
        lines.clear()
        job?.cancel()
        disposable?.dispose()
    }

    fun subscribeToUpdates(activity: Activity) {
        // Injection has to run before the lateinit fields below are read; reading them earlier
        // throws UninitializedPropertyAccessException.
        Injector.component.inject(this)
        job = GlobalScope.launch(Dispatchers.Main) {
            networkListener.getStateFlow().collect { state ->
                when (state) {
                    INetworkListener.InternetState.OFFLINE -> {
                        lines.values.forEach { it.dismiss() }
                        lines.clear()
                        noInternetDialog = AlertDialog
                            .Builder(activity)
                            .setTitle(R.string.app_name)
                            .setPositiveButton(
                                R.string.ok
                            ) { dialog, _ -> dialog.dismiss() }
                            .setMessage(R.string.missing_internet_text)
                            .create()
                        noInternetDialog?.show()
                    }
                    INetworkListener.InternetState.ONLINE -> {
                        noInternetDialog?.dismiss()
                        noInternetDialog = null
                    }
                    else -> { /* NOP */ }
                }
            }
        }

        disposable = sipLineBus.toFlowable()
            .observeOn(AndroidSchedulers.mainThread())
            .filter {it.ignoreStatus == false}
            .subscribe {
                val line = sipLinesManager.getSipLineById(it.id)!!
                // Maps each error status to its message resource. Any other status yields 0, which
                // means no dialog is shown.
                val error = when (line.status) {
                    SipAccountStatus.AuthorizationError -> R.string.authorization_error_text
                    SipAccountStatus.ClientError -> R.string.client_error_text
                    SipAccountStatus.ServiceUnavailable -> R.string.service_unavailable_text
                    SipAccountStatus.ConnectionError -> R.string.server_connection_error_text
                    SipAccountStatus.TimeoutError -> R.string.server_timeout_text
                    SipAccountStatus.OtherError -> R.string.other_error_text
                    else -> 0
                }
                // The old dialog for the line is cleared whatever the new status is, so a line
                // that stops being in error simply loses its dialog.
                val dialog = lines[line.id]
                dialog?.dismiss()
                lines.remove(line.id)

                // No dialog is shown for lines listed in reconnectLines, even when their status is
                // an error.
                if (error != 0 && !sipLinesManager.reconnectLines.contains(line.id)) {
                    // The message resource is formatted with the line's name as its argument.
                    val text = activity.getString(error, line.name)

                    if (lines.containsKey(line.id)) {
                        lines[line.id]?.setMessage(text)
                        return@subscribe
                    }

                    val builder = AlertDialog
                        .Builder(activity)
                        .setTitle(R.string.app_name)
                        .setPositiveButton(
                            R.string.ok
                        ) { localDialog, _ -> localDialog.dismiss() }
                        .create()
                    builder.setMessage(text)
                    lines[line.id] = builder
                    builder.show()
                }
            }
    }
}
