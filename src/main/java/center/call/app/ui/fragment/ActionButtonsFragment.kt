/*
 * Shows the in-call action buttons (call/hang-up, hold, mute, dialpad, audio output) and passes
 * their clicks and drops to ActionButtonsPresenter, which drives the buttons' enabled, toggled and
 * call states back through the ActionButtonsView callbacks. The host activity may supply two
 * hooks, the dialpad callback and the drag host; both are captured on attach and released on
 * detach. Between onStart and onStop the buttons and the root view are registered with the drag
 * host under this fragment's tag, so drops reach it only while it is started. A drag over the call
 * button gets an action from DragConditions and shows a hint above the dragged item, and a drop
 * hands the action to the presenter. Holding the dialpad button for a second opens the SIP
 * settings dialog instead of clicking it.
 */
package center.call.app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import call.center.shared.dragndrop.DragConditions
import call.center.shared.ext.visible
import call.center.shared.mvp.action_buttons.ActionButtonsPresenter
import call.center.shared.mvp.action_buttons.views.ActionButtonsView
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.ui.SipLineColorUIFacade
import call.center.shared.ui.dialog.SipSettingsDialog

import center.call.app.injection.TabletInjector
import center.call.app.tablet.R
import center.call.app.tablet.databinding.FragmentActionButtonsBinding
import center.call.app.ui.adapter.PickOutputAudioSourceMenuAdapter
import center.call.domain.model.Contact

import com.arellomobile.mvp.presenter.InjectPresenter
import com.bradavan.fragmentdraganddrop.DragItem
import com.bradavan.fragmentdraganddrop.DropTarget
import com.bradavan.fragmentdraganddrop.IDragActivity
import com.bradavan.fragmentdraganddrop.OnDragListener
import com.bradavan.fragmentdraganddrop.OnDropListener

import javax.inject.Inject

class ActionButtonsFragment : BaseFragment(), ActionButtonsView {

    companion object {
        private const val TAG = "ActionButtonsFragment"
        /**
         * Hold time in milliseconds before a dialpad press counts as a very long click; converted
         * to Long for postDelayed.
         */
        private const val VERY_LONG_CLICK_DURATION = 1000
    }

    /**
     * These are built during construction, but their bodies read dragConditions and the presenter
     * only when drag events fire, which happens after injection.
     */
    private val buttonDropListener: OnDropListener = createButtonDropListener()
    private val onDragListener: OnDragListener = createOnDragListener()

    private var vv: FragmentActionButtonsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val v: FragmentActionButtonsBinding get() = vv!!
    /**
     * Sets both the dialpad button's toggle state and the value that clickDialpad sends to the
     * host.
     */
    private var isHomeFragmentNotShown: Boolean = false

    @InjectPresenter
    lateinit var actionButtonsPresenter: ActionButtonsPresenter

    private var dragActivity: IDragActivity? = null

    @Inject
    lateinit var sipLineColorFacade: SipLineColorUIFacade

    @Inject
    lateinit var dragConditions: DragConditions


    private var dialpadButtonClickListener: OnDialpadButtonClicked? = null

    interface OnDialpadButtonClicked {
        fun showDialpad(show: Boolean)
    }

    /**
     * Runs only if the finger is still down when the delay ends; setting veryLongClickBeen lets
     * the following release swallow the click.
     */
    private val clearActionsHistoryRunnable = Runnable { onVeryLongClick(); veryLongClickBeen = true }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before onViewCreated and onStart use sipLineColorFacade and
        // dragConditions.
        TabletInjector.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vv = FragmentActionButtonsBinding.inflate(layoutInflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept; any later use of v
        // throws.
        vv = null

    }

    override fun onAttachToContext(context: Context) {
        super.onAttachToContext(context)

        // Both hooks are optional: a host that implements neither gets no dialpad callback and no
        // drag-and-drop.
        if (context is OnDialpadButtonClicked) {
            dialpadButtonClickListener = context
        }

        if (context is IDragActivity) {
            dragActivity = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        dialpadButtonClickListener = null
        dragActivity = null

    }

    override fun onResume() {
        super.onResume()
        actionButtonsPresenter.onResume()
    }

    override fun onStart() {
        super.onStart()
        actionButtonsPresenter.onStart()

        // This works because onStart follows onViewCreated, so the binding exists; all four
        // targets share TAG so onStop can remove them in one call.
        dragActivity?.run {
            addDropTarget(v.btnHangup, TAG)
            addDropTarget(v.btnHold, TAG)
            addDropTarget(v.btnMute, TAG)
            addDropTarget(v.rootView, TAG)
            addOnDragOverListener(onDragListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v.btnHangup.setOnDropListener(buttonDropListener)
        v.btnHold.setOnDropListener(buttonDropListener)
        v.btnMute.setOnDropListener(buttonDropListener)

        // These are the tags that DragConditions sees; this fragment's own drag listener checks
        // only CALL_BUTTON.
        v.btnHangup.dropTargetTag = "CALL_BUTTON"
        v.btnHold.dropTargetTag = "HOLD_BUTTON"
        v.btnMute.dropTargetTag = "MUTE_BUTTON"
        v.rootView.setShowAnimation(false)

        v.btnDialpad.setOnClickListener(this::clickDialpad)
        v.btnMute.setOnClickListener(this::clickMute)
        v.btnHangup.setOnClickListener(this::clickCall)
        v.btnHold.setOnClickListener(this::clickHold)
        v.btnAudioOptions.setOnClickListener(this::clickSound)
        // The touch listener runs before the click listener, so it can consume the release after a
        // very long press and keep clickDialpad from firing.
        v.btnDialpad.setOnTouchListener { v, event -> touchDialpad(v, event) }
    }

    override fun onStop() {
        super.onStop()
        actionButtonsPresenter.onStop()

        // Mirrors onStart: removing by TAG unregisters every target added there, and detaching the
        // listener stops drag callbacks to a stopped fragment.
        dragActivity?.run {
            removeAllItemsForTag(TAG)
            removeOnDragOverListener(onDragListener)
        }
    }

    fun setHomeFragmentNotShown(set: Boolean) {
        isHomeFragmentNotShown = set
        // Example: set(true) toggles the dialpad button on, and a later click then calls
        // showDialpad(false).
        if (set) dialpadToggleOn()
        else dialpadToggleOff()
    }

    fun setContactInfoOpened(contactId: Int) {
        actionButtonsPresenter.onContactInfoOpened(contactId)
    }

    fun setContactInfoClosed() {
        actionButtonsPresenter.onContactInfoOpened(-1) // Any wrong contactID
    }

    fun dialpadShowed(isShown: Boolean) {
        actionButtonsPresenter.dialpadShowed(isShown)
    }

    private fun clickCall(v: View) {
        actionButtonsPresenter.clickCall(requireActivity())
    }

    private fun clickHold(v: View) {
        actionButtonsPresenter.clickHold()
    }

    private fun clickSound(v: View) {
        actionButtonsPresenter.clickSound()
    }

    private fun clickMute(v: View) {
        actionButtonsPresenter.clickMute()
    }

    private var veryLongClickView: View? = null
    private var veryLongClickBeen: Boolean = false
    private var longPressHandler: Handler? = null

    private fun onVeryLongClick() {
        SipSettingsDialog().show(fragmentManager!!, "SipSettings")
    }

    /**
     * Returns true only for the UP or CANCEL that ends a press already held for
     * VERY_LONG_CLICK_DURATION. DOWN and shorter presses return false, so the normal pressed state
     * and click still happen.
     */
    private fun handleVeryLongClick(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            veryLongClickBeen = false
            // The Handler is created on the first press; on later presses any pending runnable is
            // cancelled first, so at most one timer is queued.
            if (longPressHandler == null) {
                longPressHandler = Handler()
            } else {
                longPressHandler!!.removeCallbacks(clearActionsHistoryRunnable)
            }
            // Kept so the release can clear its pressed state if the long press fired.
            veryLongClickView = v
            longPressHandler!!.postDelayed(clearActionsHistoryRunnable, VERY_LONG_CLICK_DURATION.toLong())
        } else if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            longPressHandler?.removeCallbacks(clearActionsHistoryRunnable)
            if (veryLongClickBeen) {
                // The pressed look has to be cleared by hand because the consumed event never
                // reaches the view.
                veryLongClickView?.isPressed = false
                return true
            } else {
                veryLongClickView = null
            }
        }
        return false
    }

    private fun touchDialpad(v: View, event: MotionEvent): Boolean {
        return handleVeryLongClick(v, event)
    }

    private fun clickDialpad(v: View) {
        // Sends the opposite of the flag: while the home fragment is shown (false) this requests
        // showDialpad(true).
        dialpadButtonClickListener?.showDialpad(!isHomeFragmentNotShown)
    }

    override fun enableSoundButton() {
        v.btnAudioOptions.enable()
    }


    override fun disableSoundButton() {
        v.btnAudioOptions.disable()
    }


    override fun showButtons() {
    }

    override fun hideButtons() {
    }

    override fun showDeclineButton() {
    }

    override fun hideDeclineButton() {
    }


    override fun enableMuteButton() {
        v.btnMute.enable()
    }

    override fun disableMuteButton() {
        v.btnMute.disable()
    }

    override fun enableHoldButton() {
        v.btnHold.enable()
    }

    override fun disableHoldButton() {
        v.btnHold.disable()
    }

    override fun dialpadToggleOn() {
        v.btnDialpad.toggleOn()
    }

    override fun dialpadToggleOff() {
        v.btnDialpad.toggleOff()
    }

    override fun setCallButtonBaseState() {
        // Disabled only when a drag host exists and no drag is in progress; with no drag host, or
        // during a drag, it stays enabled.
        if (dragActivity != null && !dragActivity!!.isDragging()) {
            v.btnHangup.disable()
        } else {
            v.btnHangup.enable()
        }
        v.btnHangup.showBaseState()
    }

    override fun setCallButtonHangupState() {
        v.btnHangup.enable()
        v.btnHangup.showHangupState()
    }

    override fun setCallButtonCallState(sipLineId: Long?) {
        v.btnHangup.enable()
        val sipLineColorResId = sipLineColorFacade.getResourceIDForSipLine(sipLineId)
        // Only a line id of exactly 0 passes true; null and every other id pass false, and the
        // color is still looked up for that id.
        if (sipLineId != null && sipLineId == 0L) {
            v.btnHangup.showCallState(sipLineColorResId, true)
        } else {
            v.btnHangup.showCallState(sipLineColorResId, false)
        }
    }

    override fun setCallButtonAnswerState(sipLineId: Long?) {
        v.btnHangup.enable()
        val sipLineColorResId = sipLineColorFacade.getResourceIDForSipLine(sipLineId)
        v.btnHangup.showAnswerState(sipLineColorResId)
    }

    override fun showBluetoothState() {
        v.btnAudioOptions.showBluetoothState()
    }

    override fun showHeadsetState() {
        v.btnAudioOptions.showHeadsetState()
    }

    override fun showPhoneSpeakerState() {
        v.btnAudioOptions.showPhoneSpeakerState()
    }

    override fun showSpeakerState() {
        v.btnAudioOptions.showLoudSpeakerState()
    }

    override fun showChooseOutputSource() {
        // Anchored to the audio button; nothing is shown when createMenu returns null.
        val menu = PickOutputAudioSourceMenuAdapter().createMenu(context, v.btnAudioOptions)
        menu?.show()
    }


    override fun toggleHoldButtonOn() {
        v.btnHold.toggleOn()
    }

    override fun toggleHoldButtonOff() {
        v.btnHold.toggleOff()
    }

    override fun toggleMuteButtonOn() {
        v.btnMute.toggleOn()
    }

    override fun toggleMuteButtonOff() {
        v.btnMute.toggleOff()
    }

    /**
     * The drag item's view is made visible again only when the presenter reports that the drop
     * failed.
     */
    private fun createButtonDropListener(): OnDropListener = OnDropListener { target, view, tag, tag2, data ->
        val action: Int = dragConditions.getActionForDropTargetAndDragElement(target, tag, data)

        val dropSuccess = actionButtonsPresenter.droppedView(action, data, requireActivity())
        if (!dropSuccess) {
            view.visible()
        }
    }


    private fun createOnDragListener(): OnDragListener {
        return object : OnDragListener {
            override fun onDragStart(dragItem: DragItem?, tag: String?, data: Any?) {
                val itemData = dragItem?.data
                // Only active-call drags that carry a Contact tell the presenter a drag started.
                if ("ACTIVE_CALL" == dragItem?.tag && itemData is Contact) {
                    actionButtonsPresenter.onDragStart()
                }
            }

            override fun onDragOverStart(dropTarget: DropTarget?, dragItem: DragItem?, dropTargetTag: String, data: Any?) {
                // The target's own tag selects the call button or main call area, while the passed
                // tag matches ACCOUNT; other targets leave the hint unchanged.
                if (dropTarget != null && ("CALL_BUTTON" == dropTarget.dropTargetTag
                        || "MAIN_CALL_AREA" == dropTarget.dropTargetTag
                        || "ACCOUNT" == dropTargetTag)) {
                    val action: Int = dragConditions.getActionForDropTargetAndDragElement(dropTarget, dropTargetTag, data)

                    // 3 shows the hang-up hint, 1 and 5 show the contact's number
                    when (action) {
                        DragConditions.HANGUP -> dragItem?.setDragMessageTop(getString(R.string.hangup))
                        DragConditions.CALL, DragConditions.ADD_NEW_CALL_TO_CONFERENCE -> {
                            // Falls back to a blank hint when the payload is not a Contact or has
                            // no favorite number.
                            val number = (data as? Contact)?.getFavoriteNumber() ?: ""
                            dragItem?.setDragMessageTop(number)
                        }
                    }
                    // The presenter decides: if it rejects the action, the hint set just above is
                    // cleared again.
                    if (!actionButtonsPresenter.onDragOverStart(action, data)) {
                        dragItem?.setDragMessageTop("")
                    }
                }
            }

            override fun onDragOverEnd(dragItem: DragItem?) {
                // Clears any hint set in onDragOverStart once the item leaves the target.
                actionButtonsPresenter.onDragOverEnd()
                dragItem?.setDragMessageTop("")
            }

            override fun onDragEnd() {
                // Unlike onDragStart, this notifies the presenter for every drag, whatever its
                // tag.
                actionButtonsPresenter.onDragEnd()
            }
        }
    }

}
