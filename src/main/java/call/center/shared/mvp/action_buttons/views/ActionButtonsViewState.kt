/*
 * Implements every ActionButtonsView method as a recorded command: each call builds a ViewCommand
 * object, hands it to the mViewCommands queue inherited from MvpViewState, then invokes the same
 * method on each currently attached view. The queue lets a view that attaches later get the button
 * state it missed, since the stored commands are replayed onto it through their apply methods.
 * Which commands are kept depends on the strategy class each command passes up: all but one use
 * AddToEndSingleStrategy, while the output-source chooser uses SkipStrategy and is never stored.
 * Every method keeps the same order of record first, then forward.
 */
package call.center.shared.mvp.action_buttons.views

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

// Records each view command and forwards it to the attached views
class `ActionButtonsView$$State` : MvpViewState<ActionButtonsView>(), ActionButtonsView {

    // sound button commands
    override fun enableSoundButton() {
        // Built before any view is checked, so the call is recorded even when nothing is attached
        // yet.
        val currentState = EnableSoundButtonCommand()
        // Under AddToEndSingleStrategy the queue drops any earlier command of this same class and
        // appends this one. Enable and disable are separate classes, so both can stay queued:
        // enable, disable, enable leaves disable then enable, and a replay ends on enable.
        mViewCommands.beforeApply(currentState)

        // With no view attached the method stops here, but the command was already queued above,
        // so a view attaching later still receives it on restore.
        if (mViews.isNullOrEmpty()) {
            return
        }

        // Forwards the call straight to every attached view; the queued copy is what serves views
        // that attach afterwards.
        mViews?.forEach {
            it.enableSoundButton()
        }

        // Reached only after forwarding, so afterApply never runs for a call made while no view is
        // attached.
        mViewCommands.afterApply(currentState)

    }

    /**
     * The tag names the method, and the strategy class given here, not the interface annotation,
     * is what the queue consults when deciding what to keep.
     */
    inner class EnableSoundButtonCommand :
        ViewCommand<ActionButtonsView>("enableSoundButton", AddToEndSingleStrategy::class.java) {
        /**
         * Runs during restore to replay the recorded call on a newly attached view.
         */
        override fun apply(view: ActionButtonsView) {
            view.enableSoundButton()
        }

    }

    /**
     * Same record-then-forward order; a later enableSoundButton moves its own command to the queue
     * end behind this one.
     */
    override fun disableSoundButton() {
        val currentState = DisableSoundButtonCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.disableSoundButton()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class DisableSoundButtonCommand :
        ViewCommand<ActionButtonsView>("disableSoundButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.disableSoundButton()
        }

    }

    override fun showBluetoothState() {
        // Bluetooth, headset, speaker and phone speaker are four separate command classes, so
        // showBluetoothState then showSpeakerState leaves both queued and a replay applies them in
        // that order, ending on speaker.
        val currentState = ShowBluetoothStateCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.showBluetoothState()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class ShowBluetoothStateCommand :
        ViewCommand<ActionButtonsView>("showBluetoothState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.showBluetoothState()
        }

    }

    override fun showHeadsetState() {
        val currentState = ShowHeadsetStateCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.showHeadsetState()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class ShowHeadsetStateCommand :
        ViewCommand<ActionButtonsView>("showHeadsetState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.showHeadsetState()
        }

    }

    override fun showSpeakerState() {
        val currentState = ShowSpeakerStateCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.showSpeakerState()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class ShowSpeakerStateCommand :
        ViewCommand<ActionButtonsView>("showSpeakerState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.showSpeakerState()
        }

    }

    override fun showPhoneSpeakerState() {
        val currentState = ShowPhoneSpeakerStateCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.showPhoneSpeakerState()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class ShowPhoneSpeakerStateCommand :
        ViewCommand<ActionButtonsView>("showPhoneSpeakerState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.showPhoneSpeakerState()
        }

    }

    //hold button commands
    override fun disableHoldButton() {
        val currentState = DisableHoldButtonCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.disableHoldButton()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class DisableHoldButtonCommand :
        ViewCommand<ActionButtonsView>("disableHoldButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.disableHoldButton()
        }

    }


    override fun toggleHoldButtonOff() {
        // Off and on are separate classes: calling on, off, on leaves off then on in the queue, so
        // a restored view ends toggled on.
        val currentState = ToggleHoldButtonOffCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.toggleHoldButtonOff()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class ToggleHoldButtonOffCommand :
        ViewCommand<ActionButtonsView>(
            "toggleHoldButtonOff",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ActionButtonsView) {
            view.toggleHoldButtonOff()
        }

    }

    override fun toggleHoldButtonOn() {
        val currentState = ToggleHoldButtonOnCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.toggleHoldButtonOn()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class ToggleHoldButtonOnCommand :
        ViewCommand<ActionButtonsView>(
            "toggleHoldButtonOn",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ActionButtonsView) {
            view.toggleHoldButtonOn()
        }

    }

    /**
     * After disableHoldButton then enableHoldButton both commands stay queued, and a replay
     * applies them in call order, ending enabled.
     */
    override fun enableHoldButton() {
        val currentState = EnableHoldButtonCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.enableHoldButton()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class EnableHoldButtonCommand :
        ViewCommand<ActionButtonsView>("enableHoldButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.enableHoldButton()
        }

    }

    //decline button commands
    override fun hideDeclineButton() {
        // Hide and show are separate classes; the later of the two sits at the queue end and wins
        // on replay.
        val currentState = HideDeclineButtonCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.hideDeclineButton()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class HideDeclineButtonCommand :
        ViewCommand<ActionButtonsView>("hideDeclineButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.hideDeclineButton()
        }

    }

    override fun showDeclineButton() {
        val currentState = ShowDeclineButtonCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.showDeclineButton()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class ShowDeclineButtonCommand :
        ViewCommand<ActionButtonsView>("showDeclineButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.showDeclineButton()
        }
    }

    //call button commands
    override fun setCallButtonBaseState() {
        // The four call-button states are four classes, so base, call, hangup leaves all three
        // queued and a replay walks through them in that order.
        val currentState =
            SetCallButtonBaseStateCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.setCallButtonBaseState()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class SetCallButtonBaseStateCommand :
        ViewCommand<ActionButtonsView>(
            "setCallButtonBaseState",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ActionButtonsView) {
            view.setCallButtonBaseState()
        }
    }

    override fun setCallButtonCallState(sipLineId: Long?) {
        val currentState =
            SetCallButtonCallStateCommand(sipLineId)
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.setCallButtonCallState(sipLineId)
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * sipLineId is kept as a property so apply hands it back unchanged, including null.
     */
    inner class SetCallButtonCallStateCommand(val sipLineId: Long?) : ViewCommand<ActionButtonsView>(
        "setCallButtonCallState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ActionButtonsView) {
            view.setCallButtonCallState(sipLineId)
        }

    }

    override fun setCallButtonAnswerState(sipLineId: Long?) {
        // Same rule as the call state: only the newest answer-state command survives, whatever
        // sipLineId the earlier ones held.
        val currentState =
            SetCallButtonAnswerStateCommand(sipLineId)
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.setCallButtonAnswerState(sipLineId)
        }

        mViewCommands.afterApply(currentState)
    }

    inner class SetCallButtonAnswerStateCommand(val sipLineId: Long?) : ViewCommand<ActionButtonsView>(
        "setCallButtonAnswerState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ActionButtonsView) {
            view.setCallButtonAnswerState(sipLineId)
        }
    }

    /**
     * Queued beside the other call-button states rather than replacing them, so replay order
     * follows call order.
     */
    override fun setCallButtonHangupState() {
        val currentState =
            SetCallButtonHangupStateCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.setCallButtonHangupState()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class SetCallButtonHangupStateCommand :
        ViewCommand<ActionButtonsView>(
            "setCallButtonHangupState",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ActionButtonsView) {
            view.setCallButtonHangupState()
        }
    }

    //mute button commands
    override fun disableMuteButton() {
        // Record-then-forward as above; an enableMuteButton called afterwards is replayed after
        // this one.
        val currentState = DisableMuteButtonCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.disableMuteButton()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class DisableMuteButtonCommand :
        ViewCommand<ActionButtonsView>(
            "disableMuteButton",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ActionButtonsView) {
            view.disableMuteButton()
        }
    }

    /**
     * ToggleMuteButtonOff and ToggleMuteButtonOn are separate classes, so on then off leaves both
     * queued and a replay ends toggled off.
     */
    override fun toggleMuteButtonOff() {
        val currentState = ToggleMuteButtonOffCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.toggleMuteButtonOff()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class ToggleMuteButtonOffCommand :
        ViewCommand<ActionButtonsView>(
            "toggleMuteButtonOff",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ActionButtonsView) {
            view.toggleMuteButtonOff()
        }
    }

    override fun toggleMuteButtonOn() {
        val currentState = ToggleMuteButtonOnCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.toggleMuteButtonOn()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class ToggleMuteButtonOnCommand :
        ViewCommand<ActionButtonsView>(
            "toggleMuteButtonOn",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ActionButtonsView) {
            view.toggleMuteButtonOn()
        }

    }

    override fun enableMuteButton() {
        val currentState = EnableMuteButtonCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.enableMuteButton()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class EnableMuteButtonCommand :
        ViewCommand<ActionButtonsView>("enableMuteButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.enableMuteButton()
        }
    }

    //dialpad commands
    override fun dialpadToggleOff() {
        // The dialpad toggles follow the same rule: off, on, off leaves on then off queued, and a
        // restored view ends with the dialpad off.
        val currentState = DialpadToggleOffCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.dialpadToggleOff()
        }

        mViewCommands.afterApply(currentState)


    }

    inner class DialpadToggleOffCommand :
        ViewCommand<ActionButtonsView>("dialpadToggleOff", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.dialpadToggleOff()
        }
    }

    override fun dialpadToggleOn() {
        val currentState = DialpadToggleOnCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.dialpadToggleOn()
        }

        mViewCommands.afterApply(currentState)
    }

    inner class DialpadToggleOnCommand :
        ViewCommand<ActionButtonsView>("dialpadToggleOn", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.dialpadToggleOn()
        }
    }

    /**
     * SkipStrategy leaves the queue unchanged, so only views attached right now see the chooser; a
     * view attached later never gets it.
     */
    override fun showChooseOutputSource() {
        val currentState = ShowChooseOutputSourceCommand()
        mViewCommands.beforeApply(currentState)

        // With no view attached the request is lost entirely, since nothing was queued.
        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.showChooseOutputSource()
        }

        mViewCommands.afterApply(currentState)

    }

    /**
     * Never stored in the queue, so its apply is not reached by a restore; the object exists only
     * to pass through beforeApply and afterApply.
     */
    inner class ShowChooseOutputSourceCommand :
        ViewCommand<ActionButtonsView>("showChooseOutputSource", SkipStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.showChooseOutputSource()
        }
    }

    /**
     * showButtons and hideButtons are separate classes, so hide then show leaves both queued and a
     * replay ends with the buttons visible.
     */
    override fun showButtons() {
        val currentState = ShowButtonsCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.showButtons()
        }

        mViewCommands.afterApply(currentState)

    }

    inner class ShowButtonsCommand :
        ViewCommand<ActionButtonsView>("showButtons", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.showButtons()
        }
    }

    override fun hideButtons() {
        val currentState = HideButtonsCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews.isNullOrEmpty()) {
            return
        }

        mViews?.forEach {
            it.hideButtons()
        }

        // As in every method here, afterApply runs only when at least one view received the call.
        mViewCommands.afterApply(currentState)
    }

    inner class HideButtonsCommand :
        ViewCommand<ActionButtonsView>("hideButtons", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ActionButtonsView) {
            view.hideButtons()
        }
    }
}
