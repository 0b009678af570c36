/*
 * Base screen that shows active backlog calls in an expanded panel and a collapsed panel, driven
 * by ActiveBacklogCallsPresenter. The presenter calls the view methods to show, collapse, expand
 * or hide the panels, and user clicks go back to the presenter, which decides the new state. The
 * last collapse state is kept in isCollapsed and applied again whenever a new call list arrives.
 * The host context must implement IDragActivity, which is handed to the expanded panel.
 */
package center.call.app.vp.person_info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.mvp.backlog_calls.ActiveBacklogCallsPresenter
import call.center.shared.mvp.backlog_calls.ActiveBacklogCallsView
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.ui.SipLineColorUIFacade
import center.call.app.injection.PhoneInjector
import center.call.app.phone.databinding.FragmentAccountInfoContainerBinding
import center.call.app.vp.contacts.ContactsFragment
import center.call.domain.model.Call
import com.arellomobile.mvp.presenter.InjectPresenter
import com.bradavan.fragmentdraganddrop.IDragActivity
import javax.inject.Inject

abstract class BasePersonInfoContainerFragment : BaseFragment(), ActiveBacklogCallsView {

    protected val v: FragmentAccountInfoContainerBinding
        get() = vv!!

    private var vv: FragmentAccountInfoContainerBinding? = null

    /**
     * Set only by collapseBacklog and expandBacklog; showActiveCalls reads it to keep the user's
     * choice across list updates.
     */
    private var isCollapsed = false

    private lateinit var dragActivity: IDragActivity

    @Inject
    lateinit var sipLineColorUIFacade: SipLineColorUIFacade

    @InjectPresenter()
    lateinit var activeCallsPresenter: ActiveBacklogCallsPresenter

    private fun clickBacklogCollapsed(v: View) {
        activeCallsPresenter.clickExpandBacklog()
    }

    private fun clickShowBacklog(view: View) {

        // The toggle reads the panel's current visibility rather than isCollapsed, and leaves the
        // actual change to the presenter.
        if (v.backlogExpanded.visibility == View.VISIBLE) {
            activeCallsPresenter.clickCollapseBacklog()
        } else {
            activeCallsPresenter.clickExpandBacklog()
        }
    }

    override fun collapseBacklog() {
        isCollapsed = true
        v.backlogExpanded.gone()
        v.backlogCollapsed.visible()
        v.backlogSeparator.visible()
    }

    override fun expandBacklog() {
        isCollapsed = false
        v.backlogExpanded.visible()
        v.backlogCollapsed.gone()
        v.backlogSeparator.visible()
    }

    override fun hideBacklogCalls() {
        v.backlogExpanded.gone()
        v.backlogCollapsed.gone()
        v.btnShowBacklog.gone()
        v.backlogSeparator.gone()
    }

    override fun hideCollapseButton() {
        v.btnShowBacklog.gone()
    }

    override fun onAttachToContext(context: Context) {
        // Throws ClassCastException if the host does not implement IDragActivity; onViewCreated
        // reads this field, so it must be set before then.
        dragActivity = (context as IDragActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the @Inject fields, such as sipLineColorUIFacade, from the PhoneInjector
        // component.
        PhoneInjector.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vv = FragmentAccountInfoContainerBinding.inflate(layoutInflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vv = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v.backlogExpanded.placeTag = ContactsFragment.PLACE_TAG
        v.backlogExpanded.dragActivity = dragActivity

        v.btnShowBacklog.setOnClickListener { clickShowBacklog(it) }
        v.backlogCollapsed.setOnClickListener { clickBacklogCollapsed(it) }
    }

    override fun showActiveCalls(callList: MutableList<Call>) {
        // Newest first by id, e.g. ids 3, 7, 5 become 7, 5, 3; both panels get the same order.
        val list = callList.sortedByDescending { it.id }
        v.backlogExpanded.setCalls(list)
        v.backlogCollapsed.setCalls(list)

        // With one call the panel is expanded and the toggle hidden, and because expandBacklog
        // resets isCollapsed, the next branch expands again. With several calls the toggle is
        // shown and the saved isCollapsed state decides. An empty list passes through both
        // branches and is then fully hidden, so the empty check must stay last.
        if (list.size == 1) {
            expandBacklog()
            hideCollapseButton()
        } else {
            showCollapseButton()
        }

        if (isCollapsed) {
            collapseBacklog()
        } else {
            expandBacklog()
        }

        if (callList.isEmpty()) {
            hideBacklogCalls()
            hideCollapseButton()
        }
    }

    override fun showCollapseButton() {
        v.btnShowBacklog.visible()
    }
}
