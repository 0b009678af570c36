/*
 * Shows a settings dialog with a radio group of sections, and swaps the checked section's fragment
 * into a child container. onViewCreated attaches the radio listener before it makes the first
 * check, so that check loads the first fragment. instance() builds a dialog that cannot be
 * cancelled and opens on the CRM section. Every onResume sizes the window for the current
 * orientation.
 */
package center.call.app.ui.fragment.settings

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import call.center.shared.mvp.contact_settings.CallHistorySectionFragment
import call.center.shared.mvp.contact_settings.GeneralSectionFragment
import call.center.shared.mvp.contact_settings.IntegrationsSectionFragment
import call.center.shared.utils.getUsableWidth
import center.call.app.tablet.R
import center.call.app.tablet.databinding.FragmentSettingsMenuTabletBinding

class SettingsMenuTablet: DialogFragment() {
    /**
     * Holds the view binding from onCreateView until onDestroyView, so v is only usable between
     * those two calls.
     */
    private var binding: FragmentSettingsMenuTabletBinding? = null
    private val v get() = binding!!

    /**
     * Gives the section a new Bundle, which replaces any arguments its factory set, with only
     * "no_title_key" true. replace keeps one section in the container at a time.
     */
    private fun setFragment(fragment: Fragment) {
        val bundle = Bundle()
        bundle.putBoolean("no_title_key", true)
        fragment.arguments = bundle
        childFragmentManager.beginTransaction()
            .replace(R.id.settings_fragment_container, fragment)
            .commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsMenuTabletBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the dialog keeps no views after they are destroyed. Any later
        // access to v throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        val width: Int
        val height: Int

        // For orientations other than portrait or landscape, the window keeps its current size.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                width = resources.getDimensionPixelSize(R.dimen.dialog_settings_menu_width_portrait)
                height = resources.getDimensionPixelSize(R.dimen.dialog_settings_menu_height_portrait)
                // Falls back to full width when the screen is narrower than the dimension. For
                // example, a 600px dimension on 540px of usable width gives MATCH_PARENT.
                val w = if (activity!!.getUsableWidth() < width) WindowManager.LayoutParams.MATCH_PARENT else width
                dialog!!.window!!.setLayout(w, height)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                width = resources.getDimensionPixelSize(R.dimen.dialog_settings_menu_width_landscape)
                height = resources.getDimensionPixelSize(R.dimen.dialog_settings_menu_height_landscape)
                dialog!!.window!!.setLayout(width, height)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v.btnCancel.setOnClickListener { dismiss() }
        
        // Each checked id maps to a new fragment instance, so re-checking a section rebuilds it.
        // Ids not listed are ignored.
        v.groupSettingSections.setOnCheckedChangeListener{ group, checkedId ->
            when (checkedId) {
                R.id.settings_section_general -> {
                    setFragment(GeneralSectionFragment.newInstance())
                }

                R.id.settings_section_crm -> {
                    setFragment(CrmSectionTabletFragment())
                }

                R.id.settings_section_callhistory -> {
                    setFragment(CallHistorySectionFragment.newInstance())
                }

                R.id.settings_section_integrations -> {
                    setFragment(IntegrationsSectionFragment())
                }
            }
        }
        // Makes the first selection only on a fresh start. On restore, the child fragment manager
        // already holds the shown section, and checking again would add it a second time.
        if (savedInstanceState == null) {
            // instance() always sets arguments, so this path opens the section it stored.
            if (arguments != null) {
                v.groupSettingSections.check(arguments!!.getInt(SECTION_TO_LOCK_KEY))
            } else {
                v.groupSettingSections.check(R.id.settings_section_general)
            }
        }
    }

    companion object {
        const val SECTION_TO_LOCK_KEY = "section_to_show"

        /**
         * Accepts only the CRM section id and throws IllegalArgumentException for any other id.
         * Because isCancelable is false, back presses and outside touches do nothing, and
         * btnCancel is the way to close.
         */
        fun instance(@IdRes section: Int): SettingsMenuTablet {
            return SettingsMenuTablet().apply {
                arguments = Bundle()
                isCancelable = false
                when (section) {
                    R.id.settings_section_crm -> arguments!!.putInt(SECTION_TO_LOCK_KEY, R.id.settings_section_crm)
                    else -> throw IllegalArgumentException("Unsupported")
                }
            }
        }
    }
}
