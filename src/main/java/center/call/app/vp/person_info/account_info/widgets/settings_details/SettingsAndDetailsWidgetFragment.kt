/*
 * Shows one settings row for the account and opens the account settings screen when the row is
 * tapped. The view binding exists only between onCreateView and onDestroyView. The presenter,
 * supplied through providePresenter, calls showSetting to fill the icon, title and state text. The
 * icon is greyed out when the state is the disabled string.
 */
package center.call.app.vp.person_info.account_info.widgets.settings_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.ui.ScreenState

import center.call.app.phone.R
import center.call.app.phone.databinding.AccountSettingsDetailsCellBinding
import center.call.app.vp.main.MainActivity

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class SettingsAndDetailsWidgetFragment: BaseFragment(), SettingsDetailsView {

    companion object {
        const val TAG = "SettingsAndDetailsWidgetFragment"

        fun getInstance(): SettingsAndDetailsWidgetFragment {
            return SettingsAndDetailsWidgetFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: SettingsDetailsWidgetPresenter


    /**
     * Non-null only while the view exists; set in onCreateView and cleared in onDestroyView.
     */
    private var vv: AccountSettingsDetailsCellBinding? = null

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val v: AccountSettingsDetailsCellBinding
        get() = vv!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's layoutInflater property, not the inflater parameter, and
        // does not attach the result to the container.
        vv = AccountSettingsDetailsCellBinding.inflate(layoutInflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vv = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must be a MainActivity; any other host makes this cast throw
        // ClassCastException when the row is tapped.
        view.setOnClickListener {
            (activity as MainActivity).pushState(ScreenState.AccountSettingsAndDetails(-1, OwnerType.Account))
        }
    }

    @ProvidePresenter
    fun providePresenter(): SettingsDetailsWidgetPresenter =
            SettingsDetailsWidgetPresenter()


    /**
     * Resolved on first use, so the fragment must be attached to a context at that point; the
     * value is then cached.
     */
    private val inactiveColor by lazy { ContextCompat.getColor(requireContext(), R.color.inactive_gray) }

    override fun showSetting(title: Int, @StringRes state: Int, icon: Int, number: String) {
        v.apply {
            settingsIcon.setImageResource(icon)
            tvSettingName.setText(title)
            // A non-empty number replaces the state text, but the state resource still decides the
            // icon tint below.
            if (number.isEmpty()) {
                settingsState.setText(state)
            } else {
                settingsState.setText(number)
            }

            // The filter is cleared explicitly in the else branch, so a grey tint set by an
            // earlier disabled state does not stay after a later call.
            if (state == R.string.disabled) {
                settingsIcon.setColorFilter(inactiveColor)
            } else {
                settingsIcon.setColorFilter(null)
            }

        }


    }


}
