package call.center.shared.mvp.action_buttons.views

import com.arellomobile.mvp.MvpView

/**
 * Shows or hides the decline button on a view.
 */
interface DeclineButtonView : MvpView {

    fun hideDeclineButton()

    fun showDeclineButton()
}
