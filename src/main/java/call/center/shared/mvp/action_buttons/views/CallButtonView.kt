package call.center.shared.mvp.action_buttons.views

import com.arellomobile.mvp.MvpView

/**
 * Switches the call button among four states; call and answer states also take a nullable
 * sipLineId.
 */
interface CallButtonView : MvpView {

    fun setCallButtonBaseState()

    fun setCallButtonCallState(sipLineId: Long?)

    fun setCallButtonAnswerState(sipLineId: Long?)

    fun setCallButtonHangupState()

}
