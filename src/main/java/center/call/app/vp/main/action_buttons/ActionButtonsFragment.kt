/*
 * Shows the call-control buttons (call/answer/hangup, decline, hold, mute, audio output, dialpad)
 * and turns taps and drag-and-drop onto them into calls on ActionButtonsPresenter, which answers
 * through the ActionButtonsView methods that switch button states and visibility. The view binding
 * exists only between onCreateView and onDestroyView, so every view method assumes it is set. The
 * host activity, if it implements them, supplies the dialpad presenter and the drag host at attach
 * time. Drop targets are registered in onStart and removed in onStop. While dragging,
 * DragConditions maps target and item to an action code, which labels the dragged item and is
 * passed to the presenter on drop.
 */
package center.call.app.vp.main.action_buttons

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import call.center.shared.dragndrop.DragConditions
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.mvp.action_buttons.ActionButtonsPresenter
import call.center.shared.mvp.action_buttons.DialpadButtonPresenter
import call.center.shared.mvp.action_buttons.PickOutputDevice
import call.center.shared.mvp.action_buttons.views.ActionButtonsView
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.ui.SipLineColorUIFacade

import center.call.app.injection.PhoneInjector
import center.call.app.phone.R
import center.call.app.phone.databinding.FragmentActionButtonsBinding
import center.call.domain.model.Contact

import com.arellomobile.mvp.presenter.InjectPresenter
import com.bradavan.fragmentdraganddrop.DragItem
import com.bradavan.fragmentdraganddrop.DropTarget
import com.bradavan.fragmentdraganddrop.IDragActivity
import com.bradavan.fragmentdraganddrop.OnDragListener
import com.bradavan.fragmentdraganddrop.OnDropListener

import javax.inject.Inject

class ActionButtonsFragment : BaseFragment(),
    ActionButtonsView {

    /**
     * Assigned by the Moxy presenter binder rather than constructed here.
     */
    @InjectPresenter
    lateinit var actionButtonsPresenter: ActionButtonsPresenter

    /**
     * Taken from the host activity in onAttachToContext; stays null if the activity does not
     * implement the interface, so dialpad taps then do nothing.
     */
    private var dialpadPresenter: DialpadButtonPresenter? = null
    private var dragActivity: IDragActivity? = null
    /**
     * Non-null only while the fragment's view exists; reading v outside that window throws through
     * the non-null assertion.
     */
    private var vv: FragmentActionButtonsBinding? = null
    private val v: FragmentActionButtonsBinding get() = vv!!

    @Inject
    lateinit var sipLineColorFacade: SipLineColorUIFacade
    @Inject
    lateinit var dragConditions: DragConditions

    /**
     * Set when a toggle-on request arrives, and replayed at the end of onViewCreated so the
     * dialpad button shows the toggled state once the view is built.
     */
    private var isDelayedDialpadToggleOn = false


    private fun clickCall(v: View?) {
        actionButtonsPresenter.clickCall(requireActivity())
    }

    private fun clickDecline(v: View?) {
        actionButtonsPresenter.clickDecline()
    }

    private fun clickDialpad(v: View?) {
        dialpadPresenter?.clickDialpad()
    }

    private fun clickHold(v: View?) {
        actionButtonsPresenter.clickHold()
    }

    private fun clickMute(v: View?) {
        actionButtonsPresenter.clickMute()
    }

    private fun clickSound(v: View?) {
        actionButtonsPresenter.clickSound()
    }

    fun dialpadShowed(isShowed: Boolean) {
        actionButtonsPresenter.dialpadShowed(isShowed)
    }

    override fun dialpadToggleOff() {
        v.btnDialpad.toggleOff()
    }

    override fun dialpadToggleOn() {
        if (v.btnDialpad == null) {
            isDelayedDialpadToggleOn = true
        } else {
            v.btnDialpad.toggleOn()
        }
    }

    override fun disableHoldButton() {
        v.btnHold.disable()
    }

    override fun disableMuteButton() {
        v.btnMute.disable()
    }

    override fun disableSoundButton() {
        v.btnAudioOptions.disable()
    }

    override fun enableHoldButton() {
        v.btnHold.enable()
    }

    override fun enableMuteButton() {
        v.btnMute.enable()
    }

    override fun enableSoundButton() {
        v.btnAudioOptions.enable()
    }

    override fun hideButtons() {
        v.btnAudioOptions.gone()
        v.btnDecline.gone()
        v.btnHold.gone()
        v.btnMute.gone()
    }

    override fun hideDeclineButton() {
        v.btnDecline.gone()
        v.btnAudioOptions.visible()
    }

    override fun onAttachToContext(context: Context) {
        super.onAttachToContext(context)
        // Safe casts leave each field null when the activity lacks that interface, and all later
        // uses go through ?. so they are skipped.
        dialpadPresenter = context as? DialpadButtonPresenter
        dragActivity = context as? IDragActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance, and with it the injected fields and presenter reference, is kept
        // across configuration changes; only the view binding is rebuilt.
        retainInstance = true
        PhoneInjector.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vv = FragmentActionButtonsBinding.inflate(layoutInflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the old view hierarchy, which matters because the
        // retained instance outlives it.
        vv = null
    }

    override fun onDetach() {
        super.onDetach()
        dialpadPresenter = null
        dragActivity = null
    }

    override fun onResume() {
        super.onResume()
        actionButtonsPresenter.onResume()
    }

    override fun onStart() {
        super.onStart()
        actionButtonsPresenter.onStart()
        // All four buttons are registered under TAG so onStop can remove them together with
        // removeAllItemsForTag; the audio-options and dialpad buttons are not drop targets.
        dragActivity?.apply {
            addDropTarget(v.btnCall, TAG)
            addDropTarget(v.btnHold, TAG)
            addDropTarget(v.btnMute, TAG)
            addDropTarget(v.btnDecline, TAG)
            addOnDragOverListener(onDragListener)
        }
    }

    override fun onStop() {
        super.onStop()
        actionButtonsPresenter.onStop()
        // Mirrors onStart, so a stopped fragment neither receives drops nor drag-over callbacks.
        dragActivity?.apply {
            removeAllItemsForTag(TAG)
            removeOnDragOverListener(onDragListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v.btnDecline.showHangupState()

        v.btnDialpad.setOnClickListener  { clickDialpad(it) }
        v.btnMute.setOnClickListener     { clickMute(it)    }
        v.btnCall.setOnClickListener     { clickCall(it)    }
        v.btnDecline.setOnClickListener  { clickDecline(it) }
        v.btnHold.setOnClickListener     { clickHold(it)    }
        v.btnAudioOptions.setOnClickListener { clickSound(it)   }

        v.btnDecline.setOnDropListener(buttonDropListener)
        v.btnCall.setOnDropListener(buttonDropListener)
        v.btnHold.setOnDropListener(buttonDropListener)
        v.btnMute.setOnDropListener(buttonDropListener)

        // These tags are what DragConditions and onDragOverStart compare against, so changing a
        // string here changes which action a drop produces.
        v.btnDecline.setDropTargetTag("DECLINE_BUTTON")
        v.btnCall.setDropTargetTag("CALL_BUTTON")
        v.btnHold.setDropTargetTag("HOLD_BUTTON")
        v.btnMute.setDropTargetTag("MUTE_BUTTON")

        if (isDelayedDialpadToggleOn) {
            dialpadToggleOn()
        }
    }

    override fun setCallButtonAnswerState(sipLineId: Long?) {
        v.btnCall.enable()
        v.btnCall.showAnswerState(sipLineColorFacade.getResourceIDForSipLine(sipLineId))
    }

    override fun setCallButtonBaseState() {
        // The call button stays enabled when a drag is in progress or when there is no drag host
        // at all: null != false is true, so only an isDragging() result of false disables it.
        if (dragActivity?.isDragging() != false) {
            v.btnCall.enable()
        } else {
            v.btnCall.disable()
        }
        v.btnCall.showBaseState()
    }

    override fun setCallButtonCallState(sipLineId: Long?) {
        v.btnCall.enable()
        val colorResource = sipLineColorFacade.getResourceIDForSipLine(sipLineId)
        // Only line id 0 passes true; null or any other id passes false.
        if (sipLineId == 0L) {
            v.btnCall.showCallState(colorResource, true)
        } else {
            v.btnCall.showCallState(colorResource, false)
        }
    }

    override fun setCallButtonHangupState() {
        v.btnCall.enable()
        v.btnCall.showHangupState()
    }

    fun setContactInfoClosed() {
        // -1 is passed to mean that no contact's info is open.
        actionButtonsPresenter.onContactInfoOpened(-1)
    }

    fun setContactInfoOpened(contactId: Int) {
        actionButtonsPresenter.onContactInfoOpened(contactId)
    }
    override fun showBluetoothState() {
        v.btnAudioOptions.showBluetoothState()
    }

    override fun showButtons() {
        v.btnAudioOptions.visible()
        v.btnDecline.visible()
        v.btnHold.visible()
        v.btnMute.visible()
    }
    override fun showChooseOutputSource() {
        PickOutputDevice.newInstacne().show(fragmentManager!!, "pickDevice")
    }
    override fun showDeclineButton() {
        v.btnAudioOptions.gone()
        v.btnDecline.visible()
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
    override fun toggleHoldButtonOff() {
        v.btnHold.toggleOff()
    }
    override fun toggleHoldButtonOn() {
        v.btnHold.toggleOn()
    }
    override fun toggleMuteButtonOff() {
        v.btnMute.toggleOff()
    }
    override fun toggleMuteButtonOn() {
        v.btnMute.toggleOn()
    }

    private val onDragListener = object : OnDragListener {
        override fun onDragEnd() {
            actionButtonsPresenter.onDragEnd()
        }
        override fun onDragOverEnd(dragItem: DragItem?) {
            actionButtonsPresenter.onDragOverEnd()
            dragItem?.setDragMessageTop("")
        }
        override fun onDragOverStart(dropTarget: DropTarget?, dragItem: DragItem?, dragTag: String, data: Any?) {
            // Only these target tags update the drag label; the decline button is a drop target
            // but gets no label while hovered.
            if (dropTarget != null && dropTarget.dropTargetTag in arrayOf(
                    "CALL_BUTTON",
                    "MAIN_CALL_AREA",
                    "HOLD_BUTTON",
                    "MUTE_BUTTON")) {
                dragItem?.let {
                    val action = dragConditions.getActionForDropTargetAndDragElement(dropTarget, dragTag, data)
                    setDragMessage(action, it, data)
                    // The label is shown first and cleared again when the presenter rejects the
                    // action, so a rejected hover leaves an empty top message.
                    if (!actionButtonsPresenter.onDragOverStart(action, data)) {
                        it.setDragMessageTop("")
                    }
                }
            }
        }
        override fun onDragStart(dragItem: DragItem?, dragTag: String?, data: Any?) {
            // The presenter is told about a drag start only when an active-call item carrying a
            // Contact is picked up; any other drag is ignored here.
            if ("ACTIVE_CALL" == dragItem?.tag && dragItem?.data is Contact) {
                actionButtonsPresenter.onDragStart()
            }
        }
    }

    // action codes as returned by DragConditions
    private fun setDragMessage(action: Int, dragItem: DragItem, data: Any?) {
        // Codes not listed leave the current label unchanged; for CALL or
        // ADD_NEW_CALL_TO_CONFERENCE a non-Contact payload or missing favorite number gives an
        // empty label.
        when (action) {
            DragConditions.CALL,
            DragConditions.ADD_NEW_CALL_TO_CONFERENCE -> dragItem.setDragMessageTop((data as? Contact)?.getFavoriteNumber() ?: "")
            DragConditions.HANGUP -> dragItem.setDragMessageTop(getString(R.string.hangup))
            DragConditions.ANSWER -> dragItem.setDragMessageTop(getString(R.string.answer))
            DragConditions.HOLD -> dragItem.setDragMessageTop(getString(R.string.hold))
            DragConditions.UNHOLD -> dragItem.setDragMessageTop(getString(R.string.resume))
            DragConditions.MUTE -> dragItem.setDragMessageTop(getString(R.string.mute))
            DragConditions.UNMUTE -> dragItem.setDragMessageTop(getString(R.string.unmute))
            DragConditions.ADD_TO_CONFERENCE -> dragItem.setDragMessageTop(getString(R.string.add_to_conference))
        }
    }

    /**
     * The action is recomputed from the target rather than reusing the hover result, so a drop
     * without a prior hover still resolves.
     */
    private val buttonDropListener = OnDropListener { dropTarget, dragItemView, dragTag, _, data ->
        val action = dragConditions.getActionForDropTargetAndDragElement(dropTarget, dragTag, data)
        // When the presenter does not handle the drop, the dragged item's view is made visible
        // again so it reappears where it was.
        if (!actionButtonsPresenter.droppedView(action, data, requireActivity())) {
            dragItemView.visible()
        }
    }
    
    companion object {
        fun newInstance() = ActionButtonsFragment()
        const val TAG = "ActionButtonsFragment"
    }
}
