/*
 * Shows the call-history section of the contact settings, using the tablet or phone layout
 * according to the is_tablet resource flag. The back and exit buttons hand navigation to a
 * ContactsAccountNavigator found on the parent fragment or the hosting activity. The clear button
 * opens a confirmation dialog, and only its positive answer calls clearCallHistory on the injected
 * manager.
 */
package call.center.shared.mvp.contact_settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import call.center.shared.R
import call.center.shared.di.Injector
import call.center.shared.mvp.base.BaseFragment

import center.call.corev2.data.call.CallHistoryManager

import javax.inject.Inject

class CallHistorySectionFragment : BaseFragment() {

    @Inject
    lateinit var callHistoryManager: CallHistoryManager

    companion object {
        fun newInstance(): CallHistorySectionFragment {
            return CallHistorySectionFragment()
        }
    }

    private fun getNavigator(): ContactsAccountNavigator {
        // The parent fragment is checked before the activity. If neither implements the navigator,
        // the !! throws when a button is tapped.
        return ((parentFragment as? ContactsAccountNavigator) ?: (activity as? ContactsAccountNavigator))!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, so callHistoryManager is already set by the time the clear
        // button can be clicked.
        Injector.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout =
                if (context!!.resources.getBoolean(R.bool.is_tablet)) R.layout.fragment_callhistory_section_settings_tablet
                else R.layout.fragment_callhistory_section_settings_phone
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both buttons are looked up as nullable, so a layout without them simply leaves them
        // unwired. The clear button below uses !!, so it must exist in both layouts.
        view.findViewById<View?>(R.id.back_button)?.setOnClickListener { getNavigator().back() }
        view.findViewById<View?>(R.id.exit_button)?.setOnClickListener { getNavigator().hideSettingsDialog() }

        view.findViewById<View>(R.id.btn_clear_call_history)!!.setOnClickListener {
            // Nothing is cleared until the user taps yes. Tapping no only dismisses the dialog.
            AlertDialog.Builder(activity as Context)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.clear_call_history_confirm)
                    .setPositiveButton(R.string.yes) { _, _ ->
                        callHistoryManager.clearCallHistory()
                    }
                    .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                    .show()
        }
    }
}
