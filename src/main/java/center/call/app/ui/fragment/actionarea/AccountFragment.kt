/*
 * Shows the signed-in account's name and avatar with notification badges, or a tap-to-authorise
 * prompt when there is no account, as AccountPresenter directs through the AccountView callbacks.
 * Taps on the account or on the prompt only notify the presenter, which navigates through a router
 * the fragment attaches between onStart and onStop. If the host activity implements the
 * click-listener or drag interfaces, it receives account-detail navigation and draggable-view
 * registrations keyed by TAG.
 */
package center.call.app.ui.fragment.actionarea

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import call.center.shared.callback.OnAccountClickedListener
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.mvp.account.AbstractAccountRouter
import call.center.shared.mvp.account.AccountPresenter
import call.center.shared.mvp.account.AccountView
import call.center.shared.mvp.authorization.AuthorizationActivity
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.ui.setUserAvatar

import center.call.app.injection.TabletInjector
import center.call.app.tablet.R
import center.call.app.tablet.databinding.FragmentAccountBinding
import center.call.corev2.data.CallCenterPreferences
import center.call.corev2.data.action.ActionManager
import center.call.corev2.data.call.CallHistoryManager
import center.call.domain.model.Account
import center.call.domain.model.FilterData

import com.arellomobile.mvp.presenter.InjectPresenter
import com.bradavan.fragmentdraganddrop.IDragActivity
import com.bradavan.fragmentdraganddrop.OnVeryLongClickListener

import javax.inject.Inject

class AccountFragment : BaseFragment(),
    AccountView,
    OnVeryLongClickListener {

    companion object {
        /**
         * Groups this fragment's draggable items, so showEmptyAccount and onDestroy can remove
         * them all with one call.
         */
        private const val TAG = "AccountFragment"

        @JvmStatic
        fun newInstance(): AccountFragment =
                AccountFragment()
    }

    @Inject
    lateinit var callHistoryManager : CallHistoryManager

    @Inject
    lateinit var circleActionsManager : ActionManager

    @Inject
    lateinit var preferences : CallCenterPreferences

    /**
     * Set only when the host implements IDragActivity; while null, every drag registration and
     * very-long-click hookup is skipped.
     */
    private var dragActivity : IDragActivity? = null

    private var binding : FragmentAccountBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, since
     * binding is null outside that window.
     */
    private val viewBinding : FragmentAccountBinding
        get() = checkNotNull(binding)

    @InjectPresenter
    lateinit var presenter : AccountPresenter

    private var onAccountClickedListener : OnAccountClickedListener? = null

    override fun showAccount(account : Account) {
        // Registers the account container as a draggable view carrying the account, under TAG so
        // it can be removed later.
        dragActivity?.addDraggableView(
            viewBinding.containerUserAccount,
            "ACCOUNT",
            TAG,
            account,
            true,
            false,
            null
        )

        viewBinding.tvPersonName.visible()
        viewBinding.tvPersonName.text = account.personName
        viewBinding.ivUserPhoto.drawNotificationsBadges(true)

        viewBinding.tvTapToAuthorise.gone()

        viewBinding.ivUserPhoto.setAccount(account)
        // Runs after setAccount, so the avatar from account.image is applied last and badges are
        // enabled again.
        setContactPhoto(account)
    }

    override fun setupFilterData(filterData : FilterData) {
        //nothing
    }

    override fun showEmptyAccount() {
        // Drops the draggable registered in showAccount, so no account can be dragged while none
        // is signed in.
        dragActivity?.removeAllItemsForTag(TAG)

        viewBinding.tvPersonName.gone()

        viewBinding.tvTapToAuthorise.visible()

        viewBinding.ivUserPhoto.setImageResource(R.drawable.account_no_avatar_image)
        viewBinding.ivUserPhoto.drawNotificationsBadges(false)
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // The three injected managers and preferences are available only after this call.
        TabletInjector.component.inject(this)
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        // Both handlers only forward to the presenter; any navigation comes back later through
        // accountRouter.
        viewBinding.containerUserAccount.setOnClickListener {
            clickAccount(it)
        }

        viewBinding.tvTapToAuthorise.setOnClickListener { showAuthoriseDialog(it) }
    }

    override fun onAttachToContext(context : Context) {
        super.onAttachToContext(context)

        // Each interface is checked on its own; a host implementing neither leaves account-detail
        // navigation and dragging as silent no-ops.
        if (context is OnAccountClickedListener)
            onAccountClickedListener = context

        if (context is IDragActivity)
            dragActivity = context
    }

    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View {
        binding = FragmentAccountBinding.inflate(layoutInflater, container, false)

        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Draggable items are cleared when the fragment is destroyed, not when only its view is
        // torn down.
        dragActivity?.removeAllItemsForTag(TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The presenter can route through this fragment only while it is started; onStop detaches
        // the router again.
        presenter.router = accountRouter
        dragActivity?.addVeryLongClickListener(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.router = null
        dragActivity?.removeVeryLongClickListener(this)
    }

    /**
     * The host reports very long clicks on any view; only the account container triggers work,
     * clearing inactive actions and marking every call viewed.
     */
    override fun onVeryLongClick(view : View) {
        when (view) {
            viewBinding.containerUserAccount -> {
                circleActionsManager.deleteAllInactiveActions()
                callHistoryManager.makeAllCallsViewed()
            }
        }
    }

    /**
     * Built once per fragment instance, so each onStart reattaches the same router object.
     */
    private val accountRouter = createAccountRouter()

    private fun createAccountRouter() : AbstractAccountRouter = object : AbstractAccountRouter() {
        override fun navigateToAccountDetailsScreen() {
            onAccountClickedListener?.onAccountClicked()
        }

        override fun navigateToAuthorizeScreen() {
            // Opens authorization as a separate activity, using the fragment's host activity as
            // the context.
            startActivity(Intent(activity, AuthorizationActivity::class.java))
        }
    }

    private fun clickAccount(view : View) {
        presenter.clickUserPhoto()
    }

    private fun setContactPhoto(account : Account) {
        viewBinding.ivUserPhoto.setUserAvatar(account.image)
        viewBinding.ivUserPhoto.drawNotificationsBadges(true)
    }

    private fun showAuthoriseDialog(view : View) {
        presenter.clickTapToAuthorize()
    }
}
