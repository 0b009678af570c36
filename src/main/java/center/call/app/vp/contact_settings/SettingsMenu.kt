/*
 * Shows the settings menu and forwards a click on each row (general, contacts CRM, call history,
 * integrations, back) to a ContactsAccountNavigator from the parent fragment or the host activity.
 * Apart from the view binding, which is set in onCreateView and cleared in onDestroyView, it keeps
 * no state.
 */
package center.call.app.vp.contact_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import call.center.shared.mvp.contact_settings.ContactsAccountNavigator

import center.call.app.phone.databinding.FragmentSettingsMenuBinding

class SettingsMenu : Fragment() {

    private var vv: FragmentSettingsMenuBinding? = null
    private val v: FragmentSettingsMenuBinding
        get() = vv!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vv = FragmentSettingsMenuBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vv = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        v.settingGeneral.setOnClickListener {
            navigator.showGeneralSection()
        }

        v.settingContactsCrm.setOnClickListener {
            navigator.showChooseCrm()
        }

        v.settingCallhistory.setOnClickListener {
            navigator.showCallHistory()
        }

        v.settingIntegrations.setOnClickListener {
            navigator.showIntegrations()
        }

        v.backButton.setOnClickListener {
            navigator.back()
        }
    }

    /**
     * Looked up on each click, so the host can change between clicks; throws if neither the parent
     * fragment nor the activity implements it.
     */
    private val navigator: ContactsAccountNavigator get() = ((parentFragment ?: activity) as? ContactsAccountNavigator)!!

    companion object {
        fun newInstance() = SettingsMenu()
    }
}
