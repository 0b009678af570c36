/*
 * Gives the MVP framework a new DialpadContract view-state object whenever DialpadPresenter's view
 * state is requested.
 */
package center.call.app.vp.main.dialpad

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DialpadPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `DialpadContract$View$$State`()
}
