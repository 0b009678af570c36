package call.center.shared.mvp.action_buttons.views

import com.arellomobile.mvp.MvpView

/**
 * Toggles the dialpad on or off in a view.
 */
interface DialpadButtonView : MvpView {

    fun dialpadToggleOff()

    fun dialpadToggleOn()
}
