/*
 * Shows the in-call area: it binds the in-call layout and passes call and conference updates from
 * the presenter to the conference layout. It also drives the chronometer and the progress
 * animation from the call's state. The host activity's account-click, drag and contact-click roles
 * are picked up in onAttachToContext only when the context implements them, and calls on a role
 * left null are skipped. Injection runs in onCreate, and the binding lives from onCreateView until
 * onDestroyView. The draggable account view registered under TAG is removed in onDestroy and
 * whenever the account becomes empty.
 */
package center.call.app.ui.fragment.actionarea

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import call.center.shared.R
import call.center.shared.callback.OnAccountClickedListener
import call.center.shared.callback.OnContactClickedListener
import call.center.shared.ext.invisible
import call.center.shared.ext.visible
import call.center.shared.mvp.account.AccountPresenter
import call.center.shared.mvp.account.AccountView
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.in_call.InCallPresenter
import call.center.shared.mvp.in_call.InCallView
import call.center.shared.ui.setUserAvatar
import call.center.shared.view.ProgressView
import center.call.app.injection.TabletInjector
import center.call.app.tablet.databinding.InCallLayoutBinding
import center.call.corev2.data.CallCenterPreferences
import center.call.corev2.data.account.AccountManager
import center.call.domain.model.Account
import center.call.domain.model.Call
import center.call.domain.model.FilterData
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.bradavan.fragmentdraganddrop.IDragActivity
import javax.inject.Inject

class InCallFragment : BaseFragment(), InCallView, AccountView {
    companion object {

        /**
         * Place tag shared by the conference layout and the drag activity, so removeAllItemsForTag
         * clears everything this fragment registered.
         */
        const val TAG: String = "InCallFragment"
        @JvmStatic
        fun newInstance(): InCallFragment {
            return InCallFragment()
        }
    }

    /**
     * Holds the binding only between onCreateView and onDestroyView, so the fragment does not keep
     * the view hierarchy after its view is gone.
     */
    private var vv: InCallLayoutBinding? = null
    /**
     * Throws if read outside that window, for example from a presenter callback that arrives after
     * onDestroyView.
     */
    private val v: InCallLayoutBinding get() = vv!!

    @InjectPresenter
    lateinit var inCallPresenter: InCallPresenter

    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var accountPresenter: AccountPresenter

    private var account: Account? = null

    @Inject
    lateinit var accountManager: AccountManager

    private var onAccountClickedListener: OnAccountClickedListener? = null
    private var dragActivity: IDragActivity? = null
    private var contactClickListener: OnContactClickedListener? = null

    @Inject
    lateinit var preferences: CallCenterPreferences

    private fun onAccountClicked(view: View) {
        onAccountClickedListener?.onAccountClicked()
    }

    override fun showAccount(account: Account) {
        setUserAvatar(v.ivUserPhoto, account.image)
        v.tvPersonName.text = account.personName
        // Makes the account container draggable under the tag "ACCOUNT" with this account as its
        // payload; showEmptyAccount and onDestroy remove it again.
        dragActivity?.addDraggableView(v.containerUserAccount, "ACCOUNT", TAG, account, true, false, null)
    }

    override fun setupFilterData(filterData: FilterData) {

    }

    override fun onAttachToContext(context: Context) {
        super.onAttachToContext(context)
        if (context is OnAccountClickedListener) {
            onAccountClickedListener = context
        }
        if (context is IDragActivity) {
            dragActivity = context
        }
        if (context is OnContactClickedListener) {
            contactClickListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills accountManager and preferences, so they must not be touched before onCreate.
        TabletInjector.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vv = InCallLayoutBinding.inflate(layoutInflater, container, false)
        return v.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drag registrations belong to the activity, so they are cleared here, which also covers
        // registrations made after the view was torn down.
        dragActivity?.removeAllItemsForTag(TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vv = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v.conferenceLayout.setPlaceTag(TAG)
        // Unlike onAttachToContext, this cast has no check, so the host activity must implement
        // IDragActivity or this throws.
        v.conferenceLayout.setDragActivity(activity as IDragActivity)
        // For example, a zone width of 400 px and a large margin of 16 px give a radius of 200 -
        // 16 = 184 px.
        v.conferenceLayout.setRadius((resources.getDimensionPixelSize(R.dimen.call_zone_width) / 2) - resources.getDimensionPixelSize(R.dimen.margin_large))
        // May pass null when the host does not implement OnContactClickedListener.
        v.conferenceLayout.setContactClickListener(contactClickListener)
        v.containerUserAccount.setOnClickListener(::onAccountClicked)
    }

    override fun showCall(call: Call) {
        v.conferenceLayout.showCall(call)
        updateCallUI(call)
    }

    override fun showConference(callList: List<Call>) {
        v.conferenceLayout.showConference(callList)
        // Only the first call sets the chronometer and progress, and an empty list throws
        // NoSuchElementException.
        updateCallUI(callList.first())
    }

    override fun showEmptyAccount() {
        dragActivity?.removeAllItemsForTag(TAG)
        v.ivUserPhoto.setAccount(account)
        v.ivUserPhoto.drawNotificationsBadges(true)
    }

    private fun updateCallUI(call: Call) {
        // Skips UI updates when the activity is gone, since the views may no longer be valid.
        if (!isActivityAvailable()) return
        when (call.state) {
            1 -> {
                // Uses the conversation start time when it is set and falls back to startTime
                // otherwise; if both are 0 the chronometer stays as it is.
                val startTime = call.conversationStartTime.takeIf { it > 0 } ?: call.startTime
                if (startTime > 0) {
                    v.viewCallChronometer.visible()
                    // Maps the wall-clock start to the elapsed-realtime clock the chronometer
                    // counts from: a call that started 90000 ms ago gives base = elapsedRealtime -
                    // 90000, so the display starts at 1:30.
                    v.viewCallChronometer.base = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - startTime)
                    v.viewCallChronometer.start()
                }
                v.progressView.setMode(ProgressView.ProgressMode.NO_ANIMATION)
            }
            2 -> {
                v.viewCallChronometer.invisible()
                v.progressView.setMode(ProgressView.ProgressMode.BLINK_PROGRESS)
            }
            5 -> {
                v.viewCallChronometer.stop()
                v.progressView.setMode(ProgressView.ProgressMode.BLINK_ALL)
            }
        }
    }
}
