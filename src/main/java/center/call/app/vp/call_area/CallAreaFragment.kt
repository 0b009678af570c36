/*
 * Turns the call area into a drop target and shows either an account panel or the active calls in
 * it. When something is dropped, DragConditions turns the target, the element's tag and its
 * payload into an action code, and CallAreaPresenter carries out that action. The presenter also
 * decides which child fragment fills frameCallArea and calls showAccount or showCalls to switch
 * it. The view binding exists only between onCreateView and onDestroyView. The drop area is
 * registered with the host activity in onStart and removed in onStop, with TAG as the key.
 */
package center.call.app.vp.call_area

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import call.center.shared.dragndrop.DragConditions
import call.center.shared.ext.visible
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.ui.ScreenState

import center.call.app.injection.PhoneInjector
import center.call.app.phone.R
import center.call.app.phone.databinding.FragmentCallAreaBinding
import center.call.app.vp.call_area.account.AccountFragment
import center.call.app.vp.call_area.in_call.InCallFragment
import center.call.app.vp.main.MainActivity
import center.call.domain.interactor.GetEnvironmentInfo

import com.arellomobile.mvp.presenter.InjectPresenter
import com.bradavan.fragmentdraganddrop.IDragActivity
import com.bradavan.fragmentdraganddrop.OnDropListener

import javax.inject.Inject

/**
 * Place for dragging elements to
 */
class CallAreaFragment : BaseFragment(), CallAreaContract.CallAreaView {

    companion object {
        /**
         * Used both to track this screen and as the key for adding and removing the drop area with
         * the drag activity.
         */
        const val TAG = "Dashboard"

        fun newInstance(): CallAreaFragment {
            return CallAreaFragment()
        }
    }

    @Inject
    lateinit var dragConditions: DragConditions

    @Inject
    lateinit var getEnvironmentInfo: GetEnvironmentInfo

    @InjectPresenter
    lateinit var callAreaPresenter: CallAreaPresenter
    private var dragActivity: IDragActivity? = null

    /**
     * If the presenter returns false (it did not handle the action), the dragged view is made
     * visible again.
     */
    private val onCallAreaDropListener =
        OnDropListener { dropTarget, v, tag, _, data ->
            val action = dragConditions.getActionForDropTargetAndDragElement(dropTarget, tag, data)

            if (!callAreaPresenter.droppedView(action, data, requireActivity())) {
                v.visible()
            }
        }

    /**
     * Non-null only between onCreateView and onDestroyView. The v accessor throws if it is read
     * outside that window.
     */
    private var vv: FragmentCallAreaBinding? = null
    private val v get() = vv!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so that dragConditions and getEnvironmentInfo are set before
        // onViewCreated and the drop listener use them.
        PhoneInjector.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vv = FragmentCallAreaBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v.dropAreaCall.setOnDropListener(onCallAreaDropListener)
        v.dropAreaCall.setDropTargetTag("MAIN_CALL_AREA")

        // blockingGet makes the calling thread wait for the environment info before the version
        // label is filled in and shown.
        getEnvironmentInfo.asObservable().blockingGet().appVersion.let {
            v.tvAppVersion.text = "version: $it"
            v.tvAppVersion.visible()
        }

        // A click goes to the presenter, which answers by calling navigateToAboutScreen.
        v.loAppVersion.setOnClickListener { v -> clickAppVersion(v) }
    }

    private fun clickAppVersion(v: View) {
        callAreaPresenter.clickVersion()
    }

    /**
     * Assumes the host is MainActivity. The cast throws for any other activity.
     */
    override fun navigateToAboutScreen() {
        (activity as MainActivity).pushState(ScreenState.About)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so it does not outlive the fragment's view.
        vv = null
    }

    override fun onAttachToContext(context: Context) {
        super.onAttachToContext(context)
        // The host must implement IDragActivity, or attaching throws ClassCastException.
        dragActivity = context as IDragActivity
    }

    override fun onDetach() {
        super.onDetach()
        dragActivity = null
    }

    override fun onStart() {
        super.onStart()
        trackFragment(TAG)
        // Adding the area here and removing it in onStop means drops are only routed to it while
        // the fragment is started.
        dragActivity?.addDropTarget(v.dropAreaCall, TAG)
    }

    override fun onStop() {
        super.onStop()
        dragActivity?.removeAllItemsForTag(TAG)
    }

    /**
     * The presenter may call this on every call event. Returning early when an AccountFragment is
     * already there avoids rebuilding it. commitNowAllowingStateLoss runs the swap synchronously,
     * even after state has been saved.
     */
    override fun showAccount() {
        if (!isAdded) return
        val fragment = childFragmentManager.findFragmentById(R.id.frameCallArea)
        if (fragment is AccountFragment) {
            return
        }
        childFragmentManager
                .beginTransaction()
                .replace(R.id.frameCallArea, AccountFragment.newInstance())
                .commitNowAllowingStateLoss()
    }

    /**
     * Mirrors showAccount. The InCallFragment is only replaced when a different child is present,
     * and nothing happens once the fragment is detached.
     */
    override fun showCalls() {
        if (!isAdded) return
        val fragment = childFragmentManager.findFragmentById(R.id.frameCallArea)
        if (fragment is InCallFragment) {
            return
        }
        childFragmentManager
                .beginTransaction()
                .replace(R.id.frameCallArea, InCallFragment.newInstance())
                .commitNowAllowingStateLoss()
    }
}
