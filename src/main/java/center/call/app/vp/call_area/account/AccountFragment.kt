/*
 * Shows the user's name and avatar when an account is loaded, or a tap-to-authorize prompt when
 * none is, and sends taps on either to a shared AccountPresenter. The presenter answers through
 * showAccount or showEmptyAccount and navigates through a router that the fragment sets in onStart
 * and clears in onStop. The view binding exists only from onCreateView to onDestroyView, and every
 * view method reads it through the non-null accessor v.
 */
package center.call.app.vp.call_area.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.mvp.account.AbstractAccountRouter
import call.center.shared.mvp.account.AccountPresenter
import call.center.shared.mvp.account.AccountView
import call.center.shared.mvp.authorization.AuthorizationActivity
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.ui.ScreenState
import call.center.shared.ui.setUserAvatar
import center.call.app.injection.PhoneInjector
import center.call.app.phone.R
import center.call.app.phone.databinding.FragmentAccountBinding
import center.call.app.vp.main.MainActivity
import center.call.corev2.data.CallCenterPreferences
import center.call.domain.model.Account
import center.call.domain.model.FilterData
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import javax.inject.Inject

class AccountFragment : BaseFragment(), AccountView {
    companion object {
        fun newInstance() = AccountFragment()
    }

    @Inject
    lateinit var preferences: CallCenterPreferences

    /**
     * Declared GLOBAL, the same presenter type that InCallFragment declares for its account
     * presenter; the presenters binder assigns this field.
     */
    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var presenter: AccountPresenter

    /**
     * Built once per fragment instance, but its methods read context and activity only when
     * called, so they need an attached fragment; this is why it is handed to the presenter only
     * while started.
     */
    private val accountRouter: AbstractAccountRouter = createAccountRouter()

    private var vv: FragmentAccountBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val v: FragmentAccountBinding get() = vv!!

    private fun clickUserPhoto(view: View) {
        presenter.clickUserPhoto()
    }

    private fun clickTapToAuthorize(view: View) {
        presenter.clickTapToAuthorize()
    }

    private fun createAccountRouter() = object : AbstractAccountRouter() {
        override fun navigateToAuthorizeScreen() {
            startActivity(Intent(context, AuthorizationActivity::class.java))
        }

        // The cast throws ClassCastException if the host activity is not MainActivity; the id
        // comes from whatever account the presenter last loaded.
        override fun navigateToAccountDetailsScreen() {
            (activity as MainActivity).pushState(ScreenState.AccountInfo(presenter.loadedAccountId))
        }

        override fun navigateToSettingsMenu() {
            (activity as MainActivity).pushState(ScreenState.SettingsMenu)
        }
    }

    private fun setContactPhoto(account: Account) {
        v.ivUserPhoto.setUserAvatar(account.image)
        v.ivUserPhoto.drawNotificationsBadges(true)
    }

    /**
     * Reverses showEmptyAccount: the name becomes visible, the authorize prompt is hidden, and
     * badges are turned on.
     */
    override fun showAccount(account: Account) {
        account.apply {
            v.tvUserName.visible()
            v.tvUserName.text = personName

            v.ivUserPhoto.drawNotificationsBadges(true)
            v.tvTapToAuthorize.gone()

            v.ivUserPhoto.setAccount(account)
            setContactPhoto(this)
        }
    }

    /**
     * Avatar falls back to a fixed drawable with badges off, so the prompt is the only tappable
     * hint to sign in.
     */
    override fun showEmptyAccount() {
        v.tvUserName.gone()
        v.tvTapToAuthorize.visible()

        v.ivUserPhoto.setImageResource(R.drawable.account_no_avatar_image)
        v.ivUserPhoto.drawNotificationsBadges(false)
    }

    /**
     * Filter data from the presenter is ignored on this screen.
     */
    override fun setupFilterData(filterData: FilterData) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PhoneInjector.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vv = FragmentAccountBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy; later
        // calls to v will throw.
        vv = null
    }

    override fun onStart() {
        super.onStart()
        // Navigation requests made by the presenter can reach this fragment only between onStart
        // and onStop.
        presenter.router = accountRouter
    }

    override fun onStop() {
        super.onStop()
        presenter.router = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both handlers ignore the clicked view and just forward to the presenter.
        v.tvTapToAuthorize.setOnClickListener(::clickTapToAuthorize)
        v.ivUserPhoto.setOnClickListener(::clickUserPhoto)
    }
}
