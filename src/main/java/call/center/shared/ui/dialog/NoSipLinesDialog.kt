/*
 * Shows a warning alert whose message is the no-SIP-lines text. Whenever the fragment is
 * destroyed, it posts a DialogClosedEvent on the injected EventBus so that subscribers learn it
 * has closed. Injection in onCreate must happen before onDestroy reads eventBus.
 */
package call.center.shared.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import call.center.shared.R
import call.center.shared.di.Injector
import call.center.shared.event.DialogClosedEvent
import javax.inject.Inject
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

class NoSipLinesDialog : DialogFragment() {

    @Inject
    lateinit var eventBus: EventBus

    companion object {

        /**
         * JvmField exposes TAG to Java as a plain static field instead of a getter.
         */
        @JvmField
        val TAG: String = NoSipLinesDialog::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This fills the lateinit eventBus; if it has not run, onDestroy throws on access.
        Injector.component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return AlertDialog.Builder(requireContext())
                .setTitle(R.string.warningTitle)
                .setMessage(R.string.no_sip_lines_message)
                .setNeutralButton(R.string.ok) { _, _ -> dismiss() }
                .create()
    }

    override fun onDestroy() {
        // The event is posted on every destroy, not only when OK is pressed, so it also covers
        // back-press or outside-touch dismissal.
        eventBus.post(DialogClosedEvent())

        super.onDestroy()
    }
}
