/*
 * Lets a presenter react to a click on the dialpad button.
 */
package call.center.shared.mvp.action_buttons

interface DialpadButtonPresenter {
    fun clickDialpad()
}
